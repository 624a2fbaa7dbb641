/*
 * Sends the physical coupon screen back through handleBackAction with its type, but only when the
 * clicked view is the back-to-home button found through findCachedView. Clicks from any other view
 * do nothing.
 */
package app.coupon;

import android.view.View;
import android.widget.Button;

import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.coupon.CouponPhysicalActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CouponPhysicalBackClickListener implements android.view.View.OnClickListener {

    public final CouponPhysicalActivity activity;

    public CouponPhysicalBackClickListener(CouponPhysicalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CouponPhysicalActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if(Intrinsics.areEqual(view, (Button)activity.findCachedView(R.id.btnMGenBackToHome))) {
            activity.handleBackAction(activity.type);
        }
    }
}
