// Part of the backend stand-in: what the app's start calls. Member/TokenLogin registers the device
// and its push token for a member (MainActivity sends it on every start).
package standin.backend;

import static standin.backend.Backend.text;

import com.google.gson.JsonObject;

final class StartEndpoints {

    /** One row per device (UdId): the member, push ids, language, platform and app version. */
    static final String DEVICES = "devices";

    private static final int ERR_REQUEST = 400;

    private StartEndpoints() {
    }

    static void register(Backend b) {
        b.route("Member/TokenLogin", r -> tokenLogin(b, r.data()));
    }

    /** Saves the device's registration (a new row, or the device's row updated) and answers it. */
    private static JsonObject tokenLogin(Backend b, JsonObject data) {
        String udId = text(data, "UdId");
        if (udId.isEmpty()) {
            return Backend.reply(false, ERR_REQUEST, "UdId is required.");
        }
        JsonObject device;
        synchronized (b.store) {
            device = b.store.find(DEVICES, "UdId", udId);
            if (device == null) {
                device = new JsonObject();
                device.addProperty("UdId", udId);
                b.store.table(DEVICES).add(device);
            }
            for (String field : new String[] {"MemberId", "PlayerId", "Lang", "Platform", "Version", "Token"}) {
                if (data.has(field)) {
                    device.add(field, data.get(field));
                }
            }
        }
        Backend.LOG.info("Member/TokenLogin: device " + udId + " of member " + text(device, "MemberId"));
        return b.data(device);
    }
}
