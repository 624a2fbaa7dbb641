/*
 * Declares the callback for a picker value change between two strings.
 */
package app.ui.widget.picker;

import com.valvaria.mgen.customs.widget.picker.WheelPicker;

public interface OnValueChangedListener {
    void onValueChanged(WheelPicker wheelPicker, String str, String str2);
}
