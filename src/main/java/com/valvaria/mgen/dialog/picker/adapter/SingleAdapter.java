/*
 * Gives a picker the names of the SinglePickerModel entries in items, their count and the name at
 * a position.
 */
package com.valvaria.mgen.dialog.picker.adapter;

import android.content.Context;

import ui.picker.model.SinglePickerModel;
import app.ui.widget.picker.PickerAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SingleAdapter extends PickerAdapter {

    public SingleAdapter(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Must be assigned before any other call, because getList throws while it is null.
     */
    public List<SinglePickerModel> items;

    @Override
    public String getText(int pos) {
        // Out-of-range positions, e.g. -1 or size, yield an empty string instead of throwing.
        if (pos < 0 || pos > getList().size() - 1) {
            getList().size();
            return "";
        } else
            return getList().get(pos).name;
    }

    @Override
    public int getSize() {
        return getList().size();
    }

    public final List<SinglePickerModel> getList() {
        List<SinglePickerModel> tmpList = items;
        if (tmpList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
            throw null;
        }
        return tmpList;
    }

    @Override
    public String getMaxText() {
        return "Mmm 00, 0000";
    }

    @Override
    public int indexOfValue(String vale) {
        Intrinsics.checkNotNullParameter(vale, "vale");
        int count = 0;
        return count;
    }
}
