/*
 * Checks the transaction result screen built from its extra_param alone. A JSON object parameter
 * shows the success status and its fields as text, while a missing parameter shows the
 * unsuccessful status with an empty detail. The Done button opens the login screen and finishes
 * the result screen.
 */
package com.valvaria.mgen.ui.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.AppReset;

@RunWith(RobolectricTestRunner.class)
public class TransactionResultActivityTest {

    @After
    public void tearDown() {
        AppReset.reset();
    }

    /**
     * Builds the screen with setup(), so it is fully created and resumed before any text is read.
     */
    private static TransactionResultActivity result(String param) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransactionResultActivity.class);
        intent.putExtra("extra_param", param);
        return Robolectric.buildActivity(TransactionResultActivity.class, intent).setup().get();
    }

    /**
     * Reads a view through the activity's findCachedView; the id must name a TextView or the cast
     * fails.
     */
    private static String text(TransactionResultActivity screen, int id) {
        return ((TextView) screen.findCachedView(id)).getText().toString();
    }

    @Test
    public void showsTheOutcomeAndDoneReturnsToTheApp() {
        TransactionResultActivity screen = result("{\"OrderNumber\":\"ORD-1\",\"Status\":\"Active\"}");
        assertEquals(screen.getString(R.string.mgen_alert_success), text(screen, R.id.tvResultStatus));
        // Each JSON key and value becomes a "Key: value" line in the object's order, so
        // {"OrderNumber":"ORD-1","Status":"Active"} becomes "OrderNumber: ORD-1" and "Status:
        // Active" joined by a newline.
        assertEquals("OrderNumber: ORD-1\nStatus: Active", text(screen, R.id.tvResultDetail));

        screen.findCachedView(R.id.btnDone).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        // No member is logged in during this test, so Done opens the login screen, and the result
        // screen finishes so it is not left behind it.
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aResultWithoutDataIsShownAsUnsuccessful() {
        // A null parameter still builds the screen, which reports the outcome as unsuccessful and
        // leaves the detail empty.
        TransactionResultActivity screen = result(null);
        assertEquals(screen.getString(R.string.mgen_alert_unsuccess), text(screen, R.id.tvResultStatus));
        assertEquals("", text(screen, R.id.tvResultDetail));
    }
}
