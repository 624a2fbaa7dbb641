/*
 * Checks the card screen for member 1000001, logged in through AppTestSupport.loggedIn, with a
 * backend started before each test. It covers the card number and points in the card header, the
 * switch to the barcode and then the QR code, the class info dialog, and the renew link. Each test
 * waits for a view to become visible before reading or clicking, because those views show only
 * once the member's data has arrived.
 */
package com.valvaria.mgen.ui.mycard;

import static com.valvaria.mgen.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvaria.mgen.AppTestSupport;
import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.register.ConsentFormActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.common.AppConfig;
import standin.AppReset;

@RunWith(RobolectricTestRunner.class)
public class MyCardActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startBackend();
        AppTestSupport.loggedIn("1000001", "TL-1000001");
    }

    @After
    public void tearDown() {
        AppConfig.memberToken = null;
        AppConfig.paymentNumber = null;
        AppReset.reset();
    }

    /**
     * Looks up ids inside the included card header layout only.
     */
    private static View header(MyCardActivity card, int id) {
        return card.findCachedView(R.id.inc_mgen_card_header).findViewById(id);
    }

    @Test
    public void theCardSwitchesToItsQrCode() throws Exception {
        MyCardActivity card = Robolectric.buildActivity(MyCardActivity.class).setup().get();
        waitUntil(() -> card.findCachedView(R.id.srl_membership).getVisibility() == View.VISIBLE);
        // The card number line ends with MG followed by the member ID. The points value 1250 is
        // shown with a thousands separator.
        assertEquals("หมายเลขบัตร MG1000001", ((TextView) header(card, R.id.tv_member_card_no)).getText().toString());
        assertEquals("1,250", ((TextView) header(card, R.id.tv_my_point)).getText().toString());

        // The switch shows the barcode first. Choosing the QR tab then shows the QR image and sets
        // the barcode to GONE.
        header(card, R.id.imv_switch).performClick();
        assertEquals(View.VISIBLE, header(card, R.id.imv_card_bar_code).getVisibility());
        header(card, R.id.tv_card_qr_code).performClick();
        ImageView qr = (ImageView) header(card, R.id.imv_card_qr_code);
        assertEquals(View.VISIBLE, qr.getVisibility());
        assertEquals(View.GONE, header(card, R.id.imv_card_bar_code).getVisibility());
        // A non-null bitmap shows that a QR image was actually drawn into the view, not just made
        // visible.
        assertNotNull(((BitmapDrawable) qr.getDrawable()).getBitmap());
    }

    @Test
    public void theClassInfoShowsTheClassDetail() throws Exception {
        MyCardActivity card = Robolectric.buildActivity(MyCardActivity.class).setup().get();
        View info = card.findCachedView(R.id.inc_mgen_membership_header).findViewById(R.id.imv_info);
        // The info icon becomes visible only once the member's class has loaded.
        waitUntil(() -> info.getVisibility() == View.VISIBLE);

        info.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog puts the class name in its title and the class's earning rule in its message.
        assertEquals("Gold members earn 2 points for every 100 THB.",
                ((TextView) dialog.findViewById(R.id.actv_message)).getText().toString());
        assertEquals("Gold", ((TextView) dialog.findViewById(R.id.tv_dialog_title)).getText().toString());
    }

    @Test
    public void aCardDueForRenewalOpensTheConsentFormToRenew() throws Exception {
        MyCardActivity card = Robolectric.buildActivity(MyCardActivity.class).setup().get();
        View renew = card.findCachedView(R.id.inc_mgen_membership_header).findViewById(R.id.tv_renew);
        waitUntil(() -> renew.getVisibility() == View.VISIBLE);

        renew.performClick();
        // Read straight after the click with no wait, so the click starts the consent form at
        // once, in the same renew mode the login path uses.
        Intent next = shadowOf(card).getNextStartedActivity();
        assertEquals(ConsentFormActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("renew", next.getStringExtra("extra_type"));
    }
}
