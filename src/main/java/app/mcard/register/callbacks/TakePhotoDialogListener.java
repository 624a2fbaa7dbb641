/*
 * On click, creates a new InfoDialogFragment, stores it in the activity's
 * mGenInfoTakePhotoWithCardDialog and shows it through the activity's support fragment manager.
 */
package app.mcard.register.callbacks;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.valvaria.mgen.ui.register.TakePhotoWithIdCardActivity;

import app.core.data.InfoDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class TakePhotoDialogListener implements View.OnClickListener {
    public final TakePhotoWithIdCardActivity activity;

    @Override
    public void onClick(View view) {
        TakePhotoWithIdCardActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Each click builds a fresh dialog and overwrites the stored one, so the field holds the
        // most recently shown dialog.
        InfoDialogFragment dialog = this$0.mGenInfoTakePhotoWithCardDialog = new InfoDialogFragment();
        FragmentManager supportFragmentManager = this$0.getSupportFragmentManager();
        Fragment fragment = this$0.mGenInfoTakePhotoWithCardDialog;
        if (fragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mGenInfoTakePhotoWithCardDialog");
            throw null;
        }
        // The tag is read from the new fragment before it is added, when it has no tag yet. The
        // dialog is therefore shown with a null tag.
        dialog.show(supportFragmentManager, fragment.getTag());
    }

    public TakePhotoDialogListener(TakePhotoWithIdCardActivity this$0) {
        this.activity = this$0;
    }
}
