/*
 * Robolectric tests of the card scan. scanWithPhotoOf opens the scan screen, taps the photo button
 * and answers the camera with an image resource. A test then checks the outcome: either the
 * registration form started with the card's values left in ScanCardActivity's static fields, or
 * the scan-failed dialog. The shared support is built before each test and torn down after it.
 */
package com.valvaria.mgen.ui.register;

import static com.valvaria.mgen.AppTestSupport.nextStarted;
import static com.valvaria.mgen.AppTestSupport.waitUntilWithClock;
import static com.valvaria.mgen.ui.register.RegisterTestSupport.takePicture;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.valvaria.mgen.AppTestSupport;
import com.valvaria.mgen.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScanCardActivityTest {

    private RegisterTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new RegisterTestSupport();
    }

    @After
    public void tearDown() {
        support.tearDown();
    }

    private static ScanCardActivity scanWithPhotoOf(String image) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanCardActivity.class)
                .putExtra("extra_type", "register").putExtra("extra_param", "");
        ScanCardActivity scan = Robolectric.buildActivity(ScanCardActivity.class, intent).setup().get();
        scan.findViewById(R.id.btnTakePhoto).performClick();
        // The image is written to the file ScanCardActivity.photoFile gives for this activity,
        // which is where the scan reads the picture back.
        takePicture(scan, ScanCardActivity.photoFile(scan), image);
        return scan;
    }

    @Test
    public void aKnownCardOpensTheFormWithTheCardsFields() throws Exception {
        ScanCardActivity scan = scanWithPhotoOf("/standin/ekyc/" + RegisterTestSupport.KNOWN_CARD);

        Intent form = nextStarted(scan);
        assertEquals(RegisterMCardActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("register", form.getStringExtra("extra_type"));
        // The card's values are kept in static fields rather than in the form's intent, which is
        // why the form tests can seed them directly.
        assertEquals("1101700234561", ScanCardActivity.idCardNumber);
        assertEquals("มีสุข", ScanCardActivity.idCardLastName);
        assertEquals("21/08/1992", ScanCardActivity.idCardBirthDate);
    }

    @Test
    public void anUnreadableCardShowsTheScanFailedMessage() throws Exception {
        // A name with no leading slash is resolved by getResourceAsStream relative to
        // RegisterTestSupport's package, not under /standin/ekyc/.
        ScanCardActivity scan = scanWithPhotoOf("not-a-card.png");

        // The failure is reported asynchronously, so the test waits for the dialog before
        // comparing its text.
        waitUntilWithClock(() -> AppTestSupport.dialogMessage() != null);
        assertEquals(scan.getString(R.string.mgen_scan_card_failed), AppTestSupport.dialogMessage());
    }
}
