/*
 * Follows a card renewal that the gateway answers with a redirect, from the card form to the web
 * payment page and on to the result screen. redirectPageFor reuses the card form helpers from
 * PaymentsCreditDebitActivityTest and checks the redirect intent and the order's pending status
 * before opening the page. One test completes the page and expects the backend check to settle the
 * order as paid and activated. The other runs the renew check while the order is still pending,
 * then advances the main looper by five seconds to see the check repeat and succeed.
 */
package com.valvaria.mgen.ui.payment;

import static com.valvaria.mgen.AppTestSupport.waitUntil;
import static com.valvaria.mgen.ui.payment.PaymentTestSupport.newOrder;
import static com.valvaria.mgen.ui.payment.PaymentTestSupport.nextScreen;
import static com.valvaria.mgen.ui.payment.PaymentTestSupport.order;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.valvaria.mgen.AppTestSupport;
import com.valvaria.mgen.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Calendar;

import app.payment.handlers.WebViewRenewObserveTask;

import standin.AppReset;
import standin.backend.Backend;
import standin.backend.PaymentGateway;

@RunWith(RobolectricTestRunner.class)
public class WebViewPaymentActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        AppReset.reset();
    }

    /** A renewal paid by card with the gateway asking for its redirect page; the page opened. */
    private WebViewPaymentActivity redirectPageFor(String number) throws Exception {
        // Type 2 opens the form for a renewal, which the redirect intent later reports as
        // WebViewPaymentActivity.TYPE_RENEW.
        PaymentsCreditDebitActivity form = PaymentsCreditDebitActivityTest.cardForm(2, number);
        PaymentsCreditDebitActivityTest.fillCard(form, "4111111111111111", 12, Calendar.getInstance().get(Calendar.YEAR) + 1, "123");
        // Must be queued before the click so the gateway asks for its redirect page instead of
        // declining.
        PaymentGateway.answerNextPayment(PaymentGateway.Answer.REDIRECT);
        form.findCachedView(R.id.btnPay).performClick();
        waitUntil(() -> shadowOf(form).peekNextStartedActivity() != null);

        Intent redirect = nextScreen(form);
        assertEquals(WebViewPaymentActivity.class.getName(), redirect.getComponent().getClassName());
        assertEquals(WebViewPaymentActivity.TYPE_RENEW, redirect.getStringExtra("extra_type"));
        // While the redirect page has not completed, the backend holds the order as "pending".
        assertEquals("pending", order(backend, number).get("PaymentStatus").getAsString());
        return Robolectric.buildActivity(WebViewPaymentActivity.class, redirect).setup().get();
    }

    @Test
    public void aRenewalPaidThroughTheRedirectPageIsCheckedWithTheBackendAndShown() throws Exception {
        String number = newOrder(backend, "renew", 500);
        WebViewPaymentActivity page = redirectPageFor(number);
        WebView webView = (WebView) page.findCachedView(R.id.webView);
        String url = shadowOf(webView).getLastLoadedUrl();
        // The page loads the gateway's redirect URL on the local backend, carrying the payment
        // token as a query parameter.
        assertTrue(url, url.startsWith("http://127.0.0.1:18080/pgw/redirect?paymentToken="));
        // Robolectric's WebView loads nothing, so the page's client is told by hand that the page
        // finished, which is what starts the check with the backend.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        waitUntil(() -> shadowOf(page).peekNextStartedActivity() != null);

        Intent result = nextScreen(page);
        assertEquals(TransactionResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getStringExtra("extra_param").contains(number));
        // After showing the result the page finishes, and the order is stored as paid with an
        // ActivatedDate.
        assertTrue(page.isFinishing());
        assertEquals("paid", order(backend, number).get("PaymentStatus").getAsString());
        assertTrue(order(backend, number).has("ActivatedDate"));
    }

    @Test
    public void aRenewalNotSettledYetIsCheckedAgainFiveSecondsLater() throws Exception {
        String number = newOrder(backend, "renew", 500);
        WebViewPaymentActivity page = redirectPageFor(number);
        // Runs the renew observe task directly for the page; the order is still pending, so the
        // check reports error code 66 and opens no screen.
        new WebViewRenewObserveTask(page).run();
        waitUntil(() -> page.renewViewModel.getRenewCheckState().getValue() != null);
        assertEquals(66, page.renewViewModel.getRenewCheckState().getValue().getErrCode());
        assertEquals(null, shadowOf(page).peekNextStartedActivity());

        // Settles the order in the backend's stored row without any gateway step.
        order(backend, number).addProperty("PaymentStatus", "paid");
        // Advances the main looper's clock by five seconds so the check scheduled for later runs;
        // without it, no second check would happen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals(TransactionResultActivity.class.getName(), nextScreen(page).getComponent().getClassName());
        assertTrue(order(backend, number).has("ActivatedDate"));
    }
}
