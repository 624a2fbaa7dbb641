/*
 * Exercises the card payment form under Robolectric against a local backend that setUp starts
 * before each test and tearDown resets after it. Each test creates an order, opens the form for it
 * with cardForm, fills the card with fillCard, presses pay, then waits for either a dialog or a
 * started screen. It checks what the screen shows and the order's stored PaymentStatus and
 * ActivatedDate. The gateway declines unless a test queues another answer with
 * PaymentGateway.answerNextPayment, and that call must come before the pay click to apply to it.
 */
package com.valvaria.mgen.ui.payment;

import static com.valvaria.mgen.AppTestSupport.dialogMessage;
import static com.valvaria.mgen.AppTestSupport.waitUntil;
import static com.valvaria.mgen.ui.payment.PaymentTestSupport.newOrder;
import static com.valvaria.mgen.ui.payment.PaymentTestSupport.nextScreen;
import static com.valvaria.mgen.ui.payment.PaymentTestSupport.order;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.valvaria.mgen.AppTestSupport;
import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import app.core.util.ModelEncodeKt;
import standin.AppReset;
import standin.backend.Backend;
import standin.backend.PaymentGateway;

@RunWith(RobolectricTestRunner.class)
public class PaymentsCreditDebitActivityTest {

    /**
     * Computed once when the class loads, so an expiry of month 12 in NEXT_YEAR is always in the
     * future; with the current year Y, 12/(Y+1) passes while NEXT_YEAR - 2 gives 12/(Y-1), which
     * is past.
     */
    private static final int NEXT_YEAR = Calendar.getInstance().get(Calendar.YEAR) + 1;

    /**
     * Kept so tests can create orders with newOrder and read their stored rows back with
     * order(backend, number).
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        // Clears app-wide state after each test, so orders, queued gateway answers and dialogs
        // from one test do not carry into the next.
        AppReset.reset();
    }

    /** The card form as the progress screen opens it, once the order has arrived. */
    static PaymentsCreditDebitActivity cardForm(int type, String orderNumber) throws Exception {
        // The form reads the order number from extra_param only in the wrapped-encrypted form that
        // ModelEncodeKt.encryptWrapped gives; type 0 is used for new registrations here, and
        // WebViewPaymentActivityTest passes 2 for a renewal.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentsCreditDebitActivity.class);
        intent.putExtra("extra_type", type);
        intent.putExtra("extra_param", ModelEncodeKt.encryptWrapped(orderNumber));
        // setup() drives the activity through create, start and resume, so its views exist before
        // the method waits.
        PaymentsCreditDebitActivity screen = Robolectric.buildActivity(PaymentsCreditDebitActivity.class, intent).setup().get();
        // The form loads the order asynchronously, and mgenModel is null until it arrives;
        // returning earlier would let the pay click act before any order is loaded.
        waitUntil(() -> screen.mgenModel != null);
        return screen;
    }

    /** Types the card number and CVV and picks the expiry as the month/year picker reports it. */
    public static void fillCard(PaymentsCreditDebitActivity screen, String number, int month, int year, String cvv) {
        ((EditText) screen.findCachedView(R.id.et_cardDigit)).setText(number);
        // A month of 0 means no expiry was picked, so the picker callback is skipped and the form
        // keeps no expiry, which the expiry test relies on to get the invalid-expiry dialog.
        if (month > 0) {
            // Despite its name, onYearSelected receives both month and year, the way the
            // month/year picker reports a finished choice.
            screen.expiryDatePickerListener.onYearSelected(month, year);
        }
        ((EditText) screen.findCachedView(R.id.et_cvv2)).setText(cvv);
    }

    private static void pay(PaymentsCreditDebitActivity screen) {
        screen.findCachedView(R.id.btnPay).performClick();
    }

    @Test
    public void theGatewayDeclinesByDefaultAndTheCardStaysInactive() throws Exception {
        // Creates a fresh order of type "register" in the backend and returns its number, which
        // keys every later lookup.
        String number = newOrder(backend, "register", 500);
        PaymentsCreditDebitActivity screen = cardForm(0, number);
        fillCard(screen, "4111111111111111", 12, NEXT_YEAR, "123");
        pay(screen);
        // No gateway answer is queued here, so the gateway declines and the wait ends once the
        // decline dialog is showing.
        waitUntil(() -> dialogMessage() != null);

        assertEquals("4900 Transaction is declined.", dialogMessage());
        // A decline opens no further screen, stores "declined" and never sets ActivatedDate on the
        // order.
        assertNull(shadowOf(screen).peekNextStartedActivity());
        assertEquals("declined", order(backend, number).get("PaymentStatus").getAsString());
        assertFalse(order(backend, number).has("ActivatedDate"));
    }

    @Test
    public void aPaidTransactionActivatesTheCardAndShowsTheResult() throws Exception {
        String number = newOrder(backend, "register", 500);
        PaymentsCreditDebitActivity screen = cardForm(0, number);
        fillCard(screen, "4111111111111111", 12, NEXT_YEAR, "123");
        // Queued before the click, so this one payment is answered as paid instead of the default
        // decline.
        PaymentGateway.answerNextPayment(PaymentGateway.Answer.PAID);
        pay(screen);
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent result = nextScreen(screen);
        assertEquals(TransactionResultActivity.class.getName(), result.getComponent().getClassName());
        // The result screen's parameter is JSON text carrying the order, here with Status set to
        // Active.
        assertTrue(result.getStringExtra("extra_param").contains("\"Status\":\"Active\""));
        assertTrue(order(backend, number).has("ActivatedDate"));
    }

    @Test
    public void theCardNumberIsGroupedByFourAndStopsAtSixteenDigits() throws Exception {
        PaymentsCreditDebitActivity screen = cardForm(0, newOrder(backend, "register", 500));
        EditText field = (EditText) screen.findCachedView(R.id.et_cardDigit);
        // Six digits "411111" come back as "4111-11": a dash is inserted after every fourth digit.
        field.setText("411111");
        assertEquals("4111-11", field.getText().toString());
        field.setText("4111111111111111");
        assertEquals("4111-1111-1111-1111", field.getText().toString());
        // A seventeenth digit is dropped, so the field keeps sixteen digits in four groups of
        // four.
        field.setText("4111-1111-1111-11112");
        assertEquals("4111-1111-1111-1111", field.getText().toString());
        // getCardNumber strips the dashes and returns the bare sixteen digits.
        assertEquals("4111111111111111", screen.getCardNumber());
    }

    @Test
    public void payAsksForAnExpiryAndRefusesAnExpiredCardWithoutCallingTheGateway() throws Exception {
        String number = newOrder(backend, "register", 500);
        PaymentsCreditDebitActivity screen = cardForm(0, number);
        // Month 0 skips the picker, so the form has no expiry when pay is pressed.
        fillCard(screen, "4111111111111111", 0, 0, "123");
        pay(screen);
        assertEquals(screen.getString(R.string.payment_invalid_expiry), dialogMessage());

        // Month 12 of two years before NEXT_YEAR is December of last year, already past.
        screen.expiryDatePickerListener.onYearSelected(12, NEXT_YEAR - 2);
        pay(screen);
        assertEquals(screen.getString(R.string.payment_expired_card), dialogMessage());
        // The button stays enabled and the order stays "unpaid", showing the expiry check stops
        // the payment before any gateway call.
        assertTrue(screen.findCachedView(R.id.btnPay).isEnabled());
        assertEquals("unpaid", order(backend, number).get("PaymentStatus").getAsString());
    }

    @Test
    public void closingAsksFirstAndThenSendsALoggedOutMemberToTheLogin() throws Exception {
        PaymentsCreditDebitActivity screen = cardForm(0, newOrder(backend, "register", 500));
        // The close icon only asks for confirmation; nothing is started until the dialog's yes is
        // pressed.
        screen.findViewById(R.id.imgRightIcon).performClick();
        assertEquals(screen.getString(R.string.main_do_you_want_to_exit_process), dialogMessage());
        assertNull(shadowOf(screen).peekNextStartedActivity());

        ShadowDialog.getLatestDialog().findViewById(R.id.acbtn_dialog_yes).performClick();
        // No member is logged in during this test, so confirming the exit opens the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
