/*
 * On an RxBusIsRecallMyCoupon event whose isRecall flag is set, recreates the fragment's host
 * activity. Events with the flag cleared are ignored.
 */
package app.coupon;

import io.reactivex.functions.Consumer;

import app.encrypt.model.RxBusIsRecallMyCoupon;

import kotlin.jvm.internal.Intrinsics;

public final class RecreateConsumer implements Consumer {

    public final MyRewardFragment fragment;

    public RecreateConsumer(MyRewardFragment myRewardFragment) {
        this.fragment = myRewardFragment;
    }

    @Override
    public final void accept(Object obj) {
        MyRewardFragment this$0 = this.fragment;
        RxBusIsRecallMyCoupon it = (RxBusIsRecallMyCoupon) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (it.isRecall) {
            // recreate destroys and rebuilds the activity, so this fragment instance and its views
            // are replaced as well.
            this$0.activity.recreate();
        }
    }
}
