/*
 * Checks that opening a reward's detail screen and then the my card screen each records a tracked
 * event with item_id and item_name attributes. A member is logged in against the local backend
 * before the test, and is logged out and app state reset after it. Events are read back from
 * MoEHelper.record as the most recent one under each event name.
 */
package com.valvaria.mgen.ui.redeem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.moe.pushlibrary.MoEHelper;
import com.valvaria.mgen.AppTestSupport;
import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.mycard.MyCardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.AppReset;

/** Opening a reward's detail and my card reports their MoEngage events with their properties. */
@RunWith(RobolectricTestRunner.class)
public class MoEngageScreenEventsTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startBackend();
        AppTestSupport.loggedIn("1000001", "TL-1000001");
    }

    @After
    public void tearDown() {
        AppTestSupport.loggedOut();
        AppReset.reset();
    }

    @Test
    public void aRewardDetailAndMyCardRecordTheirEvents() throws Exception {
        // Returns once the detail screen shows the reward's title, so its event has been recorded
        // by then.
        RedeemTestSupport.detail("RW-SHOP-03", "MGEN T-shirt");
        MoEHelper.TrackedEvent reward = MoEHelper.record.lastEvent("Rewards");
        // The whole event list is the failure message, so a missing event shows what was recorded
        // instead.
        assertNotNull(MoEHelper.record.events.toString(), reward);
        // For reward code RW-SHOP-03 the item_id attribute holds the integer 8 from the server's
        // reward data, not the code string.
        assertEquals(8, reward.attributes.get("item_id"));
        assertEquals("MGEN T-shirt", reward.attributes.get("item_name"));

        MyCardActivity card = Robolectric.buildActivity(MyCardActivity.class).setup().get();
        // The membership view turns visible only once the card has loaded, and the event is read
        // only after that.
        AppTestSupport.waitUntilWithClock(() -> card.findCachedView(R.id.srl_membership).getVisibility() == View.VISIBLE);
        MoEHelper.TrackedEvent myCard = MoEHelper.record.lastEvent("MyCard");
        assertNotNull(MoEHelper.record.events.toString(), myCard);
        // The card event carries an empty item_id and a fixed item name.
        assertEquals("", myCard.attributes.get("item_id"));
        assertEquals("MGEN Card", myCard.attributes.get("item_name"));
    }
}
