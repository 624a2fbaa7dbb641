/*
 * Brings a dots indicator in line with its pager. It grows or shrinks the dot list to the page
 * count, refreshes the dots, and sets the dots before the current page to the base dot size. When
 * the pager has pages, it then swaps in a new range tracker as the page-change listener.
 */
package app.core.util;

import android.view.View;

import com.valvaria.mgen.customs.BaseDotsIndicator;

import kotlin.jvm.internal.Intrinsics;

public final class DotsRefreshRunnable implements Runnable {
    @Override
    public final void run() {
        BaseDotsIndicator owner = indicator;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        if (owner.dots.size() < owner.pager.getCount()) {
            // With 3 dots and 5 pages, count is 2, and addDot runs with indices 0 and 1.
            int count = owner.pager.getCount() - owner.dots.size();

            for (int i = 0; i < count; i++) {
                owner.addDot(i);
            }
        } else if (owner.dots.size() > owner.pager.getCount()) {
            int count = owner.dots.size() - owner.pager.getCount();

            for (int i = 0; i < count; i++) {
                owner.removeDot(i);
            }
        }

        owner.refreshDots();
        // With current item 2, only dots 0 and 1 get their width set.
        int count = owner.pager.getCurrentItem();

        for (int j = 0; j < count; j++) {
            View dot = owner.dots.get(j);
            Intrinsics.checkNotNullExpressionValue(dot, "dots[i]");
            owner.setDotWidth(dot, ((int) owner.dotSize));
        }

        if (owner.pager.isNotEmpty()) {
            // Removes the previous listener before adding the new tracker, then feeds the tracker
            // the current page at zero offset right away.
            owner.pager.removeOnPageChangeListener();
            RangeTracker tracker = owner.createRangeTracker();
            owner.pager.addOnPageChangeListener(tracker);
            tracker.onPageScrolled(owner.pager.getCurrentItem(), 0.0F);
        }

    }
    public DotsRefreshRunnable(BaseDotsIndicator indicator) {
        super();
        this.indicator = indicator;
    }

    public final BaseDotsIndicator indicator;
}
