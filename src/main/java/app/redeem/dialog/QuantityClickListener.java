/*
 * Click handler for the quantity controls of RedeemFragment, which chooses a branch by comparing
 * the clicked view with cached views. Clicks on cl_group do nothing. Minus and plus change
 * selectedQuantity, copy it into redeemCount and call updatePricing so the shown totals follow.
 */
package app.redeem.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvaria.mgen.R;

import java.util.Objects;

import app.model.RewardDetailItem;

public final class QuantityClickListener implements View.OnClickListener {
    public final RedeemFragment fragment;

    public QuantityClickListener(RedeemFragment redeemFragment) {
        this.fragment = redeemFragment;
    }

    @Override
    public final void onClick(View view) {
        RedeemFragment redeemFragment = this.fragment;
        if (!Objects.equals(view, (ConstraintLayout) redeemFragment.findCachedView(R.id.cl_group))) {
            if (Objects.equals(view, (TextView) redeemFragment.findCachedView(R.id.inc_redeem_top).findViewById(R.id.tv_reduce))) {
                int current = redeemFragment.selectedQuantity;
                // The quantity never drops below 1. At 1 it stays 1, but redeemCount is still
                // reset and the pricing is still refreshed.
                if (current > 1) {
                    redeemFragment.selectedQuantity = current - 1;
                }
                redeemFragment.redeemCount = redeemFragment.selectedQuantity;
                redeemFragment.updatePricing();
            } else if (Objects.equals(view, (TextView) redeemFragment.findCachedView(R.id.inc_redeem_top).findViewById(R.id.tv_plus))) {
                RewardDetailItem rewardDetailItem = redeemFragment.redeemItem;
                // Plus works only when all of these hold: the item is not digital (a null
                // redeemItem counts as not digital), userPoints exceeds selectedQuantity ×
                // unitPoints, redeemCount has not reached quantity, and remainingPoints covers one
                // more unit. For example, with unitPoints 100 and selectedQuantity 2, userPoints
                // must be above 200.
                if (!Objects.equals(rewardDetailItem == null ? null : rewardDetailItem.getRewardTypeCode(), "digital") && !(redeemFragment.userPoints <= ((double) (redeemFragment.selectedQuantity * redeemFragment.unitPoints))) && redeemFragment.redeemCount != redeemFragment.quantity && redeemFragment.remainingPoints >= redeemFragment.unitPoints) {
                    redeemFragment.selectedQuantity++;
                    redeemFragment.redeemCount = redeemFragment.selectedQuantity;
                    redeemFragment.updatePricing();
                }
            }
        }
    }
}
