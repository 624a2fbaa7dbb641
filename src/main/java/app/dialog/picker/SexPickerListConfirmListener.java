/*
 * Confirm handler for SexPickerListDialog. It maps the wheel's current text to the first item with
 * an equal name, passes that item to the dialog's SexListSelectedListener and dismisses the
 * dialog. With no listener set, the click does nothing and the dialog stays open.
 */
package app.dialog.picker;

import android.view.View;

import com.valvaria.mgen.R;
import com.valvaria.mgen.customs.widget.picker.WheelPicker;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ui.picker.model.SinglePickerModel;

public final class SexPickerListConfirmListener implements View.OnClickListener {
    public final SexPickerListDialog dialog;

    public SexPickerListConfirmListener(SexPickerListDialog sexPickerListDialog) {
        this.dialog = sexPickerListDialog;
    }

    @Override
    public final void onClick(View view) {
        SexPickerListDialog sexPickerListDialog = this.dialog;
        Intrinsics.checkNotNullParameter(sexPickerListDialog, "this$0");
        SexPickerListDialog.SexListSelectedListener sexListSelectedListener = sexPickerListDialog.listener;
        if (sexListSelectedListener != null) {
            String currentItem = ((WheelPicker) sexPickerListDialog.findPickerView(R.id.wp_sex)).getCurrentItem();
            List<SinglePickerModel> list = sexPickerListDialog.items;
            Integer num = null;
            if (list != null) {
                Iterator<SinglePickerModel> it = list.iterator();
                // Ends at the position of the first exact name match, or at -1 if the loop finds
                // none.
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
            // Throws when items is null. A -1 position then throws in get, and a null element
            // throws at the next check, so the listener is only reached with a non-null model.
            Intrinsics.checkNotNull(num);
            int intValue = num.intValue();
            List<SinglePickerModel> selectedList = sexPickerListDialog.items;
            SinglePickerModel singlePickerModel = selectedList != null ? selectedList.get(intValue) : null;
            Intrinsics.checkNotNull(singlePickerModel);
            sexListSelectedListener.onSexSelected(singlePickerModel);
            sexPickerListDialog.dismiss();
        }
    }
}
