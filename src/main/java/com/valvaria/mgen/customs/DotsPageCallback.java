/*
 * Forwards ViewPager2 scroll progress to a shared RangeTracker, passing only the page position and
 * the fractional offset and dropping the pixel offset.
 */
package com.valvaria.mgen.customs;

import androidx.viewpager2.widget.ViewPager2;

import app.core.util.RangeTracker;

public final class DotsPageCallback extends ViewPager2.OnPageChangeCallback {

    public final RangeTracker tracker;

    public DotsPageCallback(RangeTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        tracker.onPageScrolled(position, positionOffset);
    }
}
