/*
 * Handles a click on the redeem detail screen. When the service reports a logged-in user and the
 * activity holds a non-empty redeemParam, it builds an EncryptionCheckRedeemTime from that
 * parameter and AppConfig values, serialises it to JSON with Gson, encrypts it, and launches
 * GetCheckRedeemTimeCoroutine in the view model's scope with the encrypted text. When no user is
 * logged in it opens LoginActivity instead. The clicked view passed in is never read.
 */
package app.redeem;

import android.content.Intent;

import app.common.AppConfig;
import app.encrypt.model.EncryptionCheckRedeemTime;
import app.redeem.viewmodel.RedeemViewModel;
import app.core.util.AppUtils;
import com.google.gson.Gson;
import com.valvaria.mgen.ui.login.LoginActivity;
import com.valvaria.mgen.ui.redeem.RedeemDetailActivity;
import app.core.util.Strings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.redeem.viewmodel.GetCheckRedeemTimeCoroutineKt;

public final class RedeemDetailClickAction extends Lambda implements Function1 {
    public final RedeemDetailActivity activity;

    public RedeemDetailClickAction(RedeemDetailActivity activity) {
        // The 1 passed up is this lambda's arity, matching the single argument Function1 takes.
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object view) {
        RedeemDetailActivity redeemDetailActivity = this.activity;
        if (redeemDetailActivity.getService().isLoggedIn()) {
            String str = redeemDetailActivity.redeemParam;
            // A null or empty redeemParam ends the click without a request or any navigation.
            if (str != null && !Intrinsics.areEqual(str, "")) {
                RedeemViewModel viewModel = redeemDetailActivity.getViewModel();
                String str2 = redeemDetailActivity.redeemParam;
                String encrypted;
                if (str2 != null) {
                    Gson gson = Strings.newGson(str2, "<this>");
                    String userId = AppConfig.paymentNumber;
                    // Each AppConfig value gets a default so the model holds no null:
                    // paymentNumber falls back to "0", clubId and levelId to 0, and memberToken to
                    // an empty string.
                    String userIdOrZero = userId == null ? "0" : userId;
                    Integer channelId = AppConfig.clubId;
                    int channel = channelId != null ? channelId.intValue() : 0;
                    Integer languageId = AppConfig.levelId;
                    int language = languageId != null ? languageId.intValue() : 0;
                    String deviceId = AppConfig.memberToken;
                    String deviceIdOrEmpty = deviceId == null ? "" : deviceId;
                    String encodeModel = gson.toJson(new EncryptionCheckRedeemTime(str2, userIdOrZero, channel, language, deviceIdOrEmpty));
                    encrypted = AppUtils.encrypt(encodeModel);
                } else {
                    encrypted = null;
                }
                // Throws NullPointerException if encryption returned null, so no coroutine starts
                // without a payload.
                Intrinsics.checkNotNull(encrypted);
                Objects.requireNonNull(viewModel);
                // launch returns at once and GetCheckRedeemTimeCoroutine runs in viewModelScope,
                // so invoke never waits for it, and the work is cancelled if the view model is
                // cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> GetCheckRedeemTimeCoroutineKt.GetCheckRedeemTimeCoroutine(viewModel, encrypted, continuation));
            }
        } else {
            Intent intent = new Intent(redeemDetailActivity, LoginActivity.class);
            intent.putExtra("extra_type", false);
            redeemDetailActivity.startActivity(intent);
        }
        // Unit is returned on every path because Function1 must yield a value.
        return Unit.INSTANCE;
    }
}
