/*
 * Drives the consent form for a new registration and for a renewal, using RegisterTestSupport for
 * the backend, the server log and teardown. Each test opens ConsentFormActivity with an
 * extra_type, waits until purposeData has loaded from the server, answers the three purposes and
 * confirms. Registration then leads to the card scan screen, with the answers stored as a new
 * consent row. A registered member's renewal instead saves the member's details, confirms the
 * registration once and shows a success dialog.
 */
package com.valvaria.mgen.ui.register;

import static com.valvaria.mgen.AppTestSupport.nextStarted;
import static com.valvaria.mgen.AppTestSupport.waitUntilWithClock;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.valvaria.mgen.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valvaria.mgen.AppTestSupport;

import app.common.AppConfig;
import app.common.Permissions;
import app.core.util.AppUtils;
import app.encrypt.model.RegisterMemberModel;

@RunWith(RobolectricTestRunner.class)
public class ConsentFormActivityTest {

    /**
     * Created fresh for each test; it holds the backend, its store and the server log, and its
     * tearDown resets them.
     */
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
    public void aNewMembersConsentIsRecordedAndTheCardScanOpens() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permissions.permissions);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConsentFormActivity.class).putExtra("extra_type", "register");
        ConsentFormActivity consent = Robolectric.buildActivity(ConsentFormActivity.class, intent).setup().get();
        // The purposes load asynchronously; purposeData set means their texts are on the screen.
        waitUntilWithClock(() -> consent.purposeData != null);
        assertEquals("ยินยอมให้ใช้ข้อมูลเพื่อการสมัครและให้บริการสมาชิก", RegisterTestSupport.text(consent, R.id.wb_condition_second));

        consent.findViewById(R.id.checkBox_first_not).performClick();
        // In this sequence the confirm button stays disabled after the first purpose is answered
        // and enables once the second and third are ticked too.
        assertFalse(consent.findViewById(R.id.btnConfirm).isEnabled());
        consent.findViewById(R.id.checkBox_second).performClick();
        consent.findViewById(R.id.checkBox_third).performClick();
        assertTrue(consent.findViewById(R.id.btnConfirm).isEnabled());
        consent.findViewById(R.id.btnConfirm).performClick();

        Intent scan = nextStarted(consent);
        assertEquals(ScanCardActivity.class.getName(), scan.getComponent().getClassName());
        // The scan screen receives the same extra_type, so it carries on the registration.
        assertEquals("register", scan.getStringExtra("extra_type"));
        JsonArray consents = support.backend.store.table("consents");
        // The newest consent row is the one just stored; its purposes keep the form's order.
        JsonArray purposes = consents.get(consents.size() - 1).getAsJsonObject().getAsJsonArray("Purpose");
        // Declining the first purpose stores NOTGIVEN, and ticking the second stores CONFIRMED.
        assertEquals("NOTGIVEN", purposes.get(0).getAsJsonObject().get("TransactionType").getAsString());
        assertEquals("CONFIRMED", purposes.get(1).getAsJsonObject().get("TransactionType").getAsString());
        assertTrue(consent.isFinishing());
    }

    /** A member already registered (IsRegis) renewing: the form's details are saved, the registration confirmed with the member's card state, and the notice shown. */
    @Test
    public void aRegisteredMemberRenewingSavesTheDetailsAndConfirmsTheRegistration() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permissions.permissions);
        // The member's registration is still open and no consent of the member is on file, so the form is answered.
        synchronized (support.backend.store) {
            support.backend.store.find("members", "MemberId", "1000102").addProperty("IsRegis", true);
            JsonArray consents = support.backend.store.table("consents");
            // Removes the consent row found for this ID card.
            consents.remove(support.backend.store.find("consents", "IDCard", "3101700304562"));
        }
        // What the login (username), the OTP screen (the login's member model) and the member form set before this screen.
        AppConfig.username = "3101700304562";
        AppConfig.paymentNumber = "1000102";
        AppConfig.year = "1988";
        AppConfig.memberType = 2;
        AppConfig.isRegis = true;
        // The member model is stored as Gson JSON passed through AppUtils.encode; its arguments
        // follow RegisterMemberModel's constructor order.
        AppConfig.encodedModel = AppUtils.encode(new Gson().toJson(new RegisterMemberModel("55 Rama IV Road", "Bangkok",
                "Khlong Toei", "Khlong Tan", "1988-03-09", "3", "wichai.m@example.com", 0, "วิชัย", "มั่นคง", 0,
                "3101700304562", 1, 1, 1, "1000102", "0862345678", "10110")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConsentFormActivity.class).putExtra("extra_type", "renew");
        ConsentFormActivity consent = Robolectric.buildActivity(ConsentFormActivity.class, intent).setup().get();
        // Also waits for the server log to show CheckProfile answered 200, so that check has
        // finished before the form is confirmed.
        waitUntilWithClock(() -> consent.purposeData != null && support.serverLog.lines.contains("POST ConSent/CheckProfile -> 200"));

        consent.findViewById(R.id.checkBox_first).performClick();
        consent.findViewById(R.id.checkBox_second).performClick();
        consent.findViewById(R.id.checkBox_third).performClick();
        consent.findViewById(R.id.btnConfirm).performClick();

        // The wait ends when the dialog shows the registration success message.
        waitUntilWithClock(() -> "สมัครสมาชิกสำเร็จ".equals(AppTestSupport.dialogMessage()));
        // The confirm button stays disabled after success.
        assertFalse(consent.findViewById(R.id.btnConfirm).isEnabled());
        JsonObject member = AppTestSupport.row("members", "MemberId", "1000102");
        // Address and email come from the encoded member model, showing the form's details were
        // saved to the member.
        assertEquals("55 Rama IV Road", member.get("Address").getAsString());
        assertEquals("wichai.m@example.com", member.get("Email").getAsString());
        // Confirming clears IsRegis, and ConfirmedType is stored as 2, the value set in
        // AppConfig.memberType above.
        assertFalse(member.get("IsRegis").getAsBoolean());
        assertEquals(2, member.get("ConfirmedType").getAsInt());
        assertFalse(member.has("InformationSaved"));
        // Member/ConfirmMember appears exactly once in the server log, so the registration is
        // confirmed a single time.
        assertEquals(1, support.serverLog.lines.stream().filter(line -> line.startsWith("Member/ConfirmMember:")).count());
        JsonArray consents = support.backend.store.table("consents");
        // The newest consent row belongs to this member's ID card, replacing the one removed
        // before the form opened.
        assertEquals("3101700304562", consents.get(consents.size() - 1).getAsJsonObject().get("IDCard").getAsString());
    }
}
