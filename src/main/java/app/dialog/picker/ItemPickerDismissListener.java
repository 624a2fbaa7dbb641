/*
 * Keeps one SexPickerDialog and ignores the clicked view, so each click only dismisses that
 * dialog.
 */
package app.dialog.picker;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Closes SexPickerDialog on a click without notifying its listener.
 */
public final class ItemPickerDismissListener implements View.OnClickListener {
    public final SexPickerDialog dialog;

    public ItemPickerDismissListener(SexPickerDialog sexPickerDialog2) {
        this.dialog = sexPickerDialog2;
    }

    @Override
    public final void onClick(View view) {
        SexPickerDialog sexPickerDialog2 = this.dialog;
        // Throws if this listener was built with a null dialog.
        Intrinsics.checkNotNullParameter(sexPickerDialog2, "this$0");
        sexPickerDialog2.dismiss();
    }
}
