/*
 * Turns a scroll position into the pair of adjacent pages it lies between and passes that pair and
 * the fractional offset to updatePages. It then deactivates pages that are no longer in the pair.
 * fromIndex and toIndex hold the previous pair and stay -1 until a valid scroll arrives.
 */
package app.core.util;

import java.util.Iterator;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public abstract class RangeTracker {
    public int fromIndex = -1;
    public int toIndex = -1;

    public abstract void deactivatePage(int i2);

    public abstract int getCount();

    public final void onPageScrolled(int i2, float f2) {
        float position = i2 + f2;
        float lastIndex = getCount() - 1;
        // Stay just below the last page so that a following page exists.
        if (position == lastIndex) {
            position = lastIndex - 1.0E-4f;
        }
        // Truncation gives the left page: with 5 pages, page 1 at offset 0.25 gives pages 1 and 2
        // with fraction 0.25.
        int i3 = (int) position;
        int i4 = i3 + 1;
        // With a single page the right index passes the last index, so nothing is updated and the
        // stored pair stays as it was.
        if (i4 <= lastIndex && i3 != -1) {
            updatePages(i3, i4, position % 1.0f);
            int i5 = this.fromIndex;
            if (i5 != -1) {
                // On a forward scroll, pages from the old fromIndex up to, but not including, the
                // new left index are deactivated.
                if (i3 > i5) {
                    Iterator it = RangesKt.until(i5, i3).iterator();
                    while (it.hasNext()) {
                        deactivatePage(((IntIterator) it).nextInt());
                    }
                }
                int i6 = this.toIndex;
                if (i4 < i6) {
                    deactivatePage(i6);
                    Iterator it2 = new IntRange(i4 + 1, this.toIndex).iterator();
                    while (it2.hasNext()) {
                        deactivatePage(((IntIterator) it2).nextInt());
                    }
                }
            }
            this.fromIndex = i3;
            this.toIndex = i4;
        }
    }

    public abstract void updatePages(int i2, int i3, float f2);
}
