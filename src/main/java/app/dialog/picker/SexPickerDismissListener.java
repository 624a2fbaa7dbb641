/*
 * Dismisses its SexPickerDialog without calling the dialog's listener; SexPickerDialog attaches it
 * to the picker background.
 */
package app.dialog.picker;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SexPickerDismissListener implements View.OnClickListener {
    public final SexPickerDialog dialog;

    public SexPickerDismissListener(SexPickerDialog sexPickerDialog) {
        this.dialog = sexPickerDialog;
    }

    @Override
    public final void onClick(View view) {
        SexPickerDialog sexPickerDialog = this.dialog;
        // Throws if this listener was built with a null dialog.
        Intrinsics.checkNotNullParameter(sexPickerDialog, "this$0");
        sexPickerDialog.dismiss();
    }
}
