/*
 * Scroll container that calls its listener once each time the bottom of its last child comes into
 * view, and rearms after the user scrolls back up.
 */
package com.valvaria.mgen.customs;

import android.content.Context;
import android.view.View;

import androidx.core.widget.NestedScrollView;

public final class EndDetectingScrollView extends NestedScrollView
{
    public boolean canNotifyEnd = true;
    public ScrollEndListener listener;

    public EndDetectingScrollView(Context _context) {
        super(_context);
    }

    @Override
    public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        View view = getChildAt(getChildCount() - 1);
        int diff = (view.getBottom() - (getHeight() + getScrollY()));

        // diff is how far the last child's bottom lies below the visible bottom; for example, a
        // child bottom of 1000, a height of 400 and a scrollY of 600 give 0, so the end counts as
        // reached.
        if( diff <= 0 )
        {
            if (canNotifyEnd)
            {
                canNotifyEnd = false;
                if(listener != null)
                    listener.onScrollEnd();
            }
        }
        else
          canNotifyEnd = true;

    }

    public final void setScrollEndingListener(ScrollEndListener _l)
    {
        listener = _l;
    }

    public interface ScrollEndListener
    {
        void onScrollEnd();
    }
}
