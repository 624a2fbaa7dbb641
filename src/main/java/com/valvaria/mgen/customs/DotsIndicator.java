/*
 * Shows one round dot per page in a horizontal LinearLayout and colours the current page's dot
 * with the selected colour. BaseDotsIndicator calls addDot, removeDot and refreshDotColor to keep
 * the dots in step with the pager. The tracker from createRangeTracker widens the dot that is
 * leaving and the dot that is arriving as the pager scrolls, and blends their colours. The dots
 * list and linearLayout's children must stay the same length and order, so that list index i is
 * page i.
 */
package com.valvaria.mgen.customs;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tbuonomo.viewpagerdotsindicator.DotsGradientDrawable;

import app.core.util.DotsClickListener;
import app.core.util.RangeTracker;

/**
 * Round dots; the dot of the current page is wider and takes the selected colour, growing and
 * shrinking with the scroll (the DotsIndicator of com.tbuonomo:dotsindicator).
 */
public final class DotsIndicator extends BaseDotsIndicator {
    /**
     * At offset 0 the selected dot is this many dot sizes wide; with dotSize 16 that is 40 pixels.
     */
    public static final float DEFAULT_WIDTH_FACTOR = 2.5f;

    private final LinearLayout linearLayout;
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    /**
     * Starts as DEFAULT_POINT_COLOR and is replaced only by the selectedDotColor XML attribute.
     */
    public int selectedDotColor = DEFAULT_POINT_COLOR;

    public DotsIndicator(Context context) {
        this(context, null);
    }

    public DotsIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotsIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(linearLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Views built in code pass null attrs and keep the default selected colour.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, com.tbuonomo.viewpagerdotsindicator.R.styleable.DotsIndicator);
            selectedDotColor = a.getColor(com.tbuonomo.viewpagerdotsindicator.R.styleable.DotsIndicator_selectedDotColor, DEFAULT_POINT_COLOR);
            a.recycle();
        }
    }

    @Override
    public void addDot(int index) {
        // Inflated against this view for its layout params but not attached; linearLayout adds it
        // at the end of addDot.
        View dot = LayoutInflater.from(getContext()).inflate(com.tbuonomo.viewpagerdotsindicator.R.layout.dot_layout, this, false);
        ImageView imageView = dot.findViewById(com.tbuonomo.viewpagerdotsindicator.R.id.dot);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
        // Fixes the dot's own layout direction to left-to-right whatever the locale.
        dot.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        params.width = (int) dotSize;
        params.height = (int) dotSize;
        // The spacing goes on both sides of each dot, so two neighbouring dots sit 2 × dotsSpacing
        // apart.
        params.setMargins((int) dotsSpacing, 0, (int) dotsSpacing, 0);
        DotsGradientDrawable background = new DotsGradientDrawable();
        background.setCornerRadius(dotsCornerRadius);
        // Without a pager every new dot gets the plain dotsColor.
        background.setColor(pager != null && pager.getCurrentItem() == index ? selectedDotColor : dotsColor);
        imageView.setBackground(background);
        dot.setOnClickListener(new DotsClickListener(this, index));
        // The ImageView, not the inflated wrapper, goes into dots, because the tracker resizes and
        // recolours that view.
        dots.add(imageView);
        linearLayout.addView(dot);
    }

    @Override
    public void removeDot(int index) {
        // The index is ignored and the last dot is always dropped, from the layout and from dots
        // alike, so the two stay aligned.
        linearLayout.removeViewAt(linearLayout.getChildCount() - 1);
        dots.remove(dots.size() - 1);
    }

    @Override
    public void refreshDotColor(int index) {
        ImageView dot = dots.get(index);
        // Only gradient backgrounds are recoloured; the dot is still invalidated either way.
        if (dot.getBackground() instanceof DotsGradientDrawable) {
            DotsGradientDrawable background = (DotsGradientDrawable) dot.getBackground();
            // With no pager, page 0 counts as current.
            int current = pager != null ? pager.getCurrentItem() : 0;
            background.setColor(index == current ? selectedDotColor : dotsColor);
        }
        dot.invalidate();
    }

    @Override
    public RangeTracker createRangeTracker() {
        return new RangeTracker() {
            @Override
            public void updatePages(int selectedPosition, int nextPosition, float offset) {
                ImageView selectedDot = dots.get(selectedPosition);
                // Shrinks from 2.5 to 1 dot size as offset goes from 0 to 1: with dotSize 10 and
                // offset 0.4, 10 + 10 × 1.5 × 0.6 = 19.
                setDotWidth(selectedDot, (int) (dotSize + dotSize * (DEFAULT_WIDTH_FACTOR - 1) * (1 - offset)));
                // A next position outside the dots (for example -1 at an edge) resizes only the
                // selected dot and skips the colour blend.
                if (nextPosition >= 0 && nextPosition < dots.size()) {
                    ImageView nextDot = dots.get(nextPosition);
                    setDotWidth(nextDot, (int) (dotSize + dotSize * (DEFAULT_WIDTH_FACTOR - 1) * offset));
                    DotsGradientDrawable selectedBackground = (DotsGradientDrawable) selectedDot.getBackground();
                    DotsGradientDrawable nextBackground = (DotsGradientDrawable) nextDot.getBackground();
                    // When both colours are equal the blend would change nothing, so it is
                    // skipped.
                    if (selectedDotColor != dotsColor) {
                        // ArgbEvaluator mixes each channel by offset; at 0.5 both dots sit halfway
                        // between the two colours, moving in opposite directions.
                        int selectedColor = (Integer) argbEvaluator.evaluate(offset, selectedDotColor, dotsColor);
                        int nextColor = (Integer) argbEvaluator.evaluate(offset, dotsColor, selectedDotColor);
                        nextBackground.setColor(nextColor);
                        selectedBackground.setColor(selectedColor);
                    }
                }
                invalidate();
            }

            @Override
            public void deactivatePage(int position) {
                // Puts a page that is no longer in the scroll back to one dot size and its resting
                // colour.
                setDotWidth(dots.get(position), (int) dotSize);
                refreshDotColor(position);
            }

            @Override
            public int getCount() {
                return dots.size();
            }
        };
    }
}
