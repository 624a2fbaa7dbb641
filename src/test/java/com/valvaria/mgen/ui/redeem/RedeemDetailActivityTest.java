/*
 * Opens reward and news detail screens with the same intent the app's launch helper builds, then
 * checks the server's content and which controls each kind shows. The local backend is started
 * before each test and app state reset after it. No member is logged in, so pressing redeem leads
 * to the login screen.
 */
package com.valvaria.mgen.ui.redeem;

import static com.valvaria.mgen.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valvaria.mgen.AppTestSupport;
import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.AppReset;

@RunWith(RobolectricTestRunner.class)
public class RedeemDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        AppReset.reset();
    }

    /** The detail screen as RedeemDetailActivity.Companion.launch starts it. */
    static RedeemDetailActivity open(String type, String title, String id) {
        // Taking the intent from RedeemTestSupport.launched keeps the extras exactly as
        // RedeemDetailActivity.Companion.launch sets them.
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
        // The content arrives asynchronously; the wait ends when the header title equals the
        // server's title.
        waitUntil(() -> text(header.findViewById(R.id.tv_title)).equals("MGEN T-shirt"));
        assertEquals("200 คะแนน", text(header.findViewById(R.id.tv_point)));
        assertEquals("Pick it up at a branch or have it sent to you.", text(reward.findCachedView(R.id.tv_detail)));
        // A reward shows its point line, its detail text and a visible redeem button.
        assertEquals(View.VISIBLE, reward.findCachedView(R.id.btnRedeem).getVisibility());

        // A guest's redeem goes to the login screen.
        reward.findCachedView(R.id.btnRedeem).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(reward).getNextStartedActivity().getComponent().getClassName());

        // The news item is opened with the title "News", but the header later shows the server's
        // title, so the wait below sees the loaded content.
        RedeemDetailActivity news = open("extra_news", "News", "1");
        View newsHeader = news.findCachedView(R.id.inc_redeem_header);
        waitUntil(() -> text(newsHeader.findViewById(R.id.tv_title)).equals("Double points weekend"));
        assertEquals("Earn double points this weekend. Read more in the app.", text(news.findCachedView(R.id.tv_detail)));
        // A news item hides the point line but keeps its space (INVISIBLE), while the redeem
        // button is removed from the layout (GONE).
        assertEquals(View.INVISIBLE, newsHeader.findViewById(R.id.tv_point).getVisibility());
        assertEquals(View.GONE, news.findCachedView(R.id.btnRedeem).getVisibility());
    }
}
