/*
 * Passes any click straight to the physical coupon activity's handleBackAction with the screen
 * type, without checking which view was clicked.
 */
package app.coupon;

import android.view.View;

import com.valvaria.mgen.ui.coupon.CouponPhysicalActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CouponPhysicalClickListener implements android.view.View.OnClickListener {

    public final CouponPhysicalActivity activity;

    public CouponPhysicalClickListener(CouponPhysicalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CouponPhysicalActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.handleBackAction(activity.type);
    }
}
