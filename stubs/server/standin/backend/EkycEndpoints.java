// Stand-in for the eKYC service's OCR of the front of a Thai ID card (i_app/ocr_front), which can't
// be had here: no OCR engine, only the card images it knows. Each row of the table "ekyc_cards"
// names a card image under standin/ekyc/ (stubs/server/resources) and the fields the service reads
// from it; a photo with the same bytes is answered with those fields (code "0"), any other photo
// with the service's error answer. The app finds it through ekyc_url in ekyc.properties
// (stubs/resources), served here on the backend stand-in's port under /ekyc/api/.
package standin.backend;

import static standin.backend.Backend.text;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Base64;

final class EkycEndpoints {

    static final String CARDS = "ekyc_cards";
    static final String PATH = "/ekyc/api/i_app/ocr_front";

    private EkycEndpoints() {
    }

    static void register(Backend b) {
        b.route(PATH, r -> ocrFront(b, r.json == null ? new JsonObject() : r.json.getAsJsonObject()));
    }

    /** The answer (the app's OcrIdCardModel) for the photo in "image" (Base64). */
    private static JsonObject ocrFront(Backend b, JsonObject request) throws IOException {
        byte[] photo;
        try {
            photo = Base64.getMimeDecoder().decode(text(request, "image"));
        } catch (IllegalArgumentException e) {
            photo = new byte[0];
        }
        JsonObject known = null;
        if (photo.length > 0) {
            synchronized (b.store) {
                for (JsonElement row : b.store.table(CARDS)) {
                    JsonObject card = row.getAsJsonObject();
                    if (Arrays.equals(photo, image(text(card, "Image")))) {
                        known = card.deepCopy();
                        break;
                    }
                }
            }
        }
        JsonObject answer = new JsonObject();
        JsonObject result = new JsonObject();
        if (known == null) {
            Backend.LOG.info("ocr_front: the card could not be read (" + photo.length + " bytes)");
            answer.addProperty("code", "1");
            answer.addProperty("message", "The ID card could not be read.");
            result.addProperty("error_message", "No ID card was found in the image.");
            result.addProperty("detection_score", 0.0);
        } else {
            Backend.LOG.info("ocr_front: read the card " + text(known, "id_number"));
            answer.addProperty("code", "0");
            answer.addProperty("message", "success");
            known.remove("Image");
            result = known;
        }
        answer.add("result", result);
        return answer;
    }

    private static byte[] image(String name) throws IOException {
        try (InputStream in = EkycEndpoints.class.getResourceAsStream("/standin/ekyc/" + name)) {
            return in == null ? new byte[0] : in.readAllBytes();
        }
    }
}
