/*
 * Click listener whose onClick does nothing; one shared INSTANCE serves every view it is set on.
 */
package app.mcard.register.callbacks;

import android.view.View;

import com.valvaria.mgen.ui.register.TakePhotoWithIdCardActivity;

public final class TakePhotoNoOpListener implements View.OnClickListener {
    public static final TakePhotoNoOpListener INSTANCE = new TakePhotoNoOpListener();

    @Override
    public void onClick(View view) {
    }
}
