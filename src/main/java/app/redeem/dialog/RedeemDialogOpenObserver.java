/*
 * On a successful response, opens a new RedeemConfirmDialog for the fragment's redeem model, keeps
 * it in dialog2 and hides the fragment's progress. Otherwise, shows the response's error message.
 */
package app.redeem.dialog;

import androidx.lifecycle.Observer;

import app.core.base.selectable.BaseResponse;

public final class RedeemDialogOpenObserver implements Observer<BaseResponse> {
    public final RedeemFragment fragment;

    public RedeemDialogOpenObserver(RedeemFragment redeemFragment) {
        this.fragment = redeemFragment;
    }

    @Override
    public final void onChanged(BaseResponse baseResponse) {
        RedeemFragment redeemFragment = this.fragment;
        if (baseResponse.isSuccess()) {
            RedeemConfirmDialog redeemConfirmDialog = new RedeemConfirmDialog();
            redeemFragment.dialog2 = redeemConfirmDialog;
            // rewardData is set before show, because the dialog's initViews reads it when its
            // views are created.
            redeemConfirmDialog.rewardData = redeemFragment.redeemModel;
            redeemConfirmDialog.show(redeemFragment.getChildFragmentManager(), "tag_activities_dialog_confirm");
            redeemFragment.showProgress(false);
            return;
        }
        redeemFragment.showError(baseResponse.getErrMsg());
    }
}
