/*
 * Picker adapter that shows each NumberModel's id as its text, holding the list it was given
 * rather than a copy.
 */
package ui.picker.model;

import app.ui.widget.picker.PickerAdapter;

import java.util.List;

public final class NumberPickerAdapter extends PickerAdapter {

    public List<NumberModel> items;

    public NumberPickerAdapter(List<NumberModel> list) {
        super();

        this.items = list;
    }

    @Override
    public String getText(int paramInt) {
        // Only positions 0 to size-1 are valid; with the 12 months, position 12 returns empty
        // text.
        return paramInt >= 0 && paramInt <= this.items.size() - 1 ? String.valueOf(this.items.get(paramInt).id) : "";
    }

    @Override
    public int getSize() {
        return this.items.size();
    }

    @Override
    public String getMaxText() {
        return "Mmm 00, 0000";
    }

    @Override
    public int indexOfValue(String vale) {
        return 0;
    }
}
