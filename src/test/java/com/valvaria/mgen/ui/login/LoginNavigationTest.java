/*
 * Builds the login screen, with a fresh LoginTestSupport for each test, and checks two of its
 * buttons. Skip must start the main screen, clear a logged-in flag set just before, and set
 * AppConfig.paymentNumber to "0". The forgot link must start the forget-password screen.
 */
package com.valvaria.mgen.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.valvaria.mgen.AppTestSupport;
import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.forget.ForgetPasswordActivity;
import com.valvaria.mgen.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.common.AppConfig;
import app.common.PrefsManager;

/** The login screen's other ways out: skip to the main screen as a guest, and the forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class LoginNavigationTest {

    private LoginTestSupport s;

    @Before
    public void setUp() throws Exception {
        s = new LoginTestSupport();
    }

    @After
    public void tearDown() {
        s.tearDown();
    }

    @Test
    public void skipEntersTheMainScreenAsAGuestAndForgotOpensThePasswordReset() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Set beforehand so the later assertFalse shows that skip clears the flag, rather than
        // finding it already false.
        PrefsManager.getInstance(login).setLoggedIn(true);

        login.findViewById(R.id.btnMGenSkip).performClick();
        assertEquals(MainActivity.class.getName(), AppTestSupport.nextStarted(login).getComponent().getClassName());
        assertFalse(PrefsManager.getInstance(login).isLoggedIn());
        // LoginTestSupport.tearDown sets paymentNumber back to null, so the "0" here comes from
        // the skip.
        assertEquals("0", AppConfig.paymentNumber);
        login.findViewById(R.id.txtForgot).performClick();
        assertEquals(ForgetPasswordActivity.class.getName(), AppTestSupport.nextStarted(login).getComponent().getClassName());
    }
}
