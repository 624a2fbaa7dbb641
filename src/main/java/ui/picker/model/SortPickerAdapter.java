/*
 * Picker adapter that shows SortRewardsModel names. items starts as an empty list, so the size is
 * 0 and every position gives empty text until a list is assigned.
 */
package ui.picker.model;

import app.ui.widget.picker.PickerAdapter;

import java.util.ArrayList;
import java.util.List;

public final class SortPickerAdapter extends PickerAdapter {
    public List<SortRewardsModel> items = new ArrayList<>();

    @Override
    public String getText(int paramInt) {
        // Positions outside 0 to size-1 return empty text.
        return paramInt >= 0 && paramInt <= this.items.size() - 1 ? items.get(paramInt).name : "";
    }

    @Override
    public String getMaxText() {
        return "Mmm 00, 0000";
    }


    @Override
    public int indexOfValue(String vale) {
        return 0;
    }

    public SortPickerAdapter() {
    }

    @Override
    public int getSize() {
        return this.items.size();
    }

}
