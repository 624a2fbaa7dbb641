/*
 * Sends any click straight to the digital coupon activity's handleBackAction, passing its type or
 * 0 when type is null, without checking which view was clicked.
 */
package app.coupon;

import android.view.View;

import com.valvaria.mgen.ui.coupon.CouponDigitalActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CouponDigitalDoneClickListener implements android.view.View.OnClickListener {

    public final CouponDigitalActivity activity;

    public CouponDigitalDoneClickListener(CouponDigitalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CouponDigitalActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.handleBackAction(activity.type != null ? activity.type : 0);
    }
}
