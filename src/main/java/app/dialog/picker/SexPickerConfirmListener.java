/*
 * SexPickerDialog wires this to its confirm button. It matches the wheel's current text against
 * item names, reports the first matching item through onSexSelected and dismisses the dialog. When
 * the dialog has no listener, the click is ignored and the dialog stays open.
 */
package app.dialog.picker;

import android.view.View;

import com.valvaria.mgen.R;
import com.valvaria.mgen.customs.widget.picker.WheelPicker;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ui.picker.model.SinglePickerModel;

public final class SexPickerConfirmListener implements View.OnClickListener {
    public final SexPickerDialog dialog;

    public SexPickerConfirmListener(SexPickerDialog sexPickerDialog) {
        this.dialog = sexPickerDialog;
    }

    @Override
    public final void onClick(View view) {
        SexPickerDialog sexPickerDialog = this.dialog;
        Intrinsics.checkNotNullParameter(sexPickerDialog, "this$0");
        SexPickerDialog.OnSexSelectedListener onSexSelectedListener = sexPickerDialog.listener;
        if (onSexSelectedListener != null) {
            String currentItem = ((WheelPicker) sexPickerDialog.findPickerView(R.id.wp_sex)).getCurrentItem();
            List<SinglePickerModel> list = sexPickerDialog.items;
            Integer num = null;
            if (list != null) {
                Iterator<SinglePickerModel> it = list.iterator();
                // Ends at the first item whose name equals the text, or at -1 when none does.
                int i = 0;
                while (true) {
                    if (!it.hasNext()) {
                        i = -1;
                        break;
                    } else if (Intrinsics.areEqual((Object) it.next().name, (Object) currentItem)) {
                        break;
                    } else {
                        i++;
                    }
                }
                num = Integer.valueOf(i);
            }
            // A null items list throws here, so the list read just below is non-null whenever it
            // is reached.
            Intrinsics.checkNotNull(num);
            int intValue = num.intValue();
            List<SinglePickerModel> selectedList = sexPickerDialog.items;
            SinglePickerModel singlePickerModel = selectedList != null ? selectedList.get(intValue) : null;
            // The model can be null here only if the list holds a null element; the callback is
            // then skipped, but the dialog still closes.
            if (singlePickerModel != null) {
                onSexSelectedListener.onSexSelected(singlePickerModel);
            }
            sexPickerDialog.dismiss();
        }
    }
}
