/*
 * Consumes badge events from the event bus. When an event's isLoad flag is set, it asks the
 * fragment's view model to fetch the badge count again, using the same encoded device id as
 * MyAccountFragment.onResume. Events with isLoad false are ignored.
 */
package app.myaccount;

import android.content.Context;

import app.common.AppConfig;
import app.encrypt.model.RxBusBadge;
import app.core.util.ModelEncodeKt;
import app.myaccount.viewmodel.MyAccountViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileUpdateHandler implements Consumer {

    public final MyAccountFragment fragment;

    public ProfileUpdateHandler(MyAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        // The subscription is made for RxBusBadge, so the cast holds for every event delivered
        // here.
        RxBusBadge event = (RxBusBadge) obj;
        if (event.isLoad) {
            MyAccountViewModel viewModel = this.fragment.viewModel;
            // A null view model ends in an uninitialized-property exception instead of a silent
            // skip.
            if (viewModel != null) {
                // Throws if the fragment is detached when the event arrives.
                Context context = this.fragment.getContext();
                Intrinsics.checkNotNull(context);
                String paymentNumAppSuffix = AppConfig.paymentNumber;
                String encodeDeviceId = ModelEncodeKt.encodeDeviceId(context, paymentNumAppSuffix);
                Intrinsics.checkNotNull(encodeDeviceId);
                viewModel.getBadge(encodeDeviceId);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("myAccountViewModel");
            throw null;
        }
    }
}
