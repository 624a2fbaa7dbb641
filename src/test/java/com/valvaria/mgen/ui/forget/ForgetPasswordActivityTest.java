/*
 * Drives the forgotten-password flow through Robolectric screens against a backend that a fresh
 * LoginTestSupport starts before each test and tears down after. The ask helper fills the ID card
 * and e-mail fields and taps the forget button. The OTP screen that starts is given the last code
 * in the server log. The confirm helper types the two passwords on the reset screen and returns
 * the dialog message that follows. Tests read the Password column of the members row for MemberId
 * 1000101 before and after a confirm to tell whether the server changed it.
 */
package com.valvaria.mgen.ui.forget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.chaos.view.PinView;
import com.valvaria.mgen.AppTestSupport;
import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.login.LoginActivity;
import com.valvaria.mgen.ui.login.LoginTestSupport;
import com.valvaria.mgen.ui.register.OtpMCardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Forgotten password: the member by ID card number and e-mail, the OTP, the new password twice. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {

    /**
     * Made anew for each test; it holds the backend and the server log whose lastOtp supplies the
     * code the member would have received.
     */
    private LoginTestSupport s;

    @Before
    public void setUp() throws Exception {
        s = new LoginTestSupport();
    }

    @After
    public void tearDown() {
        s.tearDown();
    }

    /**
     * Builds a new forget screen on every call and submits it. It returns the screen so the caller
     * can take the intent it started (the OTP screen on a match) or read its dialog.
     */
    private ForgetPasswordActivity ask(String idNo, String email) {
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        AppTestSupport.type(forget, R.id.edtIdCard, idNo);
        AppTestSupport.type(forget, R.id.edtEmail, email);
        forget.findViewById(R.id.btnMGenForget).performClick();
        return forget;
    }

    /**
     * Waits for a dialog after the tap, so every call must lead to one, whether it is a local
     * validation message or the server's answer. The value returned is the message of the latest
     * dialog.
     */
    private static String confirm(ResetPasswordActivity reset, String password, String again) throws InterruptedException {
        AppTestSupport.type(reset, R.id.edtPassword, password);
        AppTestSupport.type(reset, R.id.edtConfirmPassword, again);
        reset.findViewById(R.id.btnConfirm).performClick();
        return LoginTestSupport.dialogMessage();
    }

    @Test
    public void aMemberConfirmsTheCodeAndTheServerStoresTheNewPassword() throws Exception {
        // A matching ID card number and e-mail lead to the OTP screen in forget mode. extra_param
        // carries the phone number the code goes to, 0861234567, not the e-mail.
        Intent otp = AppTestSupport.nextStarted(ask("1101700203451", "anong@example.com"));
        assertEquals("forget", otp.getStringExtra("extra_type"));
        assertEquals("0861234567", otp.getStringExtra("extra_param"));
        OtpMCardActivity otpScreen = Robolectric.buildActivity(OtpMCardActivity.class, otp).setup().get();
        ((PinView) otpScreen.findViewById(R.id.pinView)).setText(s.serverLog.lastOtp());
        otpScreen.findViewById(R.id.btnConfirmOtp).performClick();
        // In forget mode, a correct code makes the OTP screen hand on to the reset screen.
        Intent next = AppTestSupport.nextStarted(otpScreen);
        assertEquals(ResetPasswordActivity.class.getName(), next.getComponent().getClassName());
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, next).setup().get();
        // The stored value is read before confirming, so the later assertNotEquals proves the
        // server wrote something new. The test compares stored values, not the typed text.
        String stored = AppTestSupport.row("members", "MemberId", "1000101").get("Password").getAsString();

        assertEquals("Your new password is saved. Please log in again.", confirm(reset, "secret12", "secret12"));
        assertNotEquals(stored, AppTestSupport.row("members", "MemberId", "1000101").get("Password").getAsString());
        ((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.acbtn_dialog_yes).performClick();
        // Yes on the success dialog returns to login with FLAG_ACTIVITY_CLEAR_TASK, which clears
        // the task of the reset and OTP screens behind it.
        Intent login = AppTestSupport.nextStarted(reset);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void anUnknownMemberShowsItsMessage() throws Exception {
        // The same ID card number as the matching case but another e-mail address: no OTP screen
        // starts, and the server's refusal is shown.
        ask("1101700203451", "someone@example.com");

        assertEquals("No member has this ID card number and e-mail address.", LoginTestSupport.dialogMessage());
    }

    @Test
    public void thePasswordsMustBeSixCharactersOrMoreAndEqual() throws Exception {
        // Built with no intent, so there is no code or member from the earlier steps; every check
        // below has to stop on the screen itself.
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();

        // The empty password is reported first even though the confirm field is filled.
        assertEquals(reset.getString(R.string.empty_password_error), confirm(reset, "", "secret12"));
        // "abc12" has five characters, one fewer than the six required.
        assertEquals(reset.getString(R.string.password_too_short_error), confirm(reset, "abc12", "abc12"));
        assertEquals(reset.getString(R.string.empty_confirm_password_error), confirm(reset, "secret12", ""));
        // A too-short confirm value fails on length before the two values are compared.
        assertEquals(reset.getString(R.string.password_too_short_error), confirm(reset, "secret12", "abc"));
        // Both values have eight characters and differ only in the last, so only the match check
        // fails.
        assertEquals(reset.getString(R.string.ultimate_password_alert_new_password_not_match), confirm(reset, "secret12", "secret13"));
        // No request reached the server: the log has no SaveNewPassword line.
        assertFalse(String.join("\n", s.serverLog.lines).contains("SaveNewPassword"));
    }

    @Test
    public void aResetCodeAlreadySpentIsRefusedAndThePasswordKept() throws Exception {
        Intent otp = AppTestSupport.nextStarted(ask("1101700203451", "anong@example.com"));
        OtpMCardActivity otpScreen = Robolectric.buildActivity(OtpMCardActivity.class, otp).setup().get();
        ((PinView) otpScreen.findViewById(R.id.pinView)).setText(s.serverLog.lastOtp());
        otpScreen.findViewById(R.id.btnConfirmOtp).performClick();
        // Same path as the first test: the matching member, the logged code, and then the reset
        // screen.
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, AppTestSupport.nextStarted(otpScreen)).setup().get();
        confirm(reset, "secret12", "secret12");
        // The value after the first save; the refused second attempt must leave it as it is.
        String saved = AppTestSupport.row("members", "MemberId", "1000101").get("Password").getAsString();

        // The same screen sends the same code again (a second tap): the server has spent it.
        ((Dialog) ShadowDialog.getLatestDialog()).dismiss();
        assertEquals("This password reset is not valid any more. Start again.", confirm(reset, "other123", "other123"));
        // The refused request leaves the stored password as the first confirm set it.
        assertEquals(saved, AppTestSupport.row("members", "MemberId", "1000101").get("Password").getAsString());
        ((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.acbtn_dialog_yes).performClick();
        // Yes on the refusal finishes the reset screen, so the member has to start again.
        assertTrue(reset.isFinishing());
    }
}
