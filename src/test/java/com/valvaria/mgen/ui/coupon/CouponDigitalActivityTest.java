package com.valvaria.mgen.ui.coupon;

import static com.valvaria.mgen.ui.redeem.RedeemTestSupport.answerYes;
import static com.valvaria.mgen.ui.redeem.RedeemTestSupport.confirm;
import static com.valvaria.mgen.ui.redeem.RedeemTestSupport.confirmDialog;
import static com.valvaria.mgen.ui.redeem.RedeemTestSupport.detail;
import static com.valvaria.mgen.ui.redeem.RedeemTestSupport.loggedIn;
import static com.valvaria.mgen.ui.redeem.RedeemTestSupport.loggedOut;
import static com.valvaria.mgen.ui.redeem.RedeemTestSupport.message;
import static com.valvaria.mgen.ui.redeem.RedeemTestSupport.redeemDialog;
import static com.valvaria.mgen.ui.redeem.RedeemTestSupport.row;
import static com.valvaria.mgen.ui.redeem.RedeemTestSupport.text;
import static com.valvaria.mgen.ui.redeem.RedeemTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.redeem.RedeemDetailActivity;
import com.valvaria.mgen.ui.redeem.RedeemTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.AppReset;

@RunWith(RobolectricTestRunner.class)
public class CouponDigitalActivityTest {

    @Before
    public void setUp() throws Exception {
        RedeemTestSupport.start();
    }

    @After
    public void tearDown() throws Exception {
        RedeemTestSupport.restoreStore();
        loggedOut();
        AppReset.reset();
    }

    @Test
    public void aMemberRedeemsADigitalRewardAndOpensItsCoupon() throws Exception {
        loggedIn("1000001", "TL-1000001");
        double before = RedeemTestSupport.row("members", "MemberId", "1000001").get("Point").getAsDouble();
        RedeemDetailActivity detail = detail("RW-FOOD-04", "Ice cream cup");
        confirm(confirmDialog(redeemDialog(detail)));
        waitUntil(() -> detail.getString(R.string.mgen_alert_count_time).equals(message()));

        assertEquals(before - 80, RedeemTestSupport.row("members", "MemberId", "1000001").get("Point").getAsDouble(), 0.001);
        answerYes();
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(CouponDigitalActivity.class.getName(), started.getComponent().getClassName());

        CouponDigitalActivity coupon = Robolectric.buildActivity(CouponDigitalActivity.class, started).setup().get();
        View code = coupon.findCachedView(R.id.inc_barcode);
        waitUntil(() -> !text(code.findViewById(R.id.tv_ref_code)).isEmpty());
        JsonObject issued = RedeemTestSupport.row("my_rewards", "Barcode", text(code.findViewById(R.id.tv_ref_code)));
        assertEquals("RW-FOOD-04", issued.get("RewardCode").getAsString());
        assertEquals(1, issued.get("StatusUse").getAsInt());
        assertEquals("Ice cream cup", text(coupon.findCachedView(R.id.inc_reward).findViewById(R.id.tv_title)));
        assertNotNull("the QR code of the code", ((android.widget.ImageView) code.findViewById(R.id.img_qr_code)).getDrawable());
    }
}
