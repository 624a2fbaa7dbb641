package com.valvaria.mgen.ui.redeem;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import app.common.AppConfig;
import standin.AppReset;
import standin.backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class RedeemDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        config.fetchAndActivate();
        AppConfig.apiUrl = config.getValue("api_url").asString();
        AppConfig.keyPass = config.getValue("encryption_key").asString();
        AppConfig.keyIv = config.getValue("encryption_iv").asString();
    }

    @After
    public void tearDown() {
        AppReset.reset();
    }

    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** The detail screen as RedeemDetailActivity.Companion.launch starts it. */
    static RedeemDetailActivity open(String type, String title, String id) {
        Intent intent = RedeemTestSupport.launched(type, title, id);
        return Robolectric.buildActivity(RedeemDetailActivity.class, intent).setup().get();
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void aRewardAndANewsItemShowTheServersContent() throws Exception {
        RedeemDetailActivity reward = open("extra_reward", "MGEN T-shirt", "RW-SHOP-03");
        View header = reward.findCachedView(R.id.inc_redeem_header);
        waitUntil(() -> text(header.findViewById(R.id.tv_title)).equals("MGEN T-shirt"));
        assertEquals("200 Points", text(header.findViewById(R.id.tv_point)));
        assertEquals("Pick it up at a branch or have it sent to you.", text(reward.findCachedView(R.id.tv_detail)));
        assertEquals(View.VISIBLE, reward.findCachedView(R.id.btnRedeem).getVisibility());

        // A guest's redeem goes to the login screen.
        reward.findCachedView(R.id.btnRedeem).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(reward).getNextStartedActivity().getComponent().getClassName());

        RedeemDetailActivity news = open("extra_news", "News", "1");
        View newsHeader = news.findCachedView(R.id.inc_redeem_header);
        waitUntil(() -> text(newsHeader.findViewById(R.id.tv_title)).equals("Double points weekend"));
        assertEquals("Earn double points this weekend. Read more in the app.", text(news.findCachedView(R.id.tv_detail)));
        assertEquals(View.INVISIBLE, newsHeader.findViewById(R.id.tv_point).getVisibility());
        assertEquals(View.GONE, news.findCachedView(R.id.btnRedeem).getVisibility());
    }
}
