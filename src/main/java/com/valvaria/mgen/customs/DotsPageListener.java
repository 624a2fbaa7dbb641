/*
 * Feeds scroll progress from a classic ViewPager into a RangeTracker, the same way the ViewPager2
 * callback does, while accepting and ignoring page-selection and scroll-state events.
 */
package com.valvaria.mgen.customs;

import androidx.viewpager.widget.ViewPager;

import app.core.util.RangeTracker;

public final class DotsPageListener implements ViewPager.OnPageChangeListener {
    public final RangeTracker tracker;

    public DotsPageListener(
            RangeTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onPageSelected(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
        tracker.onPageScrolled(i, f);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
