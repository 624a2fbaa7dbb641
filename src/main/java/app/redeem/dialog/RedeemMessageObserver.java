/*
 * Shows each string from the view model's redeem-error LiveData through the confirm dialog's
 * showError. It is registered against the host activity's lifecycle.
 */
package app.redeem.dialog;

import androidx.lifecycle.Observer;

public final class RedeemMessageObserver implements Observer<String> {
    public final RedeemConfirmDialog dialog;

    public RedeemMessageObserver(RedeemConfirmDialog redeemConfirmDialog) {
        this.dialog = redeemConfirmDialog;
    }

    @Override
    public final void onChanged(String str) {
        RedeemConfirmDialog redeemConfirmDialog = this.dialog;
        redeemConfirmDialog.showError(str);
    }
}
