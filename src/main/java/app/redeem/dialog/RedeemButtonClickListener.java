/*
 * One listener is shared by the confirm dialog's buttons and payment rows, and it chooses an
 * action by comparing the clicked view with views from the dialog's cache. Confirm starts a redeem
 * check, and cancel and close dismiss the dialog. The two payment rows act as a radio pair that
 * also shows or hides the payment-method list.
 */
package app.redeem.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvaria.mgen.R;

import java.util.Objects;

import app.redeem.viewmodel.RedeemViewModel;

public final class RedeemButtonClickListener implements View.OnClickListener {
    public final RedeemConfirmDialog dialog;

    public RedeemButtonClickListener(RedeemConfirmDialog redeemConfirmDialog) {
        this.dialog = redeemConfirmDialog;
    }

    @Override
    public final void onClick(View view) {
        RedeemConfirmDialog redeemConfirmDialog = this.dialog;
        if (Objects.equals(view, (Button) redeemConfirmDialog.findCachedView(R.id.inc_bottom_redeem).findViewById(R.id.btn_confirm))) {
            // The check result comes back through the view model's check-redeem LiveData, which
            // the dialog observes with RedeemResultObserver.
            redeemConfirmDialog.showProgress(true);
            RedeemViewModel redemptionViewModel = redeemConfirmDialog.getRedemptionViewModel();
            String str = RedeemFragment.redeemCode;
            // The code comes from RedeemFragment's static field, and a null is sent as an empty
            // string.
            if (str == null) {
                str = "";
            }
            redemptionViewModel.checkRedeem(str);
        } else if (Objects.equals(view, (Button) redeemConfirmDialog.findCachedView(R.id.inc_bottom_redeem).findViewById(R.id.btn_cancel)) || Objects.equals(view, (ImageView) redeemConfirmDialog.findCachedView(R.id.ic_close))) {
            redeemConfirmDialog.dismiss();
        } else if (Objects.equals(view, redeemConfirmDialog.findCachedView(R.id.inc_payment_my_point))) {
            ((CheckBox) redeemConfirmDialog.findCachedView(R.id.inc_payment_my_point).findViewById(R.id.rdPayment)).setChecked(true);
            ((CheckBox) redeemConfirmDialog.findCachedView(R.id.inc_payment_chanel).findViewById(R.id.rdPaymentChanel)).setChecked(false);
            // Choosing own points hides the payment-method list, and choosing a channel in the
            // branch below shows it again.
            redeemConfirmDialog.findCachedView(R.id.inc_payment_chanel).findViewById(R.id.rl_payment_method).setVisibility(View.GONE);
        } else if (Objects.equals(view, redeemConfirmDialog.findCachedView(R.id.inc_payment_chanel))) {
            ((CheckBox) redeemConfirmDialog.findCachedView(R.id.inc_payment_chanel).findViewById(R.id.rdPaymentChanel)).setChecked(true);
            ((CheckBox) redeemConfirmDialog.findCachedView(R.id.inc_payment_my_point).findViewById(R.id.rdPayment)).setChecked(false);
            redeemConfirmDialog.findCachedView(R.id.inc_payment_chanel).findViewById(R.id.rl_payment_method).setVisibility(View.VISIBLE);
        }
    }
}
