/*
 * Handles clicks on the digital coupon screen by comparing the clicked view against views looked
 * up through the activity's findCachedView. The barcode and QR radio buttons render
 * activity.extraValue into their own image views through buildBarcode. The copy label puts that
 * same value on the clipboard and shows a toast. The done button passes the screen type to
 * handleBackAction, and any other view is ignored.
 */
package app.coupon;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.coupon.CouponDigitalActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CouponDigitalActionClickListener implements android.view.View.OnClickListener {

    /**
     * Activity whose cached views and fields are read on each click.
     */
    public final CouponDigitalActivity activity;

    public CouponDigitalActionClickListener(CouponDigitalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Bitmap bitmap;
        ImageView imageView;
        CouponDigitalActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The comparison uses View equality, which is identity, so a branch matches only when the
        // lookup returns the same instance that was clicked.
        if(Intrinsics.areEqual(view, (RadioButton)activity.findCachedView(R.id.inc_barcode).findViewById(R.id.rdBarCode))) {
            imageView = (ImageView)activity.findCachedView(R.id.inc_barcode).findViewById(R.id.img_barcode);
            // The first argument of buildBarcode picks the image kind: true for the linear
            // barcode, false for the QR image in the next branch.
            bitmap = activity.buildBarcode(true, activity.extraValue);
        }
        else if(Intrinsics.areEqual(view, (RadioButton)activity.findCachedView(R.id.inc_barcode).findViewById(R.id.rdQrCode))) {
            imageView = (ImageView)activity.findCachedView(R.id.inc_barcode).findViewById(R.id.img_qr_code);
            bitmap = activity.buildBarcode(false, activity.extraValue);
        }
        else if(Intrinsics.areEqual(view, (TextView)activity.findCachedView(R.id.inc_barcode).findViewById(R.id.tv_copy))) {
            TextView textView = (TextView)activity.findCachedView(R.id.inc_barcode).findViewById(R.id.tv_copy);
            Intrinsics.checkNotNullExpressionValue(textView, "inc_barcode.tv_copy");
            String str = activity.extraValue;
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(textView, "textView");
            Intrinsics.checkNotNullParameter(str, "text");
            ClipboardManager clipboardManager = (ClipboardManager)activity.getSystemService("clipboard");
            ClipData clipData = ClipData.newPlainText("text", str);
            // getSystemService can return null, and then the copy is skipped but the success toast
            // is still shown.
            if(clipboardManager != null) clipboardManager.setPrimaryClip(clipData);
            Toast.makeText(activity, "Copy To Clipboard Success", Toast.LENGTH_SHORT).show();
            return;
        }
        else if(Intrinsics.areEqual(view, (Button)activity.findCachedView(R.id.btnMGenDone))) {
            // A null type falls back to 0, so an unset type gets the same back handling as type 0.
            Integer localType = activity.type != null ? activity.type : 0;
            activity.handleBackAction(localType);
            return;
        }
        else {
            return;
        }
        // Only the two radio-button branches reach here, because every other branch returns, so
        // imageView and bitmap are set whenever this runs.
        imageView.setImageBitmap(bitmap);
    }
}
