/*
 * Confirm handler for SortPickerDialog that reports the chosen sort option both as its wheel text
 * and as its position in a fixed option list. On each click it rebuilds the three options from
 * string resources and finds the first whose name equals the wheel text. It passes the text and
 * the position to onSortSelected and dismisses the dialog; with no listener set, nothing happens.
 */
package app.dialog.picker;

import android.content.Context;
import android.view.View;

import com.valvaria.mgen.R;
import com.valvaria.mgen.customs.widget.picker.WheelPicker;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import ui.picker.model.SortRewardsModel;

public final class SortPickerConfirmListener implements View.OnClickListener {
    public final SortPickerDialog dialog;

    public SortPickerConfirmListener(SortPickerDialog sortPickerDialog) {
        this.dialog = sortPickerDialog;
    }

    @Override
    public final void onClick(View view) {
        SortPickerDialog sortPickerDialog = this.dialog;
        Intrinsics.checkNotNullParameter(sortPickerDialog, "this$0");
        SortPickerDialog.SortSelectedListener onSortSelectedListener = sortPickerDialog.listener;
        if (onSortSelectedListener != null) {
            // The same wheel's text is read here for the callback and again below for matching.
            String currentItem = ((WheelPicker) sortPickerDialog.findCachedView(R.id.wp_sex)).getCurrentItem();
            Context context = sortPickerDialog.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            String selectedTitle = ((WheelPicker) sortPickerDialog.findCachedView(R.id.wp_sex)).getCurrentItem();
            Intrinsics.checkNotNullParameter(context, "context");
            // Sort options in the order shown by the picker
            ArrayList<SortRewardsModel> sortOptions = new ArrayList<>();
            String lastTitle = context.getString(R.string.rewards_sort_last);
            Intrinsics.checkNotNullExpressionValue(lastTitle, "context.getString(R.string.rewards_sort_last)");
            // The callback gets the position in this list, not the leading number: these options
            // carry 1, 3 and 4 but report 0, 1 and 2.
            sortOptions.add(new SortRewardsModel(1, lastTitle, "New"));
            String minTitle = context.getString(R.string.rewards_sort_point_min);
            Intrinsics.checkNotNullExpressionValue(minTitle, "context.getString(R.string.rewards_sort_point_min)");
            sortOptions.add(new SortRewardsModel(3, minTitle, "Min"));
            String maxTitle = context.getString(R.string.rewards_sort_point_max);
            Intrinsics.checkNotNullExpressionValue(maxTitle, "context.getString(R.string.rewards_sort_point_max)");
            sortOptions.add(new SortRewardsModel(4, maxTitle, "Max"));
            // Counts to the first option whose name equals the wheel text, or ends at -1 when none
            // matches. A wheel showing the rewards_sort_point_min title gives 1.
            int index = 0;
            Iterator<SortRewardsModel> it = sortOptions.iterator();
            while (true) {
                if (!it.hasNext()) {
                    index = -1;
                    break;
                }
                if (Intrinsics.areEqual((Object) it.next().name, (Object) selectedTitle)) {
                    break;
                }
                index++;
            }
            onSortSelectedListener.onSortSelected(currentItem, index);
            sortPickerDialog.dismiss();
        }
    }
}
