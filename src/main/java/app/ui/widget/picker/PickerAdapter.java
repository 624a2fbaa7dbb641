/*
 * Declares the data source a wheel picker reads for its count, texts, lookups and widest text.
 */
package app.ui.widget.picker;

import com.valvaria.mgen.customs.widget.picker.WheelPicker;

public abstract class PickerAdapter {
    public WheelPicker picker;

    public abstract String getMaxText();

    public abstract int getSize();

    public abstract String getText(int i2);

    public abstract int indexOfValue(String str);
}
