/*
 * Confirm handler for YearPickerDialog. It parses the month and year wheels' current texts as
 * integers, passes them in that order to onYearSelected and dismisses the dialog; with no listener
 * set, nothing happens.
 */
package app.dialog.picker;

import android.view.View;

import com.valvaria.mgen.R;
import com.valvaria.mgen.customs.widget.picker.WheelPicker;

import kotlin.jvm.internal.Intrinsics;

public final class MonthYearConfirmListener implements View.OnClickListener {
    public final YearPickerDialog dialog;

    public MonthYearConfirmListener(YearPickerDialog yearPickerDialog) {
        this.dialog = yearPickerDialog;
    }

    @Override
    public final void onClick(View view) {
        YearPickerDialog yearPickerDialog = this.dialog;
        Intrinsics.checkNotNullParameter(yearPickerDialog, "this$0");
        YearPickerDialog.YearSelectedListener monthYearSelectedListener = yearPickerDialog.listener;
        if (monthYearSelectedListener != null) {
            // Both wheels must show plain digits, since Integer.parseInt throws
            // NumberFormatException on anything else.
            monthYearSelectedListener.onYearSelected(Integer.parseInt(((WheelPicker) yearPickerDialog.findCachedView(R.id.month)).getCurrentItem()),
                    Integer.parseInt(((WheelPicker) yearPickerDialog.findCachedView(R.id.year)).getCurrentItem()));
            yearPickerDialog.dismiss();
        }
    }
}
