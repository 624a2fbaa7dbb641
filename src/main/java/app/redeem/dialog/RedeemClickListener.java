/*
 * Handles a press of the redeem button by building a check request from the fragment's current
 * selection and sending it to the view model. It first shows progress. It then reads the reward,
 * the chosen attribute label, the counts and the points from RedeemFragment, and the payment
 * number, club, level and ordinal suffix from AppConfig. These go into a CheckRedeemModel, which
 * is serialized with Gson and encrypted. The encrypted string goes to the view model's checkRedeem
 * and is also kept in the static RedeemFragment.redeemCode.
 */
package app.redeem.dialog;

import android.view.View;

import com.google.gson.Gson;

import app.common.AppConfig;
import app.core.util.AppUtils;
import app.encrypt.model.CheckRedeemModel;
import app.model.RewardDetailItem;
import app.redeem.viewmodel.RedeemViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A Kotlin one-argument function: invoke receives the clicked View and returns Unit.
 */
public final class RedeemClickListener extends Lambda implements Function1 {
    public final RedeemFragment fragment;

    public RedeemClickListener(RedeemFragment redeemFragment) {
        super(1);
        this.fragment = redeemFragment;
    }

    @Override
    public Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((View) it, "it");
        RedeemFragment redeemFragment = this.fragment;
        redeemFragment.showProgress(true);

        String check = AppConfig.INSTANCE.getPaymentNumberOrZero();
        RewardDetailItem redeemItem = redeemFragment.redeemItem;
        // Throws if the fragment has no reward loaded, before any request is built.
        Intrinsics.checkNotNull(redeemItem);

        String rewardCode = redeemItem.getRewardCode();
        RewardDetailItem redeemItem2 = redeemFragment.redeemItem;
        String rewardTypeCode;
        // A missing reward or type code is sent as an empty string.
        if (redeemItem2 == null || (rewardTypeCode = redeemItem2.getRewardTypeCode()) == null) {
            rewardTypeCode = "";
        }
        String attributeLabel = redeemFragment.attributeLabel;
        int selectedQuantity = redeemFragment.selectedQuantity;
        // The total cost of the request, for example 250 points per unit times 3 selected gives
        // 750.
        int burnPoint = redeemFragment.unitPoints * selectedQuantity;
        int redeemCount = redeemFragment.redeemCount;
        Integer clubId = AppConfig.clubId;
        // A missing club or level id is sent as 0.
        int clubId1 = clubId != null ? clubId.intValue() : 0;
        Integer levelId = AppConfig.levelId;
        int levelId1 = levelId != null ? levelId.intValue() : 0;
        String ordinalSuffix = AppConfig.ordinalSuffix;

        CheckRedeemModel checkRedeemModel = new CheckRedeemModel(check, rewardCode, rewardTypeCode, attributeLabel, burnPoint, redeemCount, clubId1, levelId1, ordinalSuffix, "", "Check");

        String encodeModel = new Gson().toJson(checkRedeemModel);
        Intrinsics.checkNotNullExpressionValue(encodeModel, "encodeModel");

        String encrypted = AppUtils.encryptModel(encodeModel);
        Intrinsics.checkNotNull(encrypted);

        // The static field holds the last encrypted request, so it stays readable after this call
        // and from other instances.
        RedeemFragment.redeemCode = encrypted;
        RedeemViewModel redeemViewModel = redeemFragment.redeemViewModel;
        if(redeemViewModel != null) {
            redeemViewModel.checkRedeem(encrypted);
            return Unit.INSTANCE;
        }
        // Runs only when the fragment's view model was never set; the helper throws
        // UninitializedPropertyAccessException, so the following throw is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("redeemDetailViewModel");
        throw null;
    }
}
