/*
 * Moves the main screen to a requested tab when a MainPosition event arrives. Depending on the
 * position, it swaps the main fragment, changes the bottom navigation's selected item, posts a
 * coupon event or schedules a recreation of the activity.
 */
package app.main;

import android.os.Handler;

import androidx.fragment.app.FragmentTransaction;

import com.valvaria.mgen.R;
import com.valvaria.mgen.customs.BottomNavigation;
import com.valvaria.mgen.ui.main.MainActivity;

import app.encrypt.model.MainPosition;
import app.encrypt.model.RxBusMyCoupon;
import app.coupon.MyRewardFragment;
import app.membership.home.HomeFragment;
import app.common.EventBus;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationStateObserver implements Consumer {

    public final MainActivity activity;

    public NavigationStateObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        MainActivity mainActivity = this.activity;
        MainPosition mainPosition = (MainPosition) obj;
        String str = MainActivity.Companion.getTAG();
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Integer num = mainPosition.position;
        if (num != null && num.intValue() == 0) {
            // Positions 0 and 3 replace the main fragment themselves, while position 1 only
            // changes the selected item. A null position, position 2 and any unmatched value reach
            // the last branch, which only selects Home.
            FragmentTransaction beginTransaction = mainActivity.getSupportFragmentManager().beginTransaction();
            beginTransaction.replace(R.id.fl_main_layout, new HomeFragment());
            beginTransaction.commit();
            ((BottomNavigation) mainActivity.getCachedView(R.id.navigationMain)).setSelectedItemId(R.id.navigationHome);
        } else if (num != null && num.intValue() == 1) {
            ((BottomNavigation) mainActivity.getCachedView(R.id.navigationMain)).setSelectedItemId(R.id.navigationSearch);
        } else if (num != null && num.intValue() == 3) {
            // Position 3 swaps in MyRewardFragment and marks the coupon item, then posts
            // RxBusMyCoupon(true) after the screen change.
            FragmentTransaction beginTransaction2 = mainActivity.getSupportFragmentManager().beginTransaction();
            beginTransaction2.replace(R.id.fl_main_layout, new MyRewardFragment());
            beginTransaction2.commit();
            ((BottomNavigation) mainActivity.getCachedView(R.id.navigationMain)).setSelectedItemId(R.id.navigationCoupon);
            EventBus.post(new RxBusMyCoupon(true));
        } else if (num != null && num.intValue() == 4) {
            // Position 4 waits 300 ms before RecreateRunnable runs. The no-argument Handler binds
            // to the current thread's Looper, so this event must arrive on a thread that has one.
            new Handler().postDelayed(new RecreateRunnable(mainActivity), 300L);
        } else {
            ((BottomNavigation) mainActivity.getCachedView(R.id.navigationMain)).setSelectedItemId(R.id.navigationHome);
        }
    }
}
