package com.valvaria.mgen.ui.register;

import static com.valvaria.mgen.AppTestSupport.nextStarted;
import static com.valvaria.mgen.AppTestSupport.waitUntilWithClock;
import static com.valvaria.mgen.ui.register.RegisterTestSupport.fillAndConfirm;
import static com.valvaria.mgen.ui.register.RegisterTestSupport.formOfScannedCard;
import static com.valvaria.mgen.ui.register.RegisterTestSupport.takePicture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.chaos.view.PinView;
import com.google.gson.JsonObject;
import com.valvaria.mgen.AppTestSupport;
import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.webview.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
    public void thePhotoAndTheOtpRegisterTheMemberAndOpenTheCardTypePage() throws Exception {
        RegisterMCardActivity form = formOfScannedCard();
        fillAndConfirm(form, "0869990001");
        TakePhotoWithIdCardActivity photo = Robolectric.buildActivity(TakePhotoWithIdCardActivity.class, nextStarted(form)).setup().get();
        photo.findViewById(R.id.btnTakePhoto).performClick();
        takePicture(photo, TakePhotoWithIdCardActivity.photoFile(photo), "/standin/ekyc/" + RegisterTestSupport.KNOWN_CARD);
        waitUntilWithClock(() -> photo.findViewById(R.id.btnConfirm).isEnabled());
        photo.findViewById(R.id.btnConfirm).performClick();

        Intent otp = nextStarted(photo);
        assertEquals("register", otp.getStringExtra("extra_type"));
        OtpMCardActivity otpScreen = Robolectric.buildActivity(OtpMCardActivity.class, otp).setup().get();
        ((PinView) otpScreen.findViewById(R.id.pinView)).setText(support.serverLog.lastOtp());
        otpScreen.findViewById(R.id.btnConfirmOtp).performClick();

        Intent cardType = nextStarted(otpScreen);
        assertEquals(WebViewActivity.class.getName(), cardType.getComponent().getClassName());
        assertTrue(cardType.getStringExtra("extra_web_view_url").contains("managecard/th/?data="));
        JsonObject member = AppTestSupport.row("members", "IDNo", "1101700234561");
        assertEquals("มีสุข", member.get("LastName").getAsString());
        assertEquals("1992-08-21", member.get("BirthDay").getAsString());
        assertEquals("10110", member.get("ZipCode").getAsString());
        assertNotNull(AppTestSupport.row("member_selfies", "MemberId", member.get("MemberId").getAsString()));
        assertNotNull(AppTestSupport.row("member_conditions", "MemberId", member.get("MemberId").getAsString()));
    }
}
