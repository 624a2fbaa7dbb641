/*
 * Tests the profile edit screen for member 1000001, logged in through AppTestSupport.loggedIn
 * before each test; the store is restored after each test. loadedForm waits until the phone field
 * shows the stored 0812345678, which shows the profile has loaded before any edit. One test checks
 * the phone error shown under the field. The other test changes the phone and birthday and
 * confirms. It passes the OTP screen with the code from the server log, then waits until the
 * members row changes and the screen finishes.
 */
package com.valvaria.mgen.ui.myaccount;

import static com.valvaria.mgen.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chaos.view.PinView;
import com.google.gson.JsonObject;
import com.valvaria.mgen.AppTestSupport.ServerLog;
import com.valvaria.mgen.AppTestSupport;
import com.valvaria.mgen.R;
import com.valvaria.mgen.customs.widget.picker.WheelPicker;
import com.valvaria.mgen.ui.register.OtpMCardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.common.AppConfig;
import app.dialog.picker.DatePickerDialog;
import standin.AppReset;
import standin.backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class EditProfileActivityTest {

    private Backend backend;
    /**
     * Closed in tearDown; lastOtp reads the code for the OTP step from it.
     */
    private final ServerLog serverLog = new ServerLog();

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.startBackend();
        AppTestSupport.loggedIn("1000001", "TL-1000001");
    }

    @After
    public void tearDown() {
        serverLog.close();
        AppTestSupport.restoreStore();
        AppConfig.memberToken = null;
        AppConfig.paymentNumber = null;
        AppReset.reset();
    }

    /**
     * Each form field is an included layout whose inner EditText has the id editText; the outer id
     * selects which field.
     */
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
        // A ten-digit number the form's mobile check refuses; the message appears in the field's
        // own tvError view, not in a dialog.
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
        // Runs pending main-looper work so the date picker opened by the click exists before
        // birthDatDialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = form.birthDatDialog;
        ((WheelPicker) picker.findPickerView(R.id.year)).selectValue("1991");
        ((WheelPicker) picker.findPickerView(R.id.month)).selectValue(picker.monthAdapter.getText(0));
        ((WheelPicker) picker.findPickerView(R.id.day)).selectValue("20");
        // Year 1991, the first month and day 20 show on the form as 20/01/1991.
        picker.findPickerView(R.id.btnConfirm).performClick();
        assertEquals("20/01/1991", ((TextView) form.findCachedView(R.id.txtBirthday)).getText().toString());

        form.findCachedView(R.id.btnConfirm).performClick();
        // The confirm dialog follows the phone check (whose progress dialog shows first).
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.acbtn_dialog_yes) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.acbtn_dialog_yes).performClick();
        // Yes on the confirm dialog starts the OTP screen in updateprofile mode; nothing is saved
        // before the code is entered.
        waitUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent otp = shadowOf(form).getNextStartedActivity();
        assertEquals(OtpMCardActivity.class.getName(), otp.getComponent().getClassName());
        assertEquals("updateprofile", otp.getStringExtra("extra_type"));

        OtpMCardActivity otpScreen = Robolectric.buildActivity(OtpMCardActivity.class, otp).setup().get();
        ((PinView) otpScreen.findCachedView(R.id.pinView)).setText(serverLog.lastOtp());
        otpScreen.findCachedView(R.id.btnConfirmOtp).performClick();

        // The row object is fetched once and then polled, so the wait only succeeds if the save
        // updates this same JsonObject in place.
        JsonObject member = backend.store.find("members", "MemberId", "1000001");
        waitUntil(() -> "0891112222".equals(member.get("PhoneNo").getAsString()));
        // The server stores the birthday chosen as 20/01/1991 in the form 1991-01-20.
        assertEquals("1991-01-20", member.get("BirthDay").getAsString());
        // The success notice closes itself (and with it both screens) after 2 s of the main looper's clock.
        waitUntil(() -> {
            // Each poll moves the looper clock on by 100 ms, so about 20 polls cover the 2 s
            // delay.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return form.isFinishing();
        });
    }
}
