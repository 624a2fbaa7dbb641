/*
 * Builds a composite text field by inflating a layout into this FrameLayout and wiring up its
 * EditText, title, error line, start icon and end icon. Construction reads XML attributes into the
 * public fields, then setup applies them to the child views and registers this object as the text,
 * focus and click listener. endIconMode decides what the end icon does. In mode 0 it appears only
 * while there is text and clears the text on tap when no error is shown. In mode 1 it is always
 * visible, and a tap on it or on the field runs performClick and focuses the field instead of
 * typing. setError and clearError flip hasError, and colour and click handling check it first;
 * every child lookup goes through findCachedView.
 */
package com.valvaria.mgen.customs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valvaria.mgen.R;

import app.core.util.AllowPatternFilter;
import app.core.util.ClearTextClickListener;
import app.core.util.RejectPatternFilter;
import app.core.util.WhitespaceFilter;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Text field with an optional title, hint, end icon and an error line below it.
 */

public final class UltimateEditText extends FrameLayout implements TextWatcher, View.OnFocusChangeListener, View.OnClickListener {

    public final Context context;
    /**
     * Defaults to true; false makes setup disable the EditText.
     */
    public boolean  enabled;
    public boolean  iconGone;
    /**
     * Passed straight to EditText.setGravity; it is 0 when no attributes are given.
     */
    public int  gravity;
    public boolean hasStartIcon = false;
    public String   hint;
    public int      inputType;
    /**
     * 0 means setup installs no length filter.
     */
    public int maxLength;
    public String title;
    // 0: end icon clears the text, 1: end icon opens a dropdown
    public int endIconMode =0;
    /**
     * Set only by setError and cleared only by clearError, both through compareAndSet, so the
     * error line changes only on a real transition.
     */
    public AtomicBoolean hasError;
    public static final int DEFAULT_VALUE = 0;

    /**
     * Views keyed by id, filled lazily by findCachedView.
     */
    public  Map<Integer, View> viewCache =new LinkedHashMap();

    /**
     * Mask 6 sets bits 2 and 4, so the delegate constructor drops the attributes and uses defStyle
     * 0.
     */
    public UltimateEditText(Context context) {
        this(context, null, 0, 6);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Mask 4 keeps the given attributes but forces defStyle to 0.
     */
    public UltimateEditText(Context context, AttributeSet attributeSet) {

        this(context, attributeSet, 0, 4);
        Intrinsics.checkNotNullParameter(context, "context");
    }


    /**
     * Each set bit of mask overrides an argument: bit 2 replaces attrs with null and bit 4
     * replaces defStyle with 0, so mask 6 gives super(context, null, 0). The defaults below are
     * set before setup, so they hold when no attributes are read.
     */
    public UltimateEditText(Context context, AttributeSet attrs, int defStyle,  int mask) {
        super(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);

        // Recomputed here because a local can't be assigned before the super call.
        AttributeSet attrs2 = (mask & 2) != 0 ? null : attrs;

        Intrinsics.checkNotNullParameter(context, "context");


        this.context = context;
        this.enabled = true;
        this.hint = "";
        this.inputType = InputType.TYPE_CLASS_TEXT;
        this.title = "";
        this.hasError = new AtomicBoolean(false);

        setup(attrs2);
    }


    private void setup(AttributeSet attrs) {

        // Inflation must come first, because every findCachedView below needs the children
        // attached to this layout.
        inflate(context, R.layout.widget_ultimate_edit_text, this);
        // Without attributes the fields keep their constructor defaults, e.g. gravity 0, maxLength
        // 0 and endIconMode 0.
        if (attrs != null) setupStyleable(attrs);

        if (!enabled) {
            ((EditText)findCachedView(R.id.editText)).setEnabled(enabled);
            ((EditText)findCachedView(R.id.editText)).setInputType(InputType.TYPE_NULL);
        }

        ((EditText)findCachedView(R.id.editText)).setGravity(gravity);

        if (!StringsKt.isBlank(hint)) {
            ((EditText)findCachedView(R.id.editText)).setHint(hint);

        }
        // The combined value 129 (TYPE_CLASS_TEXT 1 | password variation 128) becomes plain text
        // input plus a PasswordTransformationMethod, which masks the characters on screen; any
        // other value is applied as given.
        if (inputType == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            ((EditText)findCachedView(R.id.editText)).setInputType(InputType.TYPE_CLASS_TEXT);
            ((EditText)findCachedView(R.id.editText)).setTransformationMethod(new PasswordTransformationMethod());
        }else{
            ((EditText)findCachedView(R.id.editText)).setInputType(inputType);
        }

        // setFilters replaces the whole filter array, so a later applyDefaultFilter, setLang or
        // setLangNotEqual removes this length limit.
        if (maxLength != 0) {
            ((EditText)findCachedView(R.id.editText)).setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        // Dropdown mode: TYPE_NULL and no touch focus stop a tap from opening the soft keyboard,
        // so the tap reaches onClick instead.
        if (endIconMode == 1) {
            ((ImageView)findCachedView(R.id.imvEndIcon)).setVisibility(View.VISIBLE);
            ((EditText)findCachedView(R.id.editText)).setInputType(InputType.TYPE_NULL);
            ((EditText)findCachedView(R.id.editText)).setFocusableInTouchMode(false);

        }
        ((EditText)findCachedView(R.id.editText)).addTextChangedListener(this);
        ((EditText)findCachedView(R.id.editText)).setOnFocusChangeListener(this);
        // The start icon is shown only when hasStartIcon is true and iconGone is false; otherwise
        // it keeps the layout's visibility.
        if (hasStartIcon && !iconGone) {
          (((ImageView) findCachedView(R.id.imvIcon))).setVisibility(View.VISIBLE);
          (((ImageView) findCachedView(R.id.imvIcon))).setOnClickListener(new ClearTextClickListener(this));
        }

        ((ImageView)findCachedView(R.id.imvEndIcon)).setOnClickListener(this);
        ((EditText)findCachedView(R.id.editText)).setOnClickListener(this);

        // An empty title hides the view with GONE so it takes no space, while a blank but
        // non-empty title is still shown.
        boolean visible = title.length() > 0 ? true : false;
        if (visible) {
            ((TextView)findCachedView(R.id.tv_title)).setVisibility(View.VISIBLE);
            ((TextView)findCachedView(R.id.tv_title)).setText(title);
        }else{
            (((TextView) findCachedView(R.id.tv_title))).setVisibility(View.GONE);
        }

    }

    private void setupStyleable(AttributeSet attrs) {
        // The indices passed to the getters below are positions in the UltimateEditText styleable
        // array.
        TypedArray attrsArray = this.context.obtainStyledAttributes(attrs, com.valvaria.mgen.R.styleable.UltimateEditText);
        Intrinsics.checkNotNullExpressionValue(attrsArray, "mContext.obtainStyledAtt…yleable.UltimateEditText)");
        this.enabled = attrsArray.getBoolean(0, true);
        this.gravity = attrsArray.getInt(1, DEFAULT_VALUE);
        String string = attrsArray.getString(3);
        if (string == null) {
            string = "";
        }
        this.hint = string;
        this.inputType = attrsArray.getInt(5, InputType.TYPE_CLASS_TEXT);
        this.maxLength = attrsArray.getInt(4, DEFAULT_VALUE);
        String string2 = attrsArray.getString(2);
        if (string2 == null) {
            string2 = "";
        }
        this.setText(string2);
        String string3 = attrsArray.getString(13);
        if (string3 == null) {
            string3 = "";
        }
        this.title = string3;

        attrsArray.getColor(14, DEFAULT_VALUE);
        this.endIconMode = attrsArray.getInt(16, 0);

        attrsArray.getDrawable(9);

        attrsArray.getBoolean(11, false);
        attrsArray.getInt(10, 0);
        attrsArray.getString(12);
        this.hasStartIcon = attrsArray.getBoolean(7, false);
        this.iconGone = attrsArray.getBoolean(15, false);

        // Returns the TypedArray to its pool, so it must not be read after this call.
        attrsArray.recycle();
    }


    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        Intrinsics.checkNotNullParameter(view, "v");
        // Gaining focus turns the text white unless an error is showing.
        if (hasFocus) {

            if (!this.hasError.get()) {
                ((EditText)findCachedView(R.id.editText)).setTextColor(ContextCompat.getColor(this.context, R.color.white));
            }
        } else if (!hasFocus) {

            // In dropdown mode only onClick grants focus, so losing focus withdraws touch focus
            // again and the next tap goes back through onClick.
            if (this.endIconMode == 1) {
                ((EditText)findCachedView(R.id.editText)).setFocusableInTouchMode(false);
            }

            refreshColors();

        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only the clearing mode reacts to edits. The clear icon shows while there is at least one
        // character: typing 'a' shows it and deleting it hides it. Any edit also removes a shown
        // error.
        if (this.endIconMode == 0) {
            if (s != null) {
                ImageView imageView = (ImageView)findCachedView(R.id.imvEndIcon);
                boolean visible = s.length() > 0;
                imageView.setVisibility(visible ? View.VISIBLE : View.GONE);
            }

            this.clearError();
        }

    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        int id = view.getId();

        // In mode 0 an end-icon tap clears the text (kept while an error shows) and recolours. In
        // mode 1 taps on the field or the end icon fall through to the focus code below; every
        // other case returns early.
        if (id != R.id.editText) {
            if (id != R.id.imvEndIcon) {
                return;
            }
            if (this.endIconMode == 0) {
                if (!this.hasError.get()) {
                    ((EditText)findCachedView(R.id.editText)).setText("");
                }
                refreshColors();
                return;
            }
            if (this.endIconMode != 1) {
                return;
            }
        } else if (this.endIconMode != 1) {
            return;
        }

        // performClick fires this view's own click listener, then the field is made focusable and
        // focused.
        performClick();
        ((EditText)findCachedView(R.id.editText)).setFocusableInTouchMode(true);
        ((EditText)findCachedView(R.id.editText)).requestFocus();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s != null) {
            s.toString();
        }
    }

    public final void refreshColors() {
        // Skipped while an error is showing, so the red end-icon tint from setError is not
        // overwritten with white.
        if (!this.hasError.get()) {
            Editable text = ((EditText)findCachedView(R.id.editText)).getText();
            // Throws if the EditText reports null text.
            Intrinsics.checkNotNull(text);
            boolean isNotEmpty = !StringsKt.isBlank(text);
            EditText editText = ((EditText)findCachedView(R.id.editText));
            if (isNotEmpty) {
                editText.setTextColor(ContextCompat.getColor(this.context, R.color.white));
                // In dropdown mode a non-blank value also tints the end icon white with SRC_IN,
                // replacing its own colours.
                if (this.endIconMode == 1) {
                    ((ImageView)findCachedView(R.id.imvEndIcon)).setColorFilter(ContextCompat.getColor(this.context, R.color.white), PorterDuff.Mode.SRC_IN);
                }
            } else {

                editText.setTextColor(ContextCompat.getColor(this.context, R.color.white));
            }

        }
    }

    public final void clearError() {
        // No-op unless an error is currently showing, so calling it on every edit costs only the
        // compare.
        if (this.hasError.compareAndSet(true, false)) {
            TextView errorView = (TextView)findCachedView(R.id.tvError);

            errorView.setVisibility(View.GONE);
            errorView.setText("");
            // Mode 0 restores the clear icon image; mode 1 removes the red tint that setError
            // applied.
            if (this.endIconMode == 0) {
                ((ImageView)findCachedView(R.id.imvEndIcon)).setImageResource(R.drawable.ic_cancel);
            } else if (this.endIconMode == 1) {
                ((ImageView)findCachedView(R.id.imvEndIcon)).clearColorFilter();
            }

        }
    }

    /******************** public function ********************/
    public final void disableInput() {
        ((EditText)findCachedView(R.id.editText)).setInputType(InputType.TYPE_NULL);
        ((EditText)findCachedView(R.id.editText)).setClickable(false);
        ((EditText)findCachedView(R.id.editText)).setFocusableInTouchMode(false);
        ((ImageView)findCachedView(R.id.imvEndIcon)).setVisibility(View.GONE);
    }

    /**
     * If an error is already showing, its message is kept and only the focus or tint step below
     * runs again.
     */
    public final void setError(String error) {
        Intrinsics.checkNotNullParameter(error, "error");
        ((EditText)findCachedView(R.id.editText)).requestLayout();
        if (this.hasError.compareAndSet(false, true)) {
            ((TextView)findCachedView(R.id.tvError)).setTextColor(ContextCompat.getColor(this.context, R.color.red_24));
            TextView errorView = (TextView)findCachedView(R.id.tvError);

            errorView.setVisibility(View.VISIBLE);
            errorView.setText(error);
        }

        // Mode 0 moves focus into the field; mode 1 tints the end icon red instead.
        if (this.endIconMode == 0) {
            ((EditText)findCachedView(R.id.editText)).requestFocus();
        } else if (this.endIconMode == 1) {
            ((ImageView)findCachedView(R.id.imvEndIcon)).setColorFilter(ContextCompat.getColor(this.context, R.color.red_24), PorterDuff.Mode.SRC_IN);
        }

    }

    /**
     * Uses the platform EditText error indicator, which is separate from hasError and tvError, so
     * clearError does not remove it.
     */
    public final void setEditTextError(String error) {
        Intrinsics.checkNotNullParameter(error, "error");
        ((EditText)findCachedView(R.id.editText)).setError(error);
        ((EditText)findCachedView(R.id.editText)).requestFocus();

    }

    /**
     * Replaces every filter, including the maxLength filter, with the single WhitespaceFilter.
     */
    public final void applyDefaultFilter() {
        ((EditText)findCachedView(R.id.editText)).setFilters(new InputFilter[]{(InputFilter) WhitespaceFilter.INSTANCE});
    }

    /**
     * Replaces every filter with an AllowPatternFilter built from Lang.
     */
    public final void setLang(String Lang) {
        Intrinsics.checkNotNullParameter(Lang, "Lang");
        ((EditText)findCachedView(R.id.editText)).setFilters(new InputFilter[]{(InputFilter)(new AllowPatternFilter(Lang))});
    }

    /**
     * Same replacement as setLang, but with a RejectPatternFilter.
     */
    public final void setLangNotEqual(String Lang) {
        Intrinsics.checkNotNullParameter(Lang, "Lang");
        ((EditText)findCachedView(R.id.editText)).setFilters(new InputFilter[]{(InputFilter)(new RejectPatternFilter(Lang))});
    }

    /**
     * In mode 0 setting the text already clears the error through onTextChanged, and clearError
     * covers mode 1. If the field had focus, clearFocus runs the focus-loss recolouring.
     */
    public final void setTextShow(String str) {
        Intrinsics.checkNotNullParameter(str, "str");
        ((EditText)findCachedView(R.id.editText)).setText(str);
        ((EditText)findCachedView(R.id.editText)).clearFocus();
        this.clearError();
    }

    /** The name the registration form sets a value by: setTextValue. */
    public final void setValue(String str) {
        setTextValue(str);
    }

    /** Redraws the field's colours for its current text and state. */
    public final void updateView() {
        refreshColors();
    }

    /** Clears the field's error. */
    public final void resetView() {
        clearError();
    }

    /**
     * Unlike setTextShow it keeps focus, and it clears an error only through onTextChanged, which
     * happens in mode 0.
     */
    public final void setTextValue(String str) {
        Intrinsics.checkNotNullParameter(str, "str");
        ((EditText)findCachedView(R.id.editText)).setText(str);

    }

    /**
     * Only false has an effect: input is disabled and colours are refreshed; true leaves the field
     * unchanged.
     */
    public final void setEnableEditText(boolean enableEditText) {
        if (!enableEditText) {
            this.disableInput();
            this.refreshColors();
        }
    }

    public final void setText(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        Editable text = ((EditText)findCachedView(R.id.editText)).getText();
        Intrinsics.checkNotNull(text);
    }

    public final String getText() {
        return ((EditText)findCachedView(R.id.editText)).getText().toString();
    }


    /**
     * Caches a view by id on its first successful lookup. A missing id is not cached, so each
     * later call searches again and returns null.
     */
    public View findCachedView(int resId) {
        Map<Integer, View> viewCache = this.viewCache;
        Object result = viewCache.get(resId);
        if (result == null) {
            View findViewById = this.findViewById(resId);
            if (findViewById != null) {
                viewCache.put(resId, findViewById);
                result = findViewById;
            } else {
                result = null;
            }
        }

        return (View) result;
    }
}
