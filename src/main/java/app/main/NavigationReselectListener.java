/*
 * Passes each bottom-navigation reselect event, with the reselected item, to MainActivity's static
 * setupNavigation$lambda13 along with the owning activity.
 */
package app.main;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.valvaria.mgen.ui.main.MainActivity;

public final class NavigationReselectListener implements BottomNavigationView.OnNavigationItemReselectedListener {

    public final MainActivity activity;

    public NavigationReselectListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // com.google.android.material.bottomnavigation.BottomNavigationView.OnNavigationItemReselectedListener
    public final void onNavigationItemReselected(MenuItem menuItem) {
        // The activity is the only state held, so one instance can serve every reselect on that
        // navigation view.
        MainActivity.setupNavigation$lambda13(this.activity, menuItem);
    }
}
