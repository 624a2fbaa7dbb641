/*
 * Follows an expired member from the login to the renewal card form. The login's expiry dialog
 * leads to the OTP screen, which is given the last code from the server log. That screen starts
 * the consent form in renew mode. The consent form either hands on to the card web page by itself
 * or after its three boxes are ticked and confirmed. The test then acts as the web page: it puts a
 * renewal order into payment_orders and passes the web view client the payment URL naming that
 * order. After that, the payment progress screen and then the card form must start, each with
 * extra_type 2.
 */
package com.valvaria.mgen.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.chaos.view.PinView;
import com.google.gson.JsonObject;
import com.valvaria.mgen.AppTestSupport;
import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.payment.PaymentProgressActivity;
import com.valvaria.mgen.ui.payment.PaymentsCreditDebitActivity;
import com.valvaria.mgen.ui.register.ConsentFormActivity;
import com.valvaria.mgen.ui.register.OtpMCardActivity;
import com.valvaria.mgen.ui.webview.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.common.AppConfig;
import app.common.Permissions;
import standin.AppReset;

/** A member whose card expired: the login's 222, the renew dialog, the OTP, the consent form in renew mode, the card page, the renewal payment. */
@RunWith(RobolectricTestRunner.class)
public class RenewMembershipTest {

    private LoginTestSupport s;

    @Before
    public void setUp() throws Exception {
        s = new LoginTestSupport();
        // Grants every permission in Permissions.permissions up front, so any screen in the flow
        // that checks them finds them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permissions.permissions);
    }

    @After
    public void tearDown() {
        s.tearDown();
        AppReset.reset();
    }

    @Test
    public void anExpiredMemberRenewsFromTheLoginToTheRenewalPayment() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppTestSupport.type(login, R.id.edtUserName, "3101700304562");
        AppTestSupport.type(login, R.id.edtPassword, "0862345678");
        login.findViewById(R.id.btnLogin).performClick();
        // Only the start of the expiry notice is compared; it names the card's end date,
        // 2024-06-30.
        assertTrue(LoginTestSupport.dialogMessage().startsWith("Your card expired on 2024-06-30."));
        ShadowDialog.getLatestDialog().findViewById(R.id.acbtn_dialog_yes).performClick();

        // Yes on the expiry dialog starts the OTP screen for the renewal.
        Intent otpIntent = AppTestSupport.nextStarted(login);
        OtpMCardActivity otp = Robolectric.buildActivity(OtpMCardActivity.class, otpIntent).setup().get();
        ((PinView) otp.findViewById(R.id.pinView)).setText(s.serverLog.lastOtp());
        otp.findViewById(R.id.btnConfirmOtp).performClick();

        Intent renew = AppTestSupport.nextStarted(otp);
        assertEquals(ConsentFormActivity.class.getName(), renew.getComponent().getClassName());
        assertEquals("renew", renew.getStringExtra("extra_type"));
        ConsentFormActivity consent = Robolectric.buildActivity(ConsentFormActivity.class, renew).setup().get();
        // The consent screen either loads its purpose data and waits for the ticks, or starts the
        // next screen straight away. Waiting for either case covers both.
        AppTestSupport.waitUntilWithClock(() -> consent.purposeData != null || shadowOf(consent).peekNextStartedActivity() != null);
        // The test ticks all three boxes and confirms only when nothing has started yet.
        if (shadowOf(consent).peekNextStartedActivity() == null) {
            consent.findViewById(R.id.checkBox_first).performClick();
            consent.findViewById(R.id.checkBox_second).performClick();
            consent.findViewById(R.id.checkBox_third).performClick();
            consent.findViewById(R.id.btnConfirm).performClick();
        }

        Intent page = AppTestSupport.nextStarted(consent);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        // The order is in the store before the web view is given the URL that names it.
        String order = renewalOrderOfThePage("1000102");
        WebView view = web.findViewById(R.id.webView);
        // Calls the client's onLoadResource directly with the address the page would load; for
        // member 1000102 the query is registerPayment=R-1000102.
        shadowOf(view).getWebViewClient().onLoadResource(view,
                AppConfig.baseUrl + "payment/" + AppConfig.ordinalSuffix + "?registerPayment=" + order);

        Intent progress = nextStartedOf(web, PaymentProgressActivity.class);
        // 2 is the renewal mode; the payment progress tests pass 0 for a registration.
        assertEquals(2, progress.getIntExtra("extra_type", -1));
        PaymentProgressActivity payment = Robolectric.buildActivity(PaymentProgressActivity.class, progress).setup().get();
        Intent form = nextStartedOf(payment, PaymentsCreditDebitActivity.class);
        assertEquals(PaymentsCreditDebitActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(2, form.getIntExtra("extra_type", -1));
    }

    /** The next screen of the given type; a late second start of the card page from the consent step is passed over. */
    private static Intent nextStartedOf(android.app.Activity activity, Class<?> type) throws InterruptedException {
        // Each poll drops started intents of other classes from the head of the queue and stops
        // when the head is of the wanted class or the queue is empty. The match is only peeked, so
        // the getNextStartedActivity after the wait takes it off.
        AppTestSupport.waitUntilWithClock(() -> {
            Intent next;
            while ((next = shadowOf(activity).peekNextStartedActivity()) != null
                    && !type.getName().equals(next.getComponent().getClassName())) {
                shadowOf(activity).getNextStartedActivity();
            }
            return next != null;
        });
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The renewal order the card page (the web site, not served here) makes for the member before it hands on to payment. */
    private String renewalOrderOfThePage(String memberId) {
        // Name, e-mail and phone are copied from the member's own row, so the order carries the
        // member's details.
        JsonObject member = AppTestSupport.row("members", "MemberId", memberId);
        JsonObject order = new JsonObject();
        // The order number is "R-" followed by the member ID, the same string the method returns;
        // for 1000102 it is R-1000102.
        order.addProperty("OrderNumber", "R-" + memberId);
        order.addProperty("OrderId", 7);
        order.addProperty("Kind", "renew");
        order.addProperty("MemberId", memberId);
        order.addProperty("CardClubId", 1);
        order.addProperty("CardClubName", "MGEN Card");
        order.addProperty("ItemId", "CARD-1Y");
        order.add("FirstName", member.get("FirstName"));
        order.add("LastName", member.get("LastName"));
        order.add("Email", member.get("Email"));
        order.add("PhoneNo", member.get("PhoneNo"));
        // A price of 500.0 with IsByPass false leaves an amount due. In the payment progress
        // tests, such an order opens the card form instead of being activated.
        order.addProperty("Price", 500.0);
        order.addProperty("Tax", 0.0);
        order.addProperty("IsByPass", false);
        order.addProperty("CreateDate", "2024-07-01");
        order.addProperty("ModifyDate", "2024-07-01");
        order.addProperty("PaymentStatus", "unpaid");
        // Holds the store's monitor while adding, so the add does not interleave with other code
        // that synchronizes on the same store.
        synchronized (s.backend.store) {
            s.backend.store.table("payment_orders").add(order);
        }
        return "R-" + memberId;
    }
}
