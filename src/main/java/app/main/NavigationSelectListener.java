/*
 * Passes each bottom-navigation selection event to MainActivity's static setupNavigation$lambda12
 * along with the owning activity and the chosen item.
 */
package app.main;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.valvaria.mgen.ui.main.MainActivity;

public final class NavigationSelectListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    public final MainActivity activity;

    public NavigationSelectListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // com.google.android.material.bottomnavigation.BottomNavigationView.OnNavigationItemSelectedListener
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        MainActivity.setupNavigation$lambda12(this.activity, menuItem);
        // Returning true makes the navigation view show the item as selected, whatever the
        // delegate did.
        return true;
    }
}
