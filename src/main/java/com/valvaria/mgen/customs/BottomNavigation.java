package com.valvaria.mgen.customs;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The main screen's bottom bar: a Material BottomNavigationView holding the tab menu (its first
 * child is the BottomNavigationMenuView, whose item views carry the menu item ids).
 */
public class BottomNavigation extends BottomNavigationView {

    public BottomNavigation(Context context) {
        super(context);
    }

    public BottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Every constructor passes straight through, so the bar can be inflated from XML or built in
     * code.
     */
    public BottomNavigation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
