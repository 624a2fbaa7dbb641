/*
 * Defines the two buttons of the redeem confirmation dialog. Negative restarts MainActivity and,
 * after 200 ms, posts EventPostRunnable.INSTANCE on a Handler. Positive shows progress and
 * encrypts $reference with the default key. It then launches GetCheckInsertTimeCoroutine in the
 * view model's scope with that value. Finally it subscribes a CouponBarcodeObserver, holding the
 * dialog and $barcode, to the view model's reward insert status event, so whatever that event
 * delivers after the launch reaches the observer.
 */
package app.redeem.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.valvaria.mgen.ui.main.MainActivity;

import app.common.DialogButtonListener;
import app.common.SingleLiveEvent;
import app.core.base.selectable.BaseResponse;
import app.core.util.ModelEncodeKt;
import app.redeem.viewmodel.RedeemViewModel;


import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.redeem.viewmodel.GetCheckInsertTimeCoroutineKt;

public final class RedeemConfirmListener implements DialogButtonListener {
    /**
     * Used only by the positive button: $barcode is handed to CouponBarcodeObserver, and
     * $reference is encrypted for the check request.
     */
    public final String $barcode;
    public final RedeemConfirmDialog $payload;
    public final String $reference;

    public RedeemConfirmListener(RedeemConfirmDialog redeemConfirmDialog, String str, String str2) {
        this.$payload = redeemConfirmDialog;
        this.$reference = str;
        this.$barcode = str2;
    }

    @Override
    public void onNegative(AlertDialog alertDialog) {
        Intrinsics.checkNotNullParameter(alertDialog, "alertDialog");
        RedeemConfirmDialog $activity = this.$payload;
        // The dialog's context is used for the Intent and must be non-null; checkNotNull throws if
        // the dialog is not attached.
        Context context = $payload.getContext();
        Intrinsics.checkNotNull(context);
        // MainActivity starts a new task and the screens above it are dropped.
        $activity.startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // A Handler built with no argument uses the calling thread's Looper; dialog button
        // callbacks run on the main thread, so the runnable is posted there.
        new Handler().postDelayed(EventPostRunnable.INSTANCE, 200);
    }

    @Override
    public void onPositive(AlertDialog alertDialog) {
        Intrinsics.checkNotNullParameter(alertDialog, "alertDialog");
        this.$payload.showProgress(true);
        RedeemViewModel redemptionViewModel = this.$payload.getRedemptionViewModel();
        // If encryption returns null, checkNotNull throws before any coroutine is launched, while
        // the progress shown above stays visible.
        String checkRef = ModelEncodeKt.encryptWithDefaultKey(this.$reference);
        Intrinsics.checkNotNull(checkRef);
        Intrinsics.checkNotNullParameter(checkRef, "encrypt");

        // starts the check request in the view model's coroutine scope
        BuildersKt.launch(ViewModelKt.getViewModelScope(redemptionViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> GetCheckInsertTimeCoroutineKt.GetCheckInsertTimeCoroutine(redemptionViewModel, checkRef, continuation));

        SingleLiveEvent<BaseResponse> singleLiveEvent = this.$payload.getRedemptionViewModel().getRewardInsertStatusLiveData();
        // requireActivity throws when the dialog is no longer attached to an activity.
        FragmentActivity activity = this.$payload.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // The observer follows the hosting activity's lifecycle rather than the dialog's, so it
        // stays registered until that activity is destroyed.
        singleLiveEvent.observe(activity, new CouponBarcodeObserver(this.$payload, this.$barcode));
    }
}
