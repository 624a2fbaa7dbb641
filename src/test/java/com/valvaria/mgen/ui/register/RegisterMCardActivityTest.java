/*
 * Robolectric tests of the registration form, opened as if the card had already been scanned. Each
 * test builds the form through the shared support, fills in the fields the scan leaves empty and
 * confirms. It then checks either the intent for the next screen or the dialog that the backend's
 * refusal raises. A fresh RegisterTestSupport is built before each test and torn down after it,
 * because it starts the backend and changes global state that later tests would otherwise see.
 */
package com.valvaria.mgen.ui.register;

import static com.valvaria.mgen.AppTestSupport.nextStarted;
import static com.valvaria.mgen.AppTestSupport.waitUntilWithClock;
import static com.valvaria.mgen.ui.register.RegisterTestSupport.fillAndConfirm;
import static com.valvaria.mgen.ui.register.RegisterTestSupport.formOfScannedCard;
import static com.valvaria.mgen.ui.register.RegisterTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.valvaria.mgen.AppTestSupport;
import com.valvaria.mgen.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegisterMCardActivityTest {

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
    public void theCheckedFormLeadsToThePhotoWithTheCard() throws Exception {
        RegisterMCardActivity form = formOfScannedCard();
        // The card number, last name and address are not typed here; they come from the static
        // ScanCardActivity fields that formOfScannedCard sets before the form is built.
        assertEquals("1101700234561", text(form, R.id.edtIdCard));
        assertEquals("มีสุข", text(form, R.id.edtLastNameTH));
        assertEquals("12/3 ถนนพระรามที่ 4", text(form, R.id.edtAddress));

        fillAndConfirm(form, "0869990001");

        // The zip code is filled in from the picked sub-district row, "คลองตัน | 10110", which
        // carries 10110.
        assertEquals("10110", text(form, R.id.txt_zip_code));
        Intent photo = nextStarted(form);
        assertEquals(TakePhotoWithIdCardActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals("register", photo.getStringExtra("extra_type"));
        assertEquals("0869990001", photo.getStringExtra("extra_param"));
    }

    @Test
    public void aPhoneAlreadyRegisteredShowsItsMessage() throws Exception {
        RegisterMCardActivity form = formOfScannedCard();

        fillAndConfirm(form, "0812345678");

        // The refusal arrives asynchronously from the backend, so the test waits for a dialog
        // before it reads the message.
        waitUntilWithClock(() -> AppTestSupport.dialogMessage() != null);
        assertEquals("This mobile number is already registered.", AppTestSupport.dialogMessage());
    }

    @Test
    public void anIdCardOfAMemberIsRefusedByTheCheckAndTheFormStays() throws Exception {
        RegisterMCardActivity form = formOfScannedCard();
        // Only the card number is typed over, with one the backend already holds, while the phone
        // stays the one that succeeds in the first test, so the refusal can only come from the ID
        // card check.
        AppTestSupport.type(form, R.id.edtIdCard, "1101700203451");

        fillAndConfirm(form, "0869990001");

        waitUntilWithClock(() -> AppTestSupport.dialogMessage() != null);
        assertEquals("This ID card number is already registered.", AppTestSupport.dialogMessage());
        // No started activity means the form stayed open and did not move on to the photo screen.
        assertNull(shadowOf(form).peekNextStartedActivity());
    }
}
