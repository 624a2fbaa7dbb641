/*
 * Takes the wheel's current text, finds the first item with that name, passes the item to the
 * dialog's listener and dismisses the dialog. If no listener is set, nothing happens and the
 * dialog stays open.
 */
package app.dialog.picker;

import android.view.View;

import com.valvaria.mgen.R;
import com.valvaria.mgen.customs.widget.picker.WheelPicker;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ui.picker.model.SinglePickerModel;

/**
 * Confirm handler for SexPickerDialog; resolves the wheel text to a model by exact name match.
 */
public final class ItemPickerConfirmListener implements View.OnClickListener {
    public final SexPickerDialog dialog;

    public ItemPickerConfirmListener(SexPickerDialog sexPickerDialog2) {
        this.dialog = sexPickerDialog2;
    }

    @Override
    public final void onClick(View view) {
        SexPickerDialog sexPickerDialog2 = this.dialog;
        Intrinsics.checkNotNullParameter(sexPickerDialog2, "this$0");
        SexPickerDialog.OnSexSelectedListener onItemSelectedListener = sexPickerDialog2.listener;
        if (onItemSelectedListener != null) {
            String currentItem = ((WheelPicker) sexPickerDialog2.findPickerView(R.id.wp_sex)).getCurrentItem();
            List<SinglePickerModel> list = sexPickerDialog2.items;
            Integer num = null;
            if (list != null) {
                Iterator<SinglePickerModel> it = list.iterator();
                // The loop stops at the first matching position, or sets -1 when no name matches.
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
            // checkNotNull throws when items was null. A -1 position then makes get throw too.
            Intrinsics.checkNotNull(num);
            int intValue = num.intValue();
            List<SinglePickerModel> selectedList = sexPickerDialog2.items;
            SinglePickerModel singlePickerModel = selectedList != null ? selectedList.get(intValue) : null;
            // A null element at the found position also throws here, before the listener is
            // called.
            Intrinsics.checkNotNull(singlePickerModel);
            onItemSelectedListener.onSexSelected(singlePickerModel);
            sexPickerDialog2.dismiss();
        }
    }
}
