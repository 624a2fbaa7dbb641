/*
 * On click, switches ScanCardActivity into capture mode and takes a picture. It shows progress,
 * clears and shows the preview, and hides the outline, capture buttons and text prompts. The
 * captured image goes to ImageCaptureCallback on the main executor.
 */
package app.mcard.register.callbacks;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.widget.FrameLayout;
import androidx.core.content.ContextCompat;

import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.register.ScanCardActivity;
import com.valvaria.mgen.ui.register.ScanCardActivity.ImageCaptureCallback;

import app.core.base.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ScanCardResetListener implements View.OnClickListener {
    public final ScanCardActivity activity;

    @Override
    public void onClick(View view) {
        ScanCardActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.showProgress(true, false);
        ((ImageView) this$0.findCachedView(R.id.imgPreview)).setImageBitmap(null);
        ((ImageView) this$0.findCachedView(R.id.imgPreview)).setVisibility(View.VISIBLE);
        this$0.findCachedView(R.id.imgOutline).setVisibility(View.GONE);
        ((Button) this$0.findCachedView(R.id.btnTakePhoto)).setVisibility(View.GONE);
        ((LinearLayout) this$0.findCachedView(R.id.layoutTakePhoto)).setVisibility(View.GONE);
        ((FrameLayout) this$0.findCachedView(R.id.tvCamera)).setVisibility(View.GONE);
        ((TextView) this$0.findCachedView(R.id.text_view1)).setVisibility(View.GONE);
        ((TextView) this$0.findCachedView(R.id.text_top)).setVisibility(View.GONE);
        ((TextView) this$0.findCachedView(R.id.btn_foreigner)).setVisibility(View.GONE);
        com.valvaria.mgen.ui.register.CameraCapture localImageCapture = this$0.imageCapture;
        // With no imageCapture set, nothing is captured and no callback runs, but the view changes
        // above still stay in place.
        if (localImageCapture != null) {
            // The main executor makes ImageCaptureCallback run on the UI thread.
            localImageCapture.takePicture(ContextCompat.getMainExecutor(this$0.getBaseContext()), new ImageCaptureCallback(this$0));
        }
    }

    public ScanCardResetListener(ScanCardActivity this$0) {
        this.activity = this$0;
    }
}
