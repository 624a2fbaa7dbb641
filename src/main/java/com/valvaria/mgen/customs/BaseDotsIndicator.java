/*
 * Base view for a row of page dots driven by a ViewPager. setViewPager wraps the pager in a Pager
 * and watches its adapter. Attaching to a window and any adapter change each post a
 * DotsRefreshRunnable on the UI thread. Subclasses supply how dots are added, removed and
 * coloured, and the RangeTracker handed to the pager's page-change listener. The dot size,
 * spacing, corner radius, colour and clickability come from XML attributes or from defaults.
 */
package com.valvaria.mgen.customs;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import app.core.util.DotsRefreshRunnable;
import app.core.util.RangeTracker;

/**
 * Dots under a pager, one per page, after the dots indicator of com.tbuonomo:dotsindicator (its
 * attributes, dot layout and drawable are used). The pager is reached through {@link Pager}; the
 * page scroll reaches the dots through a {@link RangeTracker}.
 */
public abstract class BaseDotsIndicator extends FrameLayout {
    public static final int DEFAULT_POINT_COLOR = Color.CYAN;

    /** The pager the dots follow. */
    public interface Pager {
        boolean isNotEmpty();

        int getCurrentItem();

        int getCount();

        void setCurrentItem(int item, boolean smoothScroll);

        void removeOnPageChangeListener();

        void addOnPageChangeListener(RangeTracker tracker);
    }

    /**
     * Dot views indexed by page; refreshDots colours each index in this list.
     */
    public final ArrayList<ImageView> dots = new ArrayList<>();
    public Pager pager;
    public boolean dotsClickable = true;
    public int dotsColor = DEFAULT_POINT_COLOR;
    public float dotSize;
    public float dotsCornerRadius;
    public float dotsSpacing;

    public BaseDotsIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults before attributes: a 16dp dot, half that as corner radius so the dot is round,
        // and 4dp spacing. At a density of 2 that is 32px, 16px and 8px.
        dotSize = dpToPx(16);
        dotsCornerRadius = dotSize / 2f;
        dotsSpacing = dpToPx(4);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, com.tbuonomo.viewpagerdotsindicator.R.styleable.DotsIndicator);
            dotsColor = a.getColor(com.tbuonomo.viewpagerdotsindicator.R.styleable.DotsIndicator_dotsColor, DEFAULT_POINT_COLOR);
            dotSize = a.getDimension(com.tbuonomo.viewpagerdotsindicator.R.styleable.DotsIndicator_dotsSize, dotSize);
            dotsCornerRadius = a.getDimension(com.tbuonomo.viewpagerdotsindicator.R.styleable.DotsIndicator_dotsCornerRadius, dotsCornerRadius);
            dotsSpacing = a.getDimension(com.tbuonomo.viewpagerdotsindicator.R.styleable.DotsIndicator_dotsSpacing, dotsSpacing);
            dotsClickable = a.getBoolean(com.tbuonomo.viewpagerdotsindicator.R.styleable.DotsIndicator_dotsClickable, true);
            // A TypedArray must be recycled once it has been read.
            a.recycle();
        }
    }

    public abstract void addDot(int index);

    public abstract void removeDot(int index);

    public abstract void refreshDotColor(int index);

    /** The scroll tracker that resizes and recolours the dots while the pager moves. */
    public abstract RangeTracker createRangeTracker();

    public final boolean getDotsClickable() {
        return dotsClickable;
    }

    public final Pager getPager() {
        return pager;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postRefresh();
    }

    /** Brings the dots in line with the pager once the view is laid out. */
    public final void postRefresh() {
        // Without a pager there is nothing to match, so no refresh is posted.
        if (pager == null) {
            return;
        }
        // Posting defers the refresh to the UI thread's queue instead of running it inside this
        // call.
        post(new DotsRefreshRunnable(this));
    }

    /** Gives every dot the colour of its state. */
    public final void refreshDots() {
        for (int i = 0; i < dots.size(); i++) {
            refreshDotColor(i);
        }
    }

    public final void setDotWidth(View dot, int width) {
        // Only the width changes. The dot must already have layout params, and requestLayout makes
        // the new width take effect.
        ViewGroup.LayoutParams params = dot.getLayoutParams();
        params.width = width;
        dot.requestLayout();
    }

    protected final float dpToPx(float dp) {
        // For example, 16dp at density 3 is 48px.
        return getContext().getResources().getDisplayMetrics().density * dp;
    }

    public final void setViewPager(final ViewPager viewPager) {
        // The adapter is needed here because the observer below is registered on it.
        if (viewPager.getAdapter() == null) {
            throw new IllegalStateException("Set the ViewPager's adapter before the dots indicator.");
        }
        viewPager.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                // Any data change, such as pages being added or removed, posts another refresh.
                postRefresh();
            }
        });
        pager = new Pager() {
            // Kept so that removeOnPageChangeListener can detach the listener this pager added.
            private ViewPager.OnPageChangeListener listener;

            @Override
            public boolean isNotEmpty() {
                return getCount() > 0;
            }

            @Override
            public int getCurrentItem() {
                return viewPager.getCurrentItem();
            }

            @Override
            public int getCount() {
                // Reports 0 pages if the adapter is later removed.
                return viewPager.getAdapter() != null ? viewPager.getAdapter().getCount() : 0;
            }

            @Override
            public void setCurrentItem(int item, boolean smoothScroll) {
                viewPager.setCurrentItem(item, smoothScroll);
            }

            @Override
            public void removeOnPageChangeListener() {
                // Does nothing before a listener has been added.
                if (listener != null) {
                    viewPager.removeOnPageChangeListener(listener);
                }
            }

            @Override
            public void addOnPageChangeListener(RangeTracker tracker) {
                listener = new DotsPageListener(tracker);
                viewPager.addOnPageChangeListener(listener);
            }
        };
        // First refresh, for the pages already in the adapter.
        postRefresh();
    }
}
