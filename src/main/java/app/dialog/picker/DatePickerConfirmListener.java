/*
 * Confirm-button handler for DatePickerDialog. It reads the day, month and year wheels, pads day
 * and month to two digits, passes the three strings to the dialog's listener and dismisses the
 * dialog.
 */
package app.dialog.picker;

import android.view.View;

import com.valvaria.mgen.R;
import com.valvaria.mgen.customs.widget.picker.WheelPicker;

import kotlin.jvm.internal.Intrinsics;

public final class DatePickerConfirmListener implements View.OnClickListener {
    public final DatePickerDialog dialog;

    public DatePickerConfirmListener(DatePickerDialog datePickerDialog) {
        this.dialog = datePickerDialog;
    }

    @Override
    public final void onClick(View view) {
        DatePickerDialog datePickerDialog = this.dialog;
        Intrinsics.checkNotNullParameter(datePickerDialog, "this$0");
        DatePickerDialog.DateSelectedListener dateSelectedListener = datePickerDialog.listener;
        // With no listener set, the click does nothing and the dialog stays open.
        if (dateSelectedListener != null) {
            String currentItem = ((WheelPicker) datePickerDialog.findPickerView(R.id.day)).getCurrentItem();
            // The month wheel shows items rather than numbers, so its position in monthAdapter
            // plus one is used; index 2 gives "3", which is padded to "03".
            String month = String.valueOf(datePickerDialog.monthAdapter.indexOfValue(((WheelPicker) datePickerDialog.findPickerView(R.id.month)).getCurrentItem()) + 1);
            dateSelectedListener.onDateSelected(datePickerDialog.padTwoDigits(currentItem), datePickerDialog.padTwoDigits(month), ((WheelPicker) datePickerDialog.findPickerView(R.id.year)).getCurrentItem());
            datePickerDialog.dismiss();
        }
    }
}
