package com.valvaria.mgen.customs.widget.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.valvaria.mgen.R;

import app.ui.widget.picker.OnValueChangedListener;
import app.ui.widget.picker.PickerAdapter;

/**
 * A wheel of texts: the selected one in the middle row, its neighbours above and below. Dragging
 * turns the wheel and it settles on the nearest row, telling the listener of a new value. With an
 * adapter the wheel holds the adapter's positions (its texts); without one it holds the numbers
 * from the min to the max value.
 */
public class WheelPicker extends View {

    /**
     * The view is this many rows tall. onDraw also draws one extra row above and one below, so
     * rows are present as they slide in during a drag.
     */
    private static final int VISIBLE_ROWS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int selectedColor;
    private final int otherColor;
    private final float rowHeight;
    private PickerAdapter adapter;
    private OnValueChangedListener listener;
    private int minValue;
    private int maxValue;
    /** The selected position (with an adapter) or number (without one). */
    private int current;
    private float dragOffset;
    private float lastY;
    private float downY;
    private int downValue;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        // For example, 18sp at a density of 2 gives about 36px of text and a 79.2px row.
        rowHeight = textSize * 2.2f;
        selectedColor = ContextCompat.getColor(context, R.color.gold_main);
        otherColor = ContextCompat.getColor(context, R.color.gray_120);
    }

    /** Shows the adapter's texts, from its first position to its last; the adapter learns its wheel. */
    public void setAdapter(PickerAdapter adapter) {
        this.adapter = adapter;
        // The adapter must not be null. It is given a reference back to this wheel.
        adapter.picker = this;
        minValue = 0;
        // An empty adapter gives a max of -1. clamp then returns 0, which textAt shows as empty.
        maxValue = adapter.getSize() - 1;
        // The selection is kept and moved into the new range, not reset.
        current = clamp(current);
        requestLayout();
        invalidate();
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        current = clamp(current);
        invalidate();
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        current = clamp(current);
        requestLayout();
        invalidate();
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        this.listener = listener;
    }

    /** The text of the selected row. */
    public String getCurrentItem() {
        return textAt(current);
    }

    /** Selects the row showing the value (through the adapter's indexOfValue, or as a number). */
    public void setValue(String value) {
        // Without an adapter, a value that is not a number throws NumberFormatException. A
        // negative index from the adapter is clamped to the first row. No listener is told of this
        // change.
        current = clamp(adapter != null ? adapter.indexOfValue(value) : Integer.parseInt(value));
        invalidate();
    }

    public void selectValue(String value) {
        setValue(value);
    }

    /** Selects the row at the position, counted from the min value. */
    public void selectIndex(int index) {
        // Counted from the min value: with a min of 10, index 3 selects 13.
        current = clamp(minValue + index);
        invalidate();
    }

    public void setCurrentIndex(int index) {
        selectIndex(index);
    }

    private int clamp(int value) {
        // If max is below min, the min wins.
        return Math.max(minValue, Math.min(maxValue, value));
    }

    private String textAt(int value) {
        // Rows beyond either end are drawn empty.
        if (value < minValue || value > maxValue) {
            return "";
        }
        return adapter != null ? adapter.getText(value) : String.valueOf(value);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        String widest = adapter != null ? adapter.getMaxText() : String.valueOf(maxValue);
        // One row height is added to the widest text as side room.
        int width = (int) (paint.measureText(widest) + rowHeight) + getPaddingLeft() + getPaddingRight();
        int height = (int) (rowHeight * VISIBLE_ROWS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // Shifts the baseline so the text is centred vertically on each row's y.
        float baseline = (paint.descent() + paint.ascent()) / 2f;
        // With 5 rows, half is 3, so seven texts are drawn, from row -3 to row 3.
        int half = VISIBLE_ROWS / 2 + 1;
        for (int row = -half; row <= half; row++) {
            float y = centerY + row * rowHeight + dragOffset;
            // The middle text keeps the selected colour only while the drag is less than half a
            // row.
            paint.setColor(row == 0 && Math.abs(dragOffset) < rowHeight / 2 ? selectedColor : otherColor);
            canvas.drawText(textAt(current + row), centerX, y - baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking the vertical drag away from the wheel.
                getParent().requestDisallowInterceptTouchEvent(true);
                downY = lastY = event.getY();
                downValue = current;
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                // The cast truncates toward zero, so a row turns only after a full row height of
                // drag. Dragging down brings smaller values up.
                int rows = (int) (dragOffset / rowHeight);
                if (rows != 0) {
                    int moved = clamp(current - rows);
                    // Only the rows that were actually turned are taken off the offset. At either
                    // end the leftover drag is then dropped, so the wheel cannot be pulled past
                    // the end.
                    dragOffset -= (current - moved) * rowHeight;
                    current = moved;
                    if ((current == minValue && dragOffset > 0) || (current == maxValue && dragOffset < 0)) {
                        dragOffset = 0;
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Moving less than a quarter of a row counts as a tap: with an 80px row, that is
                // under 20px.
                if (Math.abs(event.getY() - downY) < rowHeight / 4) {
                    // A tap on a row above or below the middle turns the wheel to it.
                    current = clamp(current + Math.round((event.getY() - getHeight() / 2f) / rowHeight));
                } else {
                    // The leftover drag rounds to the nearest row.
                    current = clamp(current - Math.round(dragOffset / rowHeight));
                }
                dragOffset = 0;
                invalidate();
                // The listener is told once per gesture, comparing against the value at
                // touch-down, so rows passed during the drag are never reported.
                settle(downValue);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void settle(int before) {
        if (before != current && listener != null) {
            listener.onValueChanged(this, textAt(before), textAt(current));
        }
    }
}
