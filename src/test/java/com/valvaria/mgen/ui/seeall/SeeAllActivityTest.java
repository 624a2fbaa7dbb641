/*
 * Tests the home tab's "see all" buttons. The main screen is built, the home fragment is found
 * inside the first pager page, and the test waits until its section list has loaded. seeAll then
 * taps a section's button and builds SeeAllActivity from the intent that was started. The checks
 * cover the title, the item count, the first row, and the detail screen a row opens. The backend
 * is started before each test and AppReset runs after it.
 */
package com.valvaria.mgen.ui.seeall;

import static com.valvaria.mgen.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valvaria.mgen.AppTestSupport;
import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.main.MainActivity;
import com.valvaria.mgen.ui.redeem.RedeemDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.membership.home.HomeFragment;
import standin.AppReset;

@RunWith(RobolectricTestRunner.class)
public class SeeAllActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        AppReset.reset();
    }

    /** Taps "see all" on the home section at position and opens the screen it starts. */
    private static SeeAllActivity seeAll(MainActivity main, HomeFragment home, int position) throws InterruptedException {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, which
        // would throw here.
        RecyclerView sections = (RecyclerView) home.findCachedView(R.id.recycler_view_list);
        sections.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.btn_my_reward).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SeeAllActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SeeAllActivity.class, intent).setup().get();
    }

    private static int count(SeeAllActivity activity) {
        // Counts the adapter's items, which can exist before any row is laid out; that is why the
        // first test also waits for row 0.
        return activity.adapterSeeAll.getItems().size();
    }

    private static View row(SeeAllActivity activity, int position) {
        // Null until the row at that position has been laid out.
        return ((RecyclerView) activity.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void seeAllOnTheHomeTabListsTheSectionsRewardsAndTheNews() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first pager page is a holder fragment; HomeFragment sits in its child fragment
        // manager under R.id.holderFrame.
        Fragment holder = MainActivity.pagerAdapter.getFragment(0);
        HomeFragment home = (HomeFragment) holder.getChildFragmentManager().findFragmentById(R.id.holderFrame);
        // The sections load asynchronously; the test waits until the list holds six of them.
        waitUntil(() -> {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) home.findCachedView(R.id.recycler_view_list)).getAdapter();
            return adapter != null && adapter.getItemCount() == 6;
        });

        // Section 1 opens the "Food & drink" rewards with five items; section 4 opens the news
        // with two.
        SeeAllActivity rewards = seeAll(main, home, 1);
        waitUntil(() -> count(rewards) == 5 && row(rewards, 0) != null);
        assertEquals("Food & drink", ((TextView) rewards.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("Ice cream cup", ((TextView) row(rewards, 0).findViewById(R.id.tv_title)).getText().toString());
        // Tapping a row's group opens the reward detail, with the reward's code passed as
        // extra_param.
        row(rewards, 0).findViewById(R.id.group_list).performClick();
        Intent detail = shadowOf(rewards).getNextStartedActivity();
        assertEquals(RedeemDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("RW-FOOD-04", detail.getStringExtra("extra_param"));

        // The same main activity is reused; its first started intent was already taken by the
        // earlier seeAll, so this one reads the new start.
        SeeAllActivity news = seeAll(main, home, 4);
        waitUntil(() -> count(news) == 2);
        assertEquals("News", ((TextView) news.findViewById(R.id.txtTitle)).getText().toString());
    }
}
