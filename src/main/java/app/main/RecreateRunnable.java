/*
 * Recreates the main activity, then marks the My Account item in its bottom navigation.
 * NavigationStateObserver posts it with a 300 ms delay.
 */
package app.main;

import com.valvaria.mgen.R;
import com.valvaria.mgen.customs.BottomNavigation;
import com.valvaria.mgen.ui.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RecreateRunnable implements Runnable {

    public final MainActivity activity;

    public RecreateRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainActivity mainActivity = this.activity;
        String str = MainActivity.Companion.getTAG();
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // recreate is requested before the selection call, which acts on the view the current
        // instance returns from getCachedView.
        mainActivity.recreate();
        ((BottomNavigation) mainActivity.getCachedView(R.id.navigationMain)).setSelectedItemId(R.id.navigationMyAccount);
    }
}
