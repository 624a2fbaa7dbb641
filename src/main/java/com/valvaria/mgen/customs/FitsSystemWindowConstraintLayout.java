/*
 * Constraint layout that can paint its own backdrop behind the status bar. When built with
 * fitsSystemWindows set, it installs an insets listener, sets system UI visibility flags and reads
 * a theme drawable as the default backdrop; otherwise there is no backdrop. onDraw fills a strip
 * across the top with that drawable, as tall as the top inset in lastInsets, and only while
 * drawStatusBar is true.
 */
package com.valvaria.mgen.customs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.core.util.FitsSystemWindowsListener;

import java.util.HashMap;
import java.util.Map;

public final class FitsSystemWindowConstraintLayout extends ConstraintLayout {

    public final Map<View, int[]> originalPaddings = new HashMap<>();

    public Drawable statusBarBackground;

    public boolean drawStatusBar;

    public WindowInsetsCompat lastInsets;

    public final Drawable getStatusBarBackgroundDrawable() {
        return this.statusBarBackground;
    }

    public final void setStatusBarBackground(Drawable bg) {
        this.statusBarBackground = bg;
        // Invalidating schedules a redraw so the next onDraw paints the strip with the new
        // drawable.
        this.invalidate();
    }

    public final void setStatusBarBackgroundColor(int color) {
        this.statusBarBackground = (Drawable) (new ColorDrawable(color));
        this.invalidate();
    }

    /**
     * A resource id of 0 clears the backdrop instead of loading a drawable, so onDraw stops
     * painting the strip.
     */
    public final void setStatusBarBackground(int resId) {
        Drawable drawable;
        if (resId != 0) {
            drawable = ContextCompat.getDrawable(this.getContext(), resId);
        } else {
            drawable = (Drawable) null;
        }

        this.setStatusBarBackground(drawable);
    }

    public FitsSystemWindowConstraintLayout(Context context) {
        this(context, (AttributeSet) null);
    }

    public FitsSystemWindowConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        if (this.getFitsSystemWindows()) {
            ViewCompat.setOnApplyWindowInsetsListener(this, new FitsSystemWindowsListener());
            this.setSystemUiVisibility(1280);
            // Only one attribute is requested, so index 0 below reads that attribute's drawable,
            // and the finally block recycles the TypedArray even if the read throws.
            TypedArray a = context.obtainStyledAttributes(new int[]{16843827});
            try {
                this.statusBarBackground = a.getDrawable(0);
            } finally {
                a.recycle();
            }
        } else {
            this.statusBarBackground = null;
        }

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.drawStatusBar && this.statusBarBackground != null) {
            int inset = 0;
            WindowInsetsCompat insets = this.lastInsets;
            if (insets != null) {
                inset = insets.getSystemWindowInsetTop();
            }

            // Nothing is drawn when no insets are stored yet or the top inset is zero; for
            // example, a 63-pixel inset on a 1080-wide view sets the bounds to (0, 0, 1080, 63).
            if (inset > 0) {
                Drawable background = this.statusBarBackground;
                background.setBounds(0, 0, this.getWidth(), inset);
                if (canvas != null) {
                    background = this.statusBarBackground;
                    background.draw(canvas);
                }
            }
        }

    }
}
