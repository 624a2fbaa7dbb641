package app.coupon;

import com.valvaria.mgen.ui.coupon.CouponPhysicalActivity;

import app.core.base.BaseActivity;

import f.r.Observer;

import k.r.b.Intrinsics;

/**
 * Shows each posted message in an error dialog.
 */
public final class CouponPhysicalToastObserver implements Observer<String> {

    public final CouponPhysicalActivity activity;

    public CouponPhysicalToastObserver(CouponPhysicalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(String message) {
        CouponPhysicalActivity activity = this.activity;
        CouponPhysicalActivity companion = CouponPhysicalActivity.NONE;
        Intrinsics.g(activity, "this$0");
        String message2 = message;
        Intrinsics.f(message2, "it");
        // The trailing arguments select the dialog's default options; only the message is
        // supplied.
        BaseActivity.showErrorDialog(activity, message2, null, 2, null);
    }
}
