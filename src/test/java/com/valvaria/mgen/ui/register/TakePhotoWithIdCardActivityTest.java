/*
 * One long flow from the confirmed form to a paid, active card. The photo screen takes the card
 * picture, and the OTP screen gets the code from the server log. The card-type web page is handed
 * a payment order, and the payment screens pay it through the gateway. Robolectric only records
 * started intents, so each screen is built by hand from the intent the previous one started.
 * Backend rows are checked along the way: the member, selfie and condition rows, and finally the
 * card's expiry date.
 */
package com.valvaria.mgen.ui.register;

import static com.valvaria.mgen.AppTestSupport.nextStarted;
import static com.valvaria.mgen.AppTestSupport.waitUntilWithClock;
import static com.valvaria.mgen.ui.register.RegisterTestSupport.fillAndConfirm;
import static com.valvaria.mgen.ui.register.RegisterTestSupport.formOfScannedCard;
import static com.valvaria.mgen.ui.register.RegisterTestSupport.takePicture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.chaos.view.PinView;
import com.google.gson.JsonObject;
import com.valvaria.mgen.AppTestSupport;
import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.payment.PaymentProgressActivity;
import com.valvaria.mgen.ui.payment.PaymentTestSupport;
import com.valvaria.mgen.ui.payment.PaymentsCreditDebitActivity;
import com.valvaria.mgen.ui.payment.PaymentsCreditDebitActivityTest;
import com.valvaria.mgen.ui.payment.TransactionResultActivity;
import com.valvaria.mgen.ui.webview.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.Calendar;

import app.common.AppConfig;
import standin.backend.PaymentGateway;

@RunWith(RobolectricTestRunner.class)
public class TakePhotoWithIdCardActivityTest {

    private RegisterTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new RegisterTestSupport();
    }

    @After
    public void tearDown() {
        support.tearDown();
    }

    @Test
    public void thePhotoAndTheOtpRegisterTheMemberWhoseFirstCardIsPaidFromTheCardTypePage() throws Exception {
        RegisterMCardActivity form = formOfScannedCard();
        fillAndConfirm(form, "0869990001");
        TakePhotoWithIdCardActivity photo = Robolectric.buildActivity(TakePhotoWithIdCardActivity.class, nextStarted(form)).setup().get();
        photo.findViewById(R.id.btnTakePhoto).performClick();
        takePicture(photo, TakePhotoWithIdCardActivity.photoFile(photo), "/standin/ekyc/" + RegisterTestSupport.KNOWN_CARD);
        // Confirm becomes enabled only after the photo has been handled, so the test waits for it
        // before clicking.
        waitUntilWithClock(() -> photo.findViewById(R.id.btnConfirm).isEnabled());
        photo.findViewById(R.id.btnConfirm).performClick();

        Intent otp = nextStarted(photo);
        assertEquals("register", otp.getStringExtra("extra_type"));
        // The PIN view is given the last OTP the server log recorded before confirming.
        OtpMCardActivity otpScreen = Robolectric.buildActivity(OtpMCardActivity.class, otp).setup().get();
        ((PinView) otpScreen.findViewById(R.id.pinView)).setText(support.serverLog.lastOtp());
        otpScreen.findViewById(R.id.btnConfirmOtp).performClick();

        Intent cardType = nextStarted(otpScreen);
        assertEquals(WebViewActivity.class.getName(), cardType.getComponent().getClassName());
        // The card-type page URL carries the member's data as a query parameter.
        assertTrue(cardType.getStringExtra("extra_web_view_url").contains("managecard/th/?data="));
        JsonObject member = AppTestSupport.row("members", "IDNo", "1101700234561");
        assertEquals("มีสุข", member.get("LastName").getAsString());
        // The scanned birth date 21/08/1992 is stored in ISO form as 1992-08-21.
        assertEquals("1992-08-21", member.get("BirthDay").getAsString());
        assertEquals("10110", member.get("ZipCode").getAsString());
        assertNotNull(AppTestSupport.row("member_selfies", "MemberId", member.get("MemberId").getAsString()));
        assertNotNull(AppTestSupport.row("member_conditions", "MemberId", member.get("MemberId").getAsString()));

        // The card page makes the new card's order and hands it on to payment: a new card's order.
        String memberId = member.get("MemberId").getAsString();
        // The card page's order is created straight on the backend: a "register" order of 500,
        // then tied to the new member. The store is edited while holding its monitor, so the
        // change does not interleave with other code synchronized on it.
        String order = PaymentTestSupport.newOrder(support.backend, "register", 500);
        synchronized (support.backend.store) {
            support.backend.store.find("payment_orders", "OrderNumber", order).addProperty("MemberId", memberId);
        }
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, cardType).setup().get();
        WebView view = page.findViewById(R.id.webView);
        // No page is rendered, so the load of the payment URL with registerPayment and the order
        // number is fed directly to the WebView client; that load is what starts payment.
        shadowOf(view).getWebViewClient().onLoadResource(view, AppConfig.baseUrl + "payment/" + AppConfig.ordinalSuffix + "?registerPayment=" + order);
        Intent progress = nextStarted(page);
        // Here extra_type is an int extra, 0 on this path, unlike the string types on the
        // registration screens.
        assertEquals(0, progress.getIntExtra("extra_type", -1));
        PaymentProgressActivity payment = Robolectric.buildActivity(PaymentProgressActivity.class, progress).setup().get();
        PaymentsCreditDebitActivity card = Robolectric.buildActivity(PaymentsCreditDebitActivity.class, nextStarted(payment)).setup().get();
        // The card screen loads its model asynchronously; the card fields are filled only after
        // mgenModel arrives.
        waitUntilWithClock(() -> card.mgenModel != null);
        // The expiry is December of next year by the current clock, so the test card is never
        // expired.
        PaymentsCreditDebitActivityTest.fillCard(card, "4111111111111111", 12, Calendar.getInstance().get(Calendar.YEAR) + 1, "123");
        // Sets how the gateway answers the next payment, before the click that sends it.
        PaymentGateway.answerNextPayment(PaymentGateway.Answer.PAID);
        card.findCachedView(R.id.btnPay).performClick();

        Intent result = nextStarted(card);
        assertEquals(TransactionResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getStringExtra("extra_param").contains("\"Status\":\"Active\""));
        // ISO dates compare as strings in date order, so a positive result means the expiry falls
        // after today.
        assertTrue(AppTestSupport.row("cards", "MemberId", memberId).get("ExpiredDate").getAsString().compareTo(LocalDate.now().toString()) > 0);
    }
}
