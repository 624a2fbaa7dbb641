/*
 * Drives MainActivity's search tab against the backend that AppTestSupport starts. It covers
 * listing the server's rewards, narrowing them by a typed word and a category chip, changing the
 * sort, paging on scroll and opening a reward's detail. setUp selects the search item in the
 * bottom navigation and waits until pager page 1's holder fragment has a SearchFragment in
 * holderFrame. Each test then waits on the adapter's contents, because results arrive from HTTP
 * calls. tearDown empties the static selected category and resets app state.
 */
package app.renew.repository;

import static com.valvaria.mgen.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valvaria.mgen.AppTestSupport;
import com.valvaria.mgen.R;
import com.valvaria.mgen.customs.BottomNavigation;
import com.valvaria.mgen.customs.widget.picker.WheelPicker;
import com.valvaria.mgen.ui.main.MainActivity;
import com.valvaria.mgen.ui.redeem.RedeemDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.common.AppConfig;
import app.core.base.selectable.ListItem;
import app.dialog.picker.SortPickerDialog;
import app.model.RewardItem;
import standin.AppReset;

@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {

    /**
     * Set in setUp. The tests read its adapter, scroll listener, sortType and categoryKey fields
     * directly.
     */
    private SearchFragment search;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startBackend();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigation) main.findViewById(R.id.navigationMain)).setSelectedItemId(R.id.navigationSearch);
        Fragment holder = MainActivity.pagerAdapter.getFragment(1);
        // The child fragment is attached only after the main looper runs, so setUp waits before
        // looking it up.
        waitUntil(() -> holder.getChildFragmentManager().findFragmentById(R.id.holderFrame) != null);
        search = (SearchFragment) holder.getChildFragmentManager().findFragmentById(R.id.holderFrame);
    }

    @After
    public void tearDown() {
        // selectedCategoryKey is a static field, so it is emptied here so the next test starts
        // with no category.
        AppConfig.selectedCategoryKey = "";
        AppReset.reset();
    }

    /**
     * Keeps only RewardItem rows, so other ListItem kinds in the adapter do not count as results.
     */
    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (ListItem item : search.seeAllAdapter.getItems()) {
            if (item instanceof RewardItem) {
                titles.add(((RewardItem) item).getTitle());
            }
        }
        return titles;
    }

    /**
     * Sets the text of the field inside the included search bar. The tests then wait for the list
     * that text brings.
     */
    private void type(String text) {
        ((EditText) search.findCachedView(R.id.inc_search).findViewById(R.id.ed_search_list)).setText(text);
    }

    /**
     * Opens the sort picker from the right icon and waits until its dialog has a view. It then
     * turns the wheel to the position and confirms. Per the sort test, positions 0, 1 and 2 give
     * sortType 1, 3 and 4.
     */
    private void sortBy(int position) throws InterruptedException {
        ((ImageView) search.findCachedView(R.id.imgRightIcon)).performClick();
        waitUntil(() -> search.sortPickerDialog != null && search.sortPickerDialog.getView() != null);
        SortPickerDialog picker = search.sortPickerDialog;
        ((WheelPicker) picker.findCachedView(R.id.wp_sex)).setCurrentIndex(position);
        picker.findCachedView(R.id.btnConfirm).performClick();
    }

    @Test
    public void theTabListsTheServersRewardsNarrowedByAWordAndACategory() throws Exception {
        // The first page holds ten rewards, newest first.
        waitUntil(() -> titles().size() == 10);
        assertEquals("newest first", "MGEN T-shirt", titles().get(0));

        // "voucher" leaves four results. Chip position 3 is TRAVEL, which narrows them to one.
        type("voucher");
        waitUntil(() -> titles().size() == 4);
        RecyclerView chips = (RecyclerView) search.findCachedView(R.id.recycler_view_category);
        // The chips are the ALL entry and the server's categories FOOD, SHOP, TRAVEL.
        chips.findViewHolderForAdapterPosition(3).itemView.performClick();
        waitUntil(() -> titles().size() == 1);
        assertEquals("Spa voucher", titles().get(0));
        assertEquals("TRAVEL", search.categoryKey);

        type("nothing like this");
        // With no match, the adapter holds a single row of view type 2 and no rewards.
        waitUntil(() -> search.seeAllAdapter.getItemCount() == 1 && search.seeAllAdapter.getItemViewType(0) == 2);
    }

    @Test
    public void sortPositionsAskForNewestFewestAndMostPoints() throws Exception {
        waitUntil(() -> titles().size() == 10);

        // Each position must change both the first title and sortType. Position 1 puts the
        // fewest-points reward first, and position 2 puts the most-points reward first.
        sortBy(1);
        waitUntil(() -> titles().size() == 10 && "Ice cream cup".equals(titles().get(0)));
        assertEquals(3, search.sortType);
        sortBy(2);
        waitUntil(() -> titles().size() == 10 && "Wireless earbuds".equals(titles().get(0)));
        assertEquals(4, search.sortType);
        sortBy(0);
        waitUntil(() -> titles().size() == 10 && "MGEN T-shirt".equals(titles().get(0)));
        assertEquals(1, search.sortType);
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageAndANewSearchStartsAtPageOne() throws Exception {
        waitUntil(() -> titles().size() == 10);
        RecyclerView list = (RecyclerView) search.findCachedView(R.id.recycler_view);

        // Scrolling far past the end loads page 2, which adds two rows to the first ten.
        list.scrollBy(0, 100000);
        waitUntil(() -> titles().size() == 12);
        assertEquals(2, search.endlessScrollListener.currentPage);

        // Three characters typed at once: the request is still for page 1, not page 3.
        type("set");
        // The new word gives two results, and the listener's page is back at 1.
        waitUntil(() -> titles().size() == 2);
        assertEquals(1, search.endlessScrollListener.currentPage);
    }

    @Test
    public void aTappedResultOpensThatRewardsDetail() throws Exception {
        waitUntil(() -> titles().size() == 10);
        RecyclerView list = (RecyclerView) search.findCachedView(R.id.recycler_view);
        assertEquals("Bakery set", titles().get(2));
        // The third row must be bound before its group_list view can be clicked.
        list.scrollToPosition(2);
        waitUntil(() -> list.findViewHolderForAdapterPosition(2) != null);

        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.group_list).performClick();
        Intent detail = null;
        // Drains every started intent and keeps the one for RedeemDetailActivity, skipping intents
        // for any other component.
        for (Intent started = shadowOf(search.requireActivity()).getNextStartedActivity(); started != null;
                started = shadowOf(search.requireActivity()).getNextStartedActivity()) {
            if (started.getComponent() != null && RedeemDetailActivity.class.getName().equals(started.getComponent().getClassName())) {
                detail = started;
            }
        }
        // The detail screen gets the type, the reward code and the title as extras.
        assertEquals("extra_reward", detail.getStringExtra("extra_type"));
        assertEquals("RW-FOOD-03", detail.getStringExtra("extra_param"));
        assertEquals("Bakery set", detail.getStringExtra("extra_title"));
    }
}
