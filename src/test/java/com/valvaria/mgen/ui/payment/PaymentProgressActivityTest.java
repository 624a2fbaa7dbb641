/*
 * Starts the payment progress screen the way the web page hands on to it, with an order made by
 * PaymentTestSupport.newOrder in payment_orders, and checks where it goes. With a price of 0, the
 * order is activated and the result screen starts. With an amount due, the card form starts, the
 * progress screen finishes, and the order has no ActivatedDate yet.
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

import com.valvaria.mgen.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.util.ModelEncodeKt;
import standin.AppReset;
import standin.backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class PaymentProgressActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        AppReset.reset();
    }

    /** The screen as the registration / renew page hands on to it (WebViewActivity's intent). */
    private static PaymentProgressActivity progress(int type, String orderNumber) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentProgressActivity.class);
        intent.putExtra("extra_type", type);
        intent.putExtra("extra_param", ModelEncodeKt.encryptWrapped(orderNumber));
        return Robolectric.buildActivity(PaymentProgressActivity.class, intent).setup().get();
    }

    @Test
    public void anOrderWithNothingDueIsActivatedAndTheResultShown() throws Exception {
        // A price of 0 also makes newOrder set IsByPass to true.
        String number = newOrder(backend, "register", 0);
        PaymentProgressActivity screen = progress(0, number);
        // Waits for any started screen; nextScreen then takes it off the list.
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent result = nextScreen(screen);
        assertEquals(TransactionResultActivity.class.getName(), result.getComponent().getClassName());
        // The result screen's extra_param text includes the order number.
        assertTrue(result.getStringExtra("extra_param").contains(number));
        // An ActivatedDate on the stored order row shows that the order was activated with no
        // payment.
        assertTrue(order(backend, number).has("ActivatedDate"));
    }

    @Test
    public void aRenewalWithAnAmountDueOpensTheCardForm() throws Exception {
        String number = newOrder(backend, "renew", 500);
        PaymentProgressActivity screen = progress(2, number);
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent form = nextScreen(screen);
        assertEquals(PaymentsCreditDebitActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(2, form.getIntExtra("extra_type", -1));
        // The progress screen finishes as it hands on to the card form.
        assertTrue(screen.isFinishing());
        // The order stays unactivated until the card payment is made.
        assertEquals(false, order(backend, number).has("ActivatedDate"));
    }
}
