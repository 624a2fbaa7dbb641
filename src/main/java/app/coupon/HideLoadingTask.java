/*
 * Runnable that turns off the fragment's loading state; DelayedRefreshConsumer posts it with a
 * five-second delay.
 */
package app.coupon;

import kotlin.jvm.internal.Intrinsics;

public final class HideLoadingTask implements Runnable {
    public final MyRewardFragment fragment;

    public HideLoadingTask(MyRewardFragment myRewardFragment) {
        this.fragment = myRewardFragment;
    }

    @Override
    public final void run() {
        MyRewardFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.setLoading(false);
    }
}
