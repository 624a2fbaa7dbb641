/*
 * On each RxBusMyCoupon event, schedules HideLoadingTask to clear the fragment's loading state
 * five seconds later.
 */
package app.coupon;

import io.reactivex.functions.Consumer;

import android.os.Handler;

import app.encrypt.model.RxBusMyCoupon;

import kotlin.jvm.internal.Intrinsics;

public final class DelayedRefreshConsumer implements Consumer {

    public final MyRewardFragment fragment;

    public DelayedRefreshConsumer(MyRewardFragment myRewardFragment) {
        this.fragment = myRewardFragment;
    }

    @Override
    public final void accept(Object obj) {
        MyRewardFragment this$0 = this.fragment;
        RxBusMyCoupon it = (RxBusMyCoupon) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one. The delay is 5000 ms.
        new Handler().postDelayed(new HideLoadingTask(this$0), 5000);
    }
}
