/*
 * Shows each error string emitted by the view model's error LiveData through the confirm dialog's
 * showError. initViews registers it on the dialog's lifecycle.
 */
package app.redeem.dialog;

import androidx.lifecycle.Observer;

public final class RedeemErrorObserver implements Observer<String> {
    public final RedeemConfirmDialog dialog;

    public RedeemErrorObserver(RedeemConfirmDialog redeemConfirmDialog) {
        this.dialog = redeemConfirmDialog;
    }

    @Override
    public final void onChanged(String str) {
        RedeemConfirmDialog redeemConfirmDialog = this.dialog;
        redeemConfirmDialog.showError(str);
    }
}
