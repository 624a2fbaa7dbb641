/*
 * Passes every string it observes straight to the redeem fragment's showError, so each emitted
 * message is shown as an error.
 */
package app.redeem.dialog;

import androidx.lifecycle.Observer;

public final class RedeemFragmentMessageObserver implements Observer<String> {
    public final RedeemFragment fragment;

    public RedeemFragmentMessageObserver(RedeemFragment redeemFragment) {
        this.fragment = redeemFragment;
    }

    @Override
    public final void onChanged(String str) {
        RedeemFragment redeemFragment = this.fragment;
        redeemFragment.showError(str);
    }
}
