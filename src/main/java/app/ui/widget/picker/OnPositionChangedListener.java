/*
 * Declares the callback for a change of picker position.
 */
package app.ui.widget.picker;

import com.valvaria.mgen.customs.widget.picker.WheelPicker;

public interface OnPositionChangedListener {
    void onPositionChanged(WheelPicker wheelPicker, int i2);
}
