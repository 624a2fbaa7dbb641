/*
 * Shared fixture of the registration tests. The constructor starts the backend, sets
 * AppConfig.baseUrl from the remote-config "web_url" value and empties FileProvider's cached
 * roots. tearDown closes the server log, restores the store and resets app state, so every test
 * builds one of these first and calls tearDown last. The static helpers act for the user and the
 * camera: formOfScannedCard seeds the scan's static fields and builds the form, and fillAndConfirm
 * types the remaining fields and answers each picker through pick. takePicture answers the camera
 * request with an image resource, and text reads a field's shown text.
 */
package com.valvaria.mgen.ui.register;

import static com.valvaria.mgen.AppTestSupport.type;
import static com.valvaria.mgen.AppTestSupport.waitUntilWithClock;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.valvaria.mgen.AppTestSupport.ServerLog;
import com.valvaria.mgen.AppTestSupport;
import com.valvaria.mgen.R;
import com.valvaria.mgen.customs.widget.picker.WheelPicker;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.Supplier;

import app.common.AppConfig;
import standin.AppReset;
import standin.backend.Backend;

/** What the registration tests share: the backend and its log, the camera app, the form filled in. */
final class RegisterTestSupport {

    /**
     * Resource name of the card image that the scan test and the photo test both take, looked up
     * under /standin/ekyc/.
     */
    static final String KNOWN_CARD = "card-1101700234561.png";

    final Backend backend;
    /**
     * Records what the app sends to the server; the photo test reads the last OTP from it.
     */
    final ServerLog serverLog = new ServerLog();

    RegisterTestSupport() throws Exception {
        backend = AppTestSupport.startBackend();
        // Read after startBackend has run, from remote config; later URLs in the tests are built
        // on AppConfig.baseUrl.
        AppConfig.baseUrl = FirebaseRemoteConfig.getInstance().getValue("web_url").asString();
        // FileProvider keeps the roots of the first test's data directory; each test has its own.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is private and static, so reflection is needed; once it is cleared, FileProvider
        // builds its roots again from the current test's data directory.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    void tearDown() {
        serverLog.close();
        AppTestSupport.restoreStore();
        AppReset.reset();
    }

    /** The camera app: takes the picture asked for (the test resource's image) and returns. */
    static void takePicture(Activity activity, File photo, String image) throws Exception {
        // The activity starts the camera asynchronously, so this waits until a start-for-result
        // has been queued.
        waitUntilWithClock(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The same start also sits in the plain started-activity queue; removing it there keeps a
        // later nextStarted from returning the camera intent instead of the next screen.
        shadowOf(activity).getNextStartedActivity();
        // Anything other than an image capture with an output location fails the test instead of
        // being answered.
        if (!MediaStore.ACTION_IMAGE_CAPTURE.equals(camera.getAction()) || !camera.hasExtra(MediaStore.EXTRA_OUTPUT)) {
            throw new AssertionError("not a camera request: " + camera);
        }
        // Does the camera app's part: the resource's bytes are written to the file the caller
        // names. A name with no resource gives a null stream and fails here.
        try (InputStream in = RegisterTestSupport.class.getResourceAsStream(image);
             OutputStream out = new FileOutputStream(photo)) {
            out.write(in.readAllBytes());
        }
        // The result carries no data, because a capture with EXTRA_OUTPUT hands the picture over
        // through the file.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
    }

    /** Picks the row of a one-wheel picker dialog and confirms it. */
    static void pick(Supplier<? extends DialogFragment> dialog, String row) throws InterruptedException {
        // The dialog is read through the supplier on every poll, because the form assigns its
        // field only after the click that opens it, and the view exists only once the fragment is
        // created.
        waitUntilWithClock(() -> dialog.get() != null && dialog.get().getView() != null);
        ((WheelPicker) dialog.get().getView().findViewById(R.id.wp_sex)).selectValue(row);
        // Every picker dialog's wheel is looked up by R.id.wp_sex, whatever it lists; the confirm
        // click then applies the selected row.
        dialog.get().getView().findViewById(R.id.btnConfirm).performClick();
    }

    /** The text of a TextView, or of an UltimateEditText's field. */
    static String text(Activity activity, int id) {
        android.view.View view = activity.findViewById(id);
        // A TextView is read directly. Any other view is treated as a wrapper holding an
        // R.id.editText child, and an id the activity lacks makes view null and throws here.
        TextView shown = view instanceof TextView ? (TextView) view : view.findViewById(R.id.editText);
        return shown.getText().toString();
    }

    /** The registration form as the scan of the known card opens it. */
    static RegisterMCardActivity formOfScannedCard() {
        // These static fields are what a scan leaves for the form; setting them lets the form open
        // without running the scan screen.
        ScanCardActivity.idCardNumber = "1101700234561";
        ScanCardActivity.idCardName = "สมหญิง";
        ScanCardActivity.idCardLastName = "มีสุข";
        ScanCardActivity.idCardAddress = "12/3 ถนนพระรามที่ 4";
        ScanCardActivity.idCardBirthDate = "21/08/1992";
        ScanCardActivity.idCardIssueDate = "10/01/2021";
        // setup() drives the activity through create, start and resume, so the scanned values are
        // already in the fields when it returns.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterMCardActivity.class)
                .putExtra("extra_type", "register").putExtra("extra_param", "");
        return Robolectric.buildActivity(RegisterMCardActivity.class, intent).setup().get();
    }

    /** Fills in what the scan left out, with the pickers, and confirms the form. */
    static void fillAndConfirm(RegisterMCardActivity form, String phone) throws InterruptedException {
        type(form, R.id.edtUsername, "somying92");
        type(form, R.id.edtPassword, "secret12");
        type(form, R.id.edtConfirmPassword, "secret12");
        type(form, R.id.edtEmail, "somying@example.com");
        type(form, R.id.edtPhoneNo, phone);
        // Each picker is opened by clicking its field and then answered through pick; the address
        // pickers run province, district, then sub-district.
        form.findViewById(R.id.txt_province).performClick();
        pick(() -> form.provinceDialog, "กรุงเทพมหานคร");
        form.findViewById(R.id.txt_district).performClick();
        pick(() -> form.districtDialog, "คลองเตย");
        form.findViewById(R.id.txt_sub_district).performClick();
        pick(() -> form.subDistrictDialog, "คลองตัน | 10110");
        form.findViewById(R.id.txtCareer).performClick();
        pick(() -> form.careerDialog, "พนักงานบริษัท");
        form.findViewById(R.id.txtGender).performClick();
        // The gender row is matched against the string resource, so it follows the label the app
        // shows.
        pick(() -> form.genderDialog, form.getString(R.string.mgen_gender_female));
        form.findViewById(R.id.btnConfirm).performClick();
    }

}
