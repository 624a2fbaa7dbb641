/*
 * Handles the two buttons of the coupon confirm dialog opened from a MyRewardFragment. The
 * negative button only closes the dialog. The positive button encrypts the fragment's current
 * couponId with the default key, passes it to the view model's insert-time check, and observes the
 * resulting event with a CouponDialogConsumer that gets the fragment and the dialog, which is
 * still open.
 */
package app.coupon;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.FragmentActivity;

import app.common.DialogButtonListener;
import app.common.SingleLiveEvent;
import app.core.util.ModelEncodeKt;
import app.coupon.viewmodel.MyCouponViewModel;

public final class ConfirmDialogListener implements DialogButtonListener
{
    /**
     * Kept so onPositive reads the view model and couponId as they are at click time, not as they
     * were at construction.
     */
    public final MyRewardFragment fragment;
    
    public ConfirmDialogListener(final MyRewardFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onNegative(final AlertDialog alertDialog) {
        alertDialog.dismiss();
    }
    
    @Override
    public void onPositive(final AlertDialog alertDialog) {
        final MyCouponViewModel viewModel = this.fragment.myRewardViewModel;
        final String couponId = this.fragment.couponId;
        String encryptPayload = null;
        // A null couponId is passed on as a null payload; the check is not skipped.
        if (couponId != null) {
            encryptPayload = ModelEncodeKt.encryptWithDefaultKey(couponId);
        }
        viewModel.getCheckInsertTime(encryptPayload);
        final MyCouponViewModel viewModel2 = this.fragment.myRewardViewModel;
        final SingleLiveEvent checkInsertTime = viewModel2.getCheckInsertTime();
        final FragmentActivity requireActivity = this.fragment.requireActivity();
        // Observed against the activity, not the fragment. The observer of an earlier confirm,
        // which holds that confirm's dialog, is removed first.
        checkInsertTime.removeObservers(requireActivity);
        checkInsertTime.observe(requireActivity, new CouponDialogConsumer(this.fragment, alertDialog));
    }
}
