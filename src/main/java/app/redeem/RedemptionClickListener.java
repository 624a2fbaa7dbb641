/*
 * Single click handler for RedemptionActivity that compares the clicked view with each known
 * control in turn and runs the matching action. Cancel goes back, and confirm starts a redeem
 * check. The edit icon opens the shipping dialog, and the radio buttons switch between branch
 * pick-up and delivery. The two payment rows toggle between paying with points and a payment
 * channel, and the channel choice also opens PaymentDialog. A view that matches none of these
 * controls is ignored.
 */
package app.redeem;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.redeem.RedemptionActivity;

import app.core.data.ShippingDialogFragment;
import app.core.data.location.PaymentDialog;
import app.redeem.dialog.RedeemFragment;
import app.encrypt.model.EditShippingModel;
import app.redeem.viewmodel.RedeemViewModel;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RedemptionClickListener implements View.OnClickListener {
    public final RedemptionActivity activity;

    public RedemptionClickListener(RedemptionActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RedemptionActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Views are matched by equality with the cached lookups, so only the exact view instances
        // returned by findCachedView trigger an action.
        if (Intrinsics.areEqual(view, (Button) activity.findCachedView(R.id.btn_cancel))) {
            activity.onBackPressed();
        } else if (Intrinsics.areEqual(view, (Button) activity.findCachedView(R.id.btn_confirm))) {
            RedeemViewModel redeemViewModel = activity.redemptionViewModel;
            if (redeemViewModel != null) {
                // The redeem code comes from a static field on RedeemFragment, and if it was never
                // set an empty code is sent.
                String redeemCode = RedeemFragment.redeemCode;
                if (redeemCode == null) {
                    redeemCode = "";
                }
                // checkRedeem is started before the observer is attached, and
                // RedemptionConfirmObserver handles the result it posts.
                redeemViewModel.checkRedeem(redeemCode);
                RedeemViewModel redeemViewModel2 = activity.redemptionViewModel;
                if (redeemViewModel2 != null) {
                    redeemViewModel2.getCheckRedeemLiveData().observe(activity, new RedemptionConfirmObserver(activity));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("redemptionViewModel");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("redemptionViewModel");
                throw null;
            }
        } else if (Intrinsics.areEqual(view, (ImageView) activity.findCachedView(R.id.inc_shipping_address).findViewById(R.id.img_edit))) {
            // A new dialog is made on each tap and filled with the activity's current
            // EditShippingModel and its addressEditListener. It is stored in
            // mGenEditShippingDialog and then shown.
            ShippingDialogFragment shippingDialogFragment = new ShippingDialogFragment();
            activity.mGenEditShippingDialog = shippingDialogFragment;
            EditShippingModel editShippingModel = activity.getEditShippingModel();
            // The shipping model must be non-null; a null one throws before any dialog is shown.
            Intrinsics.checkNotNullParameter(editShippingModel, "<set-?>");
            shippingDialogFragment.editShippingModel = editShippingModel;
            ShippingDialogFragment shippingDialogFragment2 = activity.mGenEditShippingDialog;
            if (shippingDialogFragment2 != null) {
                ShippingDialogFragment.OnAddressSelectedListener listener = activity.addressEditListener;
                Intrinsics.checkNotNullParameter(listener, "listener");
                shippingDialogFragment2.listener = listener;
                DialogFragment dialog = activity.mGenEditShippingDialog;
                if (dialog != null) {
                    dialog.show(activity.getSupportFragmentManager(), "tag_activities_dialog_confirm");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mGenEditShippingDialog");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mGenEditShippingDialog");
                throw null;
            }
        } else if (Intrinsics.areEqual(view, (RadioButton) activity.findCachedView(R.id.inc_choose_method_shipment).findViewById(R.id.rd_branch))) {
            // true selects branch pick-up and false selects delivery, matching the rd_branch and
            // rd_delivery buttons.
            activity.switchShippingMethod(true);
        } else if (Intrinsics.areEqual(view, (RadioButton) activity.findCachedView(R.id.inc_choose_method_shipment).findViewById(R.id.rd_delivery))) {
            activity.switchShippingMethod(false);
        } else if (Intrinsics.areEqual(view, activity.findCachedView(R.id.inc_payment_my_point))) {
            ((CheckBox) activity.findCachedView(R.id.inc_payment_my_point).findViewById(R.id.rdPayment)).setChecked(true);
            ((CheckBox) activity.findCachedView(R.id.inc_payment_chanel).findViewById(R.id.rdPaymentChanelBath)).setChecked(false);
        } else if (Intrinsics.areEqual(view, activity.findCachedView(R.id.inc_payment_chanel))) {
            ((CheckBox) activity.findCachedView(R.id.inc_payment_chanel).findViewById(R.id.rdPaymentChanelBath)).setChecked(true);
            ((CheckBox) activity.findCachedView(R.id.inc_payment_my_point).findViewById(R.id.rdPayment)).setChecked(false);
            // The two payment check boxes are kept exclusive by hand. Choosing the channel also
            // opens PaymentDialog with a RedemptionItemsListener as its confirm callback, while
            // choosing points opens no dialog.
            PaymentDialog paymentDialog = new PaymentDialog();
            activity.paymentMethodDialog = paymentDialog;
            RedemptionItemsListener listener2 = new RedemptionItemsListener(activity);
            Intrinsics.checkNotNullParameter(listener2, "listener");
            paymentDialog.onConfirmListener = listener2;
            DialogFragment dialog2 = activity.paymentMethodDialog;
            if (dialog2 != null) {
                dialog2.show(activity.getSupportFragmentManager(), "tag_activities_PaymentMethodDialog");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("paymentMethodDialog");
                throw null;
            }
        }
    }
}
