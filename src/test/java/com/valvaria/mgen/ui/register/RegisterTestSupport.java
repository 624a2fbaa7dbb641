package com.valvaria.mgen.ui.register;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonObject;
import com.valvaria.mgen.R;
import com.valvaria.mgen.customs.widget.picker.WheelPicker;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import app.common.AppConfig;
import standin.AppReset;
import standin.backend.Backend;

/** What the registration tests share: the backend and its log, the camera app, the form filled in. */
final class RegisterTestSupport {

    static final String KNOWN_CARD = "card-1101700234561.png";

    final Backend backend;
    private final JsonObject seed;
    final List<String> serverLog = new ArrayList<>();
    private final Handler logHandler = new Handler() {
        @Override
        public void publish(LogRecord record) {
            serverLog.add(record.getMessage());
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    };

    RegisterTestSupport() throws Exception {
        backend = Backend.start();
        seed = backend.store.root.deepCopy();
        Logger.getLogger("standin.backend").addHandler(logHandler);
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        config.fetchAndActivate();
        AppConfig.apiUrl = config.getValue("api_url").asString();
        AppConfig.baseUrl = config.getValue("web_url").asString();
        AppConfig.keyPass = config.getValue("encryption_key").asString();
        AppConfig.keyIv = config.getValue("encryption_iv").asString();
        // FileProvider keeps the roots of the first test's data directory; each test has its own.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    void tearDown() {
        Logger.getLogger("standin.backend").removeHandler(logHandler);
        synchronized (backend.store) {
            new ArrayList<>(backend.store.root.keySet()).forEach(backend.store.root::remove);
            seed.entrySet().forEach(e -> backend.store.root.add(e.getKey(), e.getValue()));
        }
        AppReset.reset();
    }

    /** Runs the main looper (its clock too) until the condition holds. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** The next screen the activity starts, once it does. */
    static Intent nextStarted(Activity activity) throws InterruptedException {
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The message of the dialog on screen, or null. */
    static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null || !dialog.isShowing() ? null : (TextView) dialog.findViewById(R.id.actv_message);
        return message == null ? null : message.getText().toString();
    }

    /** The camera app: takes the picture asked for (the test resource's image) and returns. */
    static void takePicture(Activity activity, File photo, String image) throws Exception {
        waitUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).getNextStartedActivity();
        if (!MediaStore.ACTION_IMAGE_CAPTURE.equals(camera.getAction()) || !camera.hasExtra(MediaStore.EXTRA_OUTPUT)) {
            throw new AssertionError("not a camera request: " + camera);
        }
        try (InputStream in = RegisterTestSupport.class.getResourceAsStream(image);
             OutputStream out = new FileOutputStream(photo)) {
            out.write(in.readAllBytes());
        }
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
    }

    /** Picks the row of a one-wheel picker dialog and confirms it. */
    static void pick(Supplier<? extends DialogFragment> dialog, String row) throws InterruptedException {
        waitUntil(() -> dialog.get() != null && dialog.get().getView() != null);
        ((WheelPicker) dialog.get().getView().findViewById(R.id.wp_sex)).selectValue(row);
        dialog.get().getView().findViewById(R.id.btnConfirm).performClick();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id).findViewById(R.id.editText)).setText(text);
    }

    /** The text of a TextView, or of an UltimateEditText's field. */
    static String text(Activity activity, int id) {
        android.view.View view = activity.findViewById(id);
        TextView shown = view instanceof TextView ? (TextView) view : view.findViewById(R.id.editText);
        return shown.getText().toString();
    }

    /** The registration form as the scan of the known card opens it. */
    static RegisterMCardActivity formOfScannedCard() {
        ScanCardActivity.idCardNumber = "1101700234561";
        ScanCardActivity.idCardName = "สมหญิง";
        ScanCardActivity.idCardLastName = "มีสุข";
        ScanCardActivity.idCardAddress = "12/3 ถนนพระรามที่ 4";
        ScanCardActivity.idCardBirthDate = "21/08/1992";
        ScanCardActivity.idCardIssueDate = "10/01/2021";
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
        form.findViewById(R.id.txt_province).performClick();
        pick(() -> form.provinceDialog, "กรุงเทพมหานคร");
        form.findViewById(R.id.txt_district).performClick();
        pick(() -> form.districtDialog, "คลองเตย");
        form.findViewById(R.id.txt_sub_district).performClick();
        pick(() -> form.subDistrictDialog, "คลองตัน | 10110");
        form.findViewById(R.id.txtCareer).performClick();
        pick(() -> form.careerDialog, "พนักงานบริษัท");
        form.findViewById(R.id.txtGender).performClick();
        pick(() -> form.genderDialog, form.getString(R.string.mgen_gender_female));
        form.findViewById(R.id.btnConfirm).performClick();
    }

    /** The last OTP the server sent, read from its log. */
    String lastOtp() {
        for (int i = serverLog.size() - 1; i >= 0; i--) {
            java.util.regex.Matcher code = java.util.regex.Pattern.compile("OTP\\D*(\\d{4,6})", java.util.regex.Pattern.CASE_INSENSITIVE)
                    .matcher(serverLog.get(i));
            if (code.find()) {
                return code.group(1);
            }
        }
        throw new AssertionError("no OTP in the server log: " + serverLog);
    }

    JsonObject row(String table, String field, String value) {
        synchronized (backend.store) {
            JsonObject row = backend.store.find(table, field, value);
            return row == null ? null : row.deepCopy();
        }
    }
}
