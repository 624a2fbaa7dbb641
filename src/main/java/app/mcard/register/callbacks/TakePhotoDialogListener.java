package app.mcard.register.callbacks;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.valvaria.mgen.ui.register.TakePhotoWithIdCardActivity;

import app.core.data.InfoDialogFragment;

/**
 * Opens the photo-with-card info dialog, making a new fragment on every tap.
 */
public final class TakePhotoDialogListener implements View.OnClickListener {
    public final TakePhotoWithIdCardActivity activity;

    @Override
    public void onClick(View view) {
        TakePhotoWithIdCardActivity this$0 = this.activity;
        TakePhotoWithIdCardActivity companion = TakePhotoWithIdCardActivity.Companion;
        k.r.b.g_2.g(this$0, "this$0");
        // The field is replaced before show, so the tag comes from the new, not yet shown,
        // fragment.
        InfoDialogFragment dialog = this$0.mGenInfoTakePhotoWithCardDialog = new InfoDialogFragment();
        f.o.b.p_2 supportFragmentManager = this$0.getSupportFragmentManager();
        Fragment fragment = this$0.mGenInfoTakePhotoWithCardDialog;
        if (fragment == null) {
            k.r.b.g_2.m("mGenInfoTakePhotoWithCardDialog");
            throw null;
        }
        dialog.show(supportFragmentManager, fragment.getTag());
    }

    public TakePhotoDialogListener(TakePhotoWithIdCardActivity this$0) {
        this.activity = this$0;
    }
}
