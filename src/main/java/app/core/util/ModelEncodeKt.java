package app.core.util;

import android.content.Context;
import android.provider.Settings;

import h.d.d.i_2;
import k.r.b.Intrinsics;

import app.common.AppConfig;
import app.encrypt.model.EncryptGenerateJwt2c2pModel;
import app.encrypt.model.EncryptNotificationBadge;
import app.encrypt.model.EncryptNotificationSelect;
import app.encrypt.model.EncryptionGenerateAndActiveExpiredModel;
import app.encrypt.model.EncryptionGenerateInqueryAndActiveModel;
import app.encrypt.model.EncryptionMemberIdAndExpiredModel;
import app.encrypt.model.EncryptionMemberIdModel;
import app.encrypt.model.EncryptionMemberIdTokenModel;
import app.encrypt.model.EncryptionRedeemReward;
import app.encrypt.model.EncryptionRewardTimeExpiredModel;
import app.encrypt.model.EncryptionSaveImage;
import app.encrypt.model.EncryptionSummaryOfRewardModel;
import app.encrypt.model.PaymentConfirmOrderMgenModel;
import app.encrypt.model.PaymentOrderNumberModel;
import app.encrypt.model.PlayerNotificationRequest;
import app.encrypt.model.SelectCardEncryptionModel;

/**
 * Each helper serializes a model with i_2 and returns the Base64 of that text; the model class
 * alone decides the fields sent.
 */
public final class ModelEncodeKt {
    public static final String encodeUserModel(EncryptionGenerateInqueryAndActiveModel model) {
        Intrinsics.g(model, "model");
        // A fresh i_2 is made per call, so no encoder state is shared between helpers.
        String encodeModel = new i_2().f(model);
        Intrinsics.f(encodeModel, "encodeModel");
        return AppUtils.encodeBase64(encodeModel);
    }

    public static final String encodeDeviceModel(EncryptionGenerateAndActiveExpiredModel model) {
        Intrinsics.g(model, "model");
        String encodeModel = new i_2().f(model);
        Intrinsics.f(encodeModel, "encodeModel");
        return AppUtils.encodeBase64(encodeModel);
    }

    public static final String encodeTokenModel(EncryptGenerateJwt2c2pModel model) {
        Intrinsics.g(model, "model");
        String encodeModel = new i_2().f(model);
        Intrinsics.f(encodeModel, "encodeModel");
        return AppUtils.encodeBase64(encodeModel);
    }

    public static final String encodeSessionModel(PaymentConfirmOrderMgenModel model) {
        Intrinsics.g(model, "model");
        String encodeModel = new i_2().f(model);
        Intrinsics.f(encodeModel, "encodeModel");
        return AppUtils.encodeBase64(encodeModel);
    }

    /**
     * The string is both passed to Strings.newGson and wrapped as the sole field of the model.
     */
    public static final String encryptSimple(String str) {
        String encodeModel = Strings.newGson(str, "<this>").f(new EncryptionMemberIdModel(str));
        Intrinsics.f(encodeModel, "encodeModel");
        return AppUtils.encodeBase64(encodeModel);
    }

    public static final String encryptWrapped(String str) {
        String encodeModel = Strings.newGson(str, "<this>").f(new PaymentOrderNumberModel(str));
        Intrinsics.f(encodeModel, "encodeModel");
        return AppUtils.encodeBase64(encodeModel);
    }

    public static final String encryptWithToken(String str) {
        i_2 encoder = Strings.newGson(str, "<this>");
        AppConfig appConfig = AppConfig.INSTANCE;
        // A null token is sent as an empty string rather than omitted.
        String str2 = AppConfig.token;
        String encodeModel = encoder.f(new EncryptionMemberIdTokenModel(str, str2 != null ? str2 : ""));
        Intrinsics.f(encodeModel, "encodeModel");
        return AppUtils.encodeBase64(encodeModel);
    }

    public static final String encryptWithDefaultKey(String str) {
        // The second field comes from getPaymentNumberOrZero, so a missing payment number still
        // yields a value.
        String encodeModel = Strings.newGson(str, "<this>").f(new EncryptionRewardTimeExpiredModel(str, AppConfig.INSTANCE.getPaymentNumberOrZero()));
        Intrinsics.f(encodeModel, "encodeModel");
        return AppUtils.encodeBase64(encodeModel);
    }

    public static final String encryptWithOffset(String str, int i2) {
        String encodeModel = Strings.newGson(str, "<this>").f(new EncryptionMemberIdAndExpiredModel(str, i2));
        Intrinsics.f(encodeModel, "encodeModel");
        return AppUtils.encodeBase64(encodeModel);
    }

    public static final String encryptPayload(String str) {
        String encodeModel = Strings.newGson(str, "<this>").f(new EncryptionSummaryOfRewardModel(str, AppConfig.INSTANCE.getPaymentNumberOrZero(), AppConfig.ordinalSuffix));
        Intrinsics.f(encodeModel, "encodeModel");
        return AppUtils.encodeBase64(encodeModel);
    }

    /**
     * A null str is replaced by "0" before encoding; the device id is read from the secure
     * settings.
     */
    public static final String encodeDeviceId(Context context, String str) {
        Intrinsics.g(context, "<this>");
        i_2 create = new i_2();
        if (str == null) {
            str = "0";
        }
        String androidId;
        try {
            // Any failure reading the id is caught below, so this method never throws on that
            // read.
            androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
            Intrinsics.f(androidId, "{\n                Settin\u2026ANDROID_ID)\n            }");
        } catch (Exception e) {
            // The id is sent empty when it cannot be read.
            androidId = "";
        }
        String encodeModel = create.f(new EncryptNotificationBadge(str, androidId));
        Intrinsics.f(encodeModel, "encodeModel");
        return AppUtils.encodeBase64(encodeModel);
    }

    public static final String encodeDeviceMode(Context context, int i2) {
        Intrinsics.g(context, "<this>");
        // A null payment number is sent as "0", matching encodeDeviceId.
        String str = AppConfig.paymentNumber;
        if (str == null) {
            str = "0";
        }
        String androidId;
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
            Intrinsics.f(androidId, "{\n                Settin\u2026ANDROID_ID)\n            }");
        } catch (Exception e) {
            androidId = "";
        }
        String encodeModel = new i_2().f(new EncryptNotificationSelect(str, androidId, AppConfig.ordinalSuffix, i2));
        Intrinsics.f(encodeModel, "encodeModel");
        return AppUtils.encodeBase64(encodeModel);
    }

    public static final String encodeContextModel(Context context, EncryptionRedeemReward model) {
        Intrinsics.g(context, "<this>");
        Intrinsics.g(model, "model");
        String encodeModel = new i_2().f(model);
        Intrinsics.f(encodeModel, "encodeModel");
        return AppUtils.encodeBase64(encodeModel);
    }

    public static final String encodeDeviceInfo(Context context, boolean z) {
        Intrinsics.g(context, "<this>");
        i_2 create = new i_2();
        String str = AppConfig.paymentNumber;
        if (str == null) {
            str = "0";
        }
        String androidId;
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
            Intrinsics.f(androidId, "{\n                Settin\u2026ANDROID_ID)\n            }");
        } catch (Exception e) {
            androidId = "";
        }
        // The boolean is passed through unchanged as the last field.
        String encodeModel = create.f(new PlayerNotificationRequest(str, androidId, AppConfig.playerId, z));
        Intrinsics.f(encodeModel, "encodeModel");
        return AppUtils.encodeBase64(encodeModel);
    }

    public static final String encodeWithBase64(String str, String str2) {
        Intrinsics.g(str, "<this>");
        Intrinsics.g(str2, "base64");
        String encodeModel = new i_2().f(new EncryptionSaveImage(str, str2));
        Intrinsics.f(encodeModel, "encodeModel");
        return AppUtils.encodeBase64(encodeModel);
    }

    public static final String encodePair(int i2, int i3) {
        // The arguments are swapped: i3 is placed before i2 in the model.
        String encodeModel = new i_2().f(new SelectCardEncryptionModel(AppConfig.INSTANCE.getPaymentNumberOrZero(), i3, i2));
        Intrinsics.f(encodeModel, "encodeModel");
        return AppUtils.encodeBase64(encodeModel);
    }
}
