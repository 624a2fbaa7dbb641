/*
 * Picker adapter that shows SinglePickerModel names. items has no default value, so it must be
 * assigned before the picker asks for a size or for text.
 */
package ui.picker.model;

import app.ui.widget.picker.PickerAdapter;

import java.util.List;

public final class SinglePickerAdapter extends PickerAdapter {
    public List<SinglePickerModel> items;

    public List<SinglePickerModel> getItems() {
        return items;
    }

    public SinglePickerAdapter() {
        super();
    }

    @Override
    public String getText(int paramInt) {
        // Any position outside 0 to size-1, including -1, returns empty text.
        return paramInt >= 0 && paramInt <= getItems().size() - 1 ? getItems().get(paramInt).name : "";
    }

    @Override
    public String getMaxText() {
        return "Mmm 00, 0000";
    }

    @Override
    public int indexOfValue(String vale) {
        return 0;
    }

    @Override
    public int getSize() {
        return getItems().size();
    }

}
