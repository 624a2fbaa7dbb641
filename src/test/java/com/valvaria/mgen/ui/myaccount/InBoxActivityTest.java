/*
 * Exercises the inbox screen against a test backend, logged in as member 1000001. The backend
 * serves three notices. In list order, row 0 is "Double points weekend" (notice 2), row 1 is "New
 * reward" (notice 3) and row 2 is "Welcome to MGEN". Loading and removal are asynchronous, so each
 * test waits until the adapter holds the expected count and the last row is bound before it
 * touches a row. The helpers read rows through the RecyclerView, and they return null for a row
 * whose view holder is not laid out yet.
 */
package com.valvaria.mgen.ui.myaccount;

import static com.valvaria.mgen.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvaria.mgen.AppTestSupport;
import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.redeem.RedeemDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.common.AppConfig;
import app.common.EventBus;
import app.encrypt.model.RxBusBadge;
import standin.AppReset;
import standin.backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class InBoxActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.startBackend();
        AppTestSupport.loggedIn("1000001", "TL-1000001");
    }

    @After
    public void tearDown() {
        // The tests mark notices read and delete them, and the token and payment number live in
        // static fields. All of these are put back so the next test starts from the same three
        // unread notices.
        AppTestSupport.restoreStore();
        AppConfig.memberToken = null;
        AppConfig.paymentNumber = null;
        AppReset.reset();
    }

    private static View row(InBoxActivity inbox, int position) {
        RecyclerView.ViewHolder holder = ((RecyclerView) inbox.findCachedView(R.id.rl_inbox)).findViewHolderForAdapterPosition(position);
        // A position that is not bound yet gives null; this is why the waits also check the last
        // row.
        return holder == null ? null : holder.itemView;
    }

    private static int count(InBoxActivity inbox) {
        return inbox.inboxAdapter.getItems().size();
    }

    private static String title(InBoxActivity inbox, int position) {
        // Throws if the row is not bound, so callers call it only after a wait.
        return ((TextView) row(inbox, position).findViewById(R.id.tv_ib_title)).getText().toString();
    }

    @Test
    public void readingANoticeMarksItReadAndOpensIt() throws Exception {
        // A one-slot array, so the lambda can keep the last badge posted on the bus.
        RxBusBadge[] posted = new RxBusBadge[1];
        EventBus.subscribe(RxBusBadge.class, badge -> posted[0] = badge);
        InBoxActivity inbox = Robolectric.buildActivity(InBoxActivity.class).setup().get();
        waitUntil(() -> count(inbox) == 3 && row(inbox, 2) != null);
        assertEquals("New reward", title(inbox, 1));

        row(inbox, 1).findViewById(R.id.group_inbox).performClick();
        waitUntil(() -> shadowOf(inbox).peekNextStartedActivity() != null);
        Intent reward = shadowOf(inbox).getNextStartedActivity();
        assertEquals(RedeemDetailActivity.class.getName(), reward.getComponent().getClassName());
        // Opening the reward notice must mark notice 3 as read in the backend and post a badge
        // update with isLoad set.
        assertTrue(backend.store.find("notices", "NotificationId", "3").get("Reading").getAsBoolean());
        assertTrue(posted[0].isLoad);
    }

    @Test
    public void readingASecondNoticeOpensThatNotice() throws Exception {
        InBoxActivity inbox = Robolectric.buildActivity(InBoxActivity.class).setup().get();
        waitUntil(() -> count(inbox) == 3 && row(inbox, 2) != null);
        row(inbox, 1).findViewById(R.id.group_inbox).performClick();
        waitUntil(() -> shadowOf(inbox).peekNextStartedActivity() != null);
        // Takes the first intent off the queue, so the next peek sees only the intent from the
        // second click.
        shadowOf(inbox).getNextStartedActivity();

        row(inbox, 0).findViewById(R.id.group_inbox).performClick();
        waitUntil(() -> shadowOf(inbox).peekNextStartedActivity() != null);
        Intent news = shadowOf(inbox).getNextStartedActivity();
        assertEquals("extra_news", news.getStringExtra("extra_type"));
        assertEquals("Double points weekend", news.getStringExtra("extra_title"));
    }

    @Test
    public void removeModeDeletesTheTickedNotices() throws Exception {
        InBoxActivity inbox = Robolectric.buildActivity(InBoxActivity.class).setup().get();
        waitUntil(() -> count(inbox) == 3 && row(inbox, 2) != null);

        // The toolbar's right icon turns on remove mode, which shows the remove button.
        inbox.findCachedView(R.id.inc_toolbar).findViewById(R.id.imgRightIcon).performClick();
        assertEquals(View.VISIBLE, inbox.findCachedView(R.id.btn_inbox_remove).getVisibility());
        // Lets the rows rebind in remove mode before a row's checkbox is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        row(inbox, 0).findViewById(R.id.checkBox_inbox_message_remove).performClick();
        inbox.findCachedView(R.id.btn_inbox_remove).performClick();

        // Ticking row 0 deletes notice 2. The remaining two keep their order: "New reward" first,
        // then "Welcome to MGEN".
        waitUntil(() -> backend.store.find("notices", "NotificationId", "2") == null);
        waitUntil(() -> count(inbox) == 2 && row(inbox, 1) != null);
        assertEquals("New reward", title(inbox, 0));
        assertEquals("Welcome to MGEN", title(inbox, 1));
        assertNull(backend.store.find("notices", "NotificationId", "2"));
    }
}
