package com.valvaria.mgen.ui.myaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chaos.view.PinView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonObject;
import com.valvaria.mgen.R;
import com.valvaria.mgen.customs.widget.picker.WheelPicker;
import com.valvaria.mgen.ui.register.OtpMCardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.common.AppConfig;
import app.common.PrefsManager;
import app.dialog.picker.DatePickerDialog;
import standin.AppReset;
import standin.backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class EditProfileActivityTest {

    private Backend backend;
    private JsonObject seed;
    private final List<String> serverLog = new ArrayList<>();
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

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        seed = backend.store.root.deepCopy();
        Logger.getLogger("standin.backend").addHandler(logHandler);
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        config.fetchAndActivate();
        AppConfig.apiUrl = config.getValue("api_url").asString();
        AppConfig.keyPass = config.getValue("encryption_key").asString();
        AppConfig.keyIv = config.getValue("encryption_iv").asString();
        PrefsManager prefs = PrefsManager.getInstance(RuntimeEnvironment.getApplication());
        prefs.setLoggedIn(true);
        prefs.setMemberId("1000001");
        prefs.setMemberToken("TL-1000001");
        AppConfig.paymentNumber = "1000001";
        AppConfig.memberToken = "TL-1000001";
    }

    @After
    public void tearDown() {
        Logger.getLogger("standin.backend").removeHandler(logHandler);
        synchronized (backend.store) {
            new ArrayList<>(backend.store.root.keySet()).forEach(backend.store.root::remove);
            seed.entrySet().forEach(e -> backend.store.root.add(e.getKey(), e.getValue()));
        }
        AppConfig.memberToken = null;
        AppConfig.paymentNumber = null;
        AppReset.reset();
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    private static EditText field(EditProfileActivity form, int id) {
        return form.findCachedView(id).findViewById(R.id.editText);
    }

    private static EditProfileActivity loadedForm() throws InterruptedException {
        EditProfileActivity form = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        waitUntil(() -> "0812345678".equals(field(form, R.id.edtPhoneNo).getText().toString()));
        return form;
    }

    @Test
    public void anInvalidPhoneNumberShowsTheFormsMessage() throws Exception {
        EditProfileActivity form = loadedForm();
        field(form, R.id.edtPhoneNo).setText("0212345678");
        form.findCachedView(R.id.btnConfirm).performClick();

        TextView error = form.findCachedView(R.id.edtPhoneNo).findViewById(R.id.tvError);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(form.getString(R.string.mobile_number_pattern_error), error.getText().toString());
    }

    @Test
    public void aNewPhoneAndBirthdayAreSavedAfterTheOtp() throws Exception {
        EditProfileActivity form = loadedForm();
        field(form, R.id.edtPhoneNo).setText("0891112222");
        form.findCachedView(R.id.txtBirthday).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = form.birthDatDialog;
        ((WheelPicker) picker.findPickerView(R.id.year)).selectValue("1991");
        ((WheelPicker) picker.findPickerView(R.id.month)).selectValue(picker.monthAdapter.getText(0));
        ((WheelPicker) picker.findPickerView(R.id.day)).selectValue("20");
        picker.findPickerView(R.id.btnConfirm).performClick();
        assertEquals("20/01/1991", ((TextView) form.findCachedView(R.id.txtBirthday)).getText().toString());

        form.findCachedView(R.id.btnConfirm).performClick();
        // The confirm dialog follows the phone check (whose progress dialog shows first).
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.acbtn_dialog_yes) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.acbtn_dialog_yes).performClick();
        waitUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent otp = shadowOf(form).getNextStartedActivity();
        assertEquals(OtpMCardActivity.class.getName(), otp.getComponent().getClassName());
        assertEquals("updateprofile", otp.getStringExtra("extra_type"));

        OtpMCardActivity otpScreen = Robolectric.buildActivity(OtpMCardActivity.class, otp).setup().get();
        Matcher code = Pattern.compile("(\\d{4,6})\\D*$").matcher(lastOtpLine());
        assertTrue(code.find());
        ((PinView) otpScreen.findCachedView(R.id.pinView)).setText(code.group(1));
        otpScreen.findCachedView(R.id.btnConfirmOtp).performClick();

        JsonObject member = backend.store.find("members", "MemberId", "1000001");
        waitUntil(() -> "0891112222".equals(member.get("PhoneNo").getAsString()));
        assertEquals("1991-01-20", member.get("BirthDay").getAsString());
        // The success notice closes itself (and with it both screens) after 2 s of the main looper's clock.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return form.isFinishing();
        });
    }

    private String lastOtpLine() {
        for (int i = serverLog.size() - 1; i >= 0; i--) {
            if (serverLog.get(i).toUpperCase().contains("OTP") && serverLog.get(i).matches("(?s).*\\d{4,6}.*")) {
                return serverLog.get(i);
            }
        }
        throw new AssertionError("no OTP in the server log: " + serverLog);
    }
}
