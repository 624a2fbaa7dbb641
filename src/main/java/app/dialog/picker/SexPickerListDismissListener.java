/*
 * Dismisses its SexPickerListDialog without notifying any listener; the dialog attaches it to its
 * picker background.
 */
package app.dialog.picker;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SexPickerListDismissListener implements View.OnClickListener {
    public final SexPickerListDialog dialog;

    public SexPickerListDismissListener(SexPickerListDialog sexPickerListDialog) {
        this.dialog = sexPickerListDialog;
    }

    @Override
    public final void onClick(View view) {
        SexPickerListDialog sexPickerListDialog = this.dialog;
        // Throws if this listener was given a null dialog.
        Intrinsics.checkNotNullParameter(sexPickerListDialog, "this$0");
        sexPickerListDialog.dismiss();
    }
}
