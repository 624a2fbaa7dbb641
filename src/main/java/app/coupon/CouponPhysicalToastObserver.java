/*
 * Shows each message from the observed text through the activity's showErrorDialog, with null as
 * the second argument; no toast is created.
 */
package app.coupon;

import com.valvaria.mgen.ui.coupon.CouponPhysicalActivity;


import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class CouponPhysicalToastObserver implements Observer<String> {

    public final CouponPhysicalActivity activity;

    public CouponPhysicalToastObserver(CouponPhysicalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(String message) {
        CouponPhysicalActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        String message2 = message;
        // This check throws on a null message, so a null update never reaches the dialog.
        Intrinsics.checkNotNullExpressionValue(message2, "it");
        activity.showErrorDialog(message2, null);
    }
}
