package com.valvaria.mgen.ui.register;

import static com.valvaria.mgen.ui.register.RegisterTestSupport.nextStarted;
import static com.valvaria.mgen.ui.register.RegisterTestSupport.waitUntil;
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

import app.common.Permissions;

@RunWith(RobolectricTestRunner.class)
public class ConsentFormActivityTest {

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
        waitUntil(() -> consent.purposeData != null);
        assertEquals("ยินยอมให้ใช้ข้อมูลเพื่อการสมัครและให้บริการสมาชิก", RegisterTestSupport.text(consent, R.id.wb_condition_second));

        consent.findViewById(R.id.checkBox_first_not).performClick();
        assertFalse(consent.findViewById(R.id.btnConfirm).isEnabled());
        consent.findViewById(R.id.checkBox_second).performClick();
        consent.findViewById(R.id.checkBox_third).performClick();
        assertTrue(consent.findViewById(R.id.btnConfirm).isEnabled());
        consent.findViewById(R.id.btnConfirm).performClick();

        Intent scan = nextStarted(consent);
        assertEquals(ScanCardActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("register", scan.getStringExtra("extra_type"));
        JsonArray consents = support.backend.store.table("consents");
        JsonArray purposes = consents.get(consents.size() - 1).getAsJsonObject().getAsJsonArray("Purpose");
        assertEquals("NOTGIVEN", purposes.get(0).getAsJsonObject().get("TransactionType").getAsString());
        assertEquals("CONFIRMED", purposes.get(1).getAsJsonObject().get("TransactionType").getAsString());
        assertTrue(consent.isFinishing());
    }
}
