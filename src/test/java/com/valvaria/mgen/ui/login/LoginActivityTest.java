/*
 * Drives the login flow through real activities against a test backend. The flow runs from the
 * login form to the OTP screen, then to the main screen, the consent form or the register page.
 * Each test types into the views, clicks, and reads the next started intent, the latest dialog,
 * the server log or the stored preferences. The last test starts already logged in and logs out
 * from the My Account tab. It then checks the backend token, the preferences and the logout count.
 */
package com.valvaria.mgen.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.chaos.view.PinView;
import com.moe.pushlibrary.MoEHelper;
import com.valvaria.mgen.AppTestSupport;
import com.valvaria.mgen.R;
import com.valvaria.mgen.customs.BottomNavigation;
import com.valvaria.mgen.ui.main.MainActivity;
import com.valvaria.mgen.ui.register.OtpMCardActivity;
import com.valvaria.mgen.ui.webview.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.common.AppConfig;
import app.common.PrefsManager;
import app.myaccount.MyAccountFragment;

/** Log in with ID card number and mobile number, the OTP from the server's SMS, the consent check. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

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
     * Builds the login screen up to resumed, fills both fields and taps login. It returns the
     * activity without waiting, so callers read the dialog or the next started intent themselves.
     */
    private LoginActivity logIn(String idNo, String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppTestSupport.type(login, R.id.edtUserName, idNo);
        AppTestSupport.type(login, R.id.edtPassword, phone);
        login.findViewById(R.id.btnLogin).performClick();
        return login;
    }

    /**
     * Asserts that login moved on to OtpMCardActivity in "otp" mode. It then opens that screen
     * with the very same intent, so the new activity receives its extras.
     */
    private OtpMCardActivity otpScreen(LoginActivity login) throws InterruptedException {
        Intent otp = AppTestSupport.nextStarted(login);
        assertEquals(OtpMCardActivity.class.getName(), otp.getComponent().getClassName());
        assertEquals("otp", otp.getStringExtra("extra_type"));
        return Robolectric.buildActivity(OtpMCardActivity.class, otp).setup().get();
    }

    @Test
    public void memberLogsInWithTheCodeOfTheSmsAndLandsOnTheMainScreen() throws Exception {
        // The code entered is the one the server last sent, read back from its log.
        OtpMCardActivity otp = otpScreen(logIn("1101700203451", "0861234567"));
        ((PinView) otp.findViewById(R.id.pinView)).setText(s.serverLog.lastOtp());
        otp.findViewById(R.id.btnConfirmOtp).performClick();

        // A correct code must open MainActivity, store member 1000101 as logged in and set the
        // MoEngage unique id to the member id.
        assertEquals(MainActivity.class.getName(), AppTestSupport.nextStarted(otp).getComponent().getClassName());
        PrefsManager prefs = PrefsManager.getInstance(otp);
        assertTrue(prefs.isLoggedIn());
        assertEquals("1000101", prefs.getMemberId());
        // The stored token must equal the member row's TokenLogin as the backend holds it after
        // login.
        assertEquals(AppTestSupport.row("members", "MemberId", "1000101").get("TokenLogin").getAsString(), prefs.getMemberToken());
        assertEquals("1000101", MoEHelper.record.uniqueId);
    }

    @Test
    public void anEmptyFieldShowsItsMessageAndSendsNothing() throws Exception {
        LoginActivity login = logIn("1101700203451", "");

        assertEquals(login.getString(R.string.mgen_invalid_id_card_number_phone), LoginTestSupport.dialogMessage());
        // No LoginV2 request appears in the server log, so validation stopped the login before any
        // call was made.
        assertFalse(String.join("\n", s.serverLog.lines).contains("LoginV2"));
    }

    @Test
    public void aWrongCodeShowsItsMessage() throws Exception {
        OtpMCardActivity otp = otpScreen(logIn("1101700203451", "0861234567"));
        ((PinView) otp.findViewById(R.id.pinView)).setText(s.serverLog.lastOtp().equals("123456") ? "654321" : "123456");
        otp.findViewById(R.id.btnConfirmOtp).performClick();

        assertEquals("The code is not correct.", LoginTestSupport.dialogMessage());
        assertNull(org.robolectric.Shadows.shadowOf(otp).peekNextStartedActivity());
    }

    @Test
    public void anIdCardOfNoMemberShowsTheMessageWhoseButtonOpensTheRegisterPage() throws Exception {
        LoginActivity login = logIn("1999999999999", "0869990001");

        assertEquals("This ID card number is not a member yet. Register on our web site.", LoginTestSupport.dialogMessage());
        // The dialog is shown in place of the OTP screen, so no activity has been started yet.
        assertNull(org.robolectric.Shadows.shadowOf(login).peekNextStartedActivity());
        ShadowDialog.getLatestDialog().findViewById(R.id.acbtn_dialog_yes).performClick();

        Intent web = AppTestSupport.nextStarted(login);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The dialog's yes button opens the web view at baseUrl followed by "register". No SMS was
        // ever sent for this card.
        assertEquals(AppConfig.baseUrl + "register", web.getStringExtra("extra_web_view_url"));
        assertFalse(String.join("\n", s.serverLog.lines).contains("SMS to"));
    }

    @Test
    public void anExpiredCardShowsTheRenewDialog() throws Exception {
        logIn("3101700304562", "0862345678");

        // Only the opening of the message is compared, so the rest of the renew text is not fixed
        // by this test.
        assertTrue(LoginTestSupport.dialogMessage().startsWith("Your card expired on 2024-06-30."));
    }

    @Test
    public void aMemberWithoutConsentIsSentToTheConsentForm() throws Exception {
        OtpMCardActivity otp = otpScreen(logIn("1101700405673", "0863456789"));
        ((PinView) otp.findViewById(R.id.pinView)).setText(s.serverLog.lastOtp());
        otp.findViewById(R.id.btnConfirmOtp).performClick();

        Intent consent = AppTestSupport.nextStarted(otp);
        assertEquals("com.valvaria.mgen.ui.register.ConsentFormActivity", consent.getComponent().getClassName());
        // A member with no consent goes to the consent form after the OTP, in "default_login"
        // mode, instead of to the main screen.
        assertEquals("default_login", consent.getStringExtra("extra_type"));
    }

    @Test
    public void logOutFromMyAccountEndsTheTokenClearsTheMemberAndOpensLogin() throws Exception {
        // Gives member 1000101 the token TL-1000101 in the backend. This matches the login made on
        // the next line, so the logout request ends a token the backend knows.
        synchronized (s.backend.store) {
            s.backend.store.find("members", "MemberId", "1000101").addProperty("TokenLogin", "TL-1000101");
        }
        AppTestSupport.loggedIn("1000101", "TL-1000101");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigation) main.findViewById(R.id.navigationMain)).setSelectedItemId(R.id.navigationMyAccount);
        // Runs the pending main-thread work of the tab switch, so the fragments exist before they
        // are looked up.
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Position 4 holds the My Account tab. The tab fragment itself is the child placed in
        // holderFrame.
        Fragment holder = MainActivity.pagerAdapter.getFragment(4);
        MyAccountFragment tab = (MyAccountFragment) holder.getChildFragmentManager().findFragmentById(R.id.holderFrame);
        // The record is shared by the whole process, so logouts are counted relative to this
        // snapshot.
        int logouts = MoEHelper.record.logoutCount;

        tab.findCachedView(R.id.btnLogout).performClick();

        assertEquals(LoginActivity.class.getName(), AppTestSupport.nextStarted(main).getComponent().getClassName());
        // The backend clears the token asynchronously, so the test waits until the row's
        // TokenLogin is empty.
        AppTestSupport.waitUntilWithClock(() -> AppTestSupport.row("members", "MemberId", "1000101").get("TokenLogin").getAsString().isEmpty());
        assertFalse(PrefsManager.getInstance(main).isLoggedIn());
        assertEquals("", PrefsManager.getInstance(main).getMemberToken());
        assertEquals(logouts + 1, MoEHelper.record.logoutCount);
    }
}
