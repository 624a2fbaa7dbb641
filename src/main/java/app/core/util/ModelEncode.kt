package app.core.util

import android.content.Context
import android.provider.Settings

import com.google.gson.Gson

import app.common.AppConfig
import app.encrypt.model.EncryptGenerateJwt2c2pModel
import app.encrypt.model.EncryptNotificationBadge
import app.encrypt.model.EncryptNotificationSelect
import app.encrypt.model.EncryptionGenerateAndActiveExpiredModel
import app.encrypt.model.EncryptionGenerateInqueryAndActiveModel
import app.encrypt.model.EncryptionMemberIdAndExpiredModel
import app.encrypt.model.EncryptionMemberIdModel
import app.encrypt.model.EncryptionMemberIdTokenModel
import app.encrypt.model.EncryptionRedeemReward
import app.encrypt.model.EncryptionRewardTimeExpiredModel
import app.encrypt.model.EncryptionSaveImage
import app.encrypt.model.EncryptionSummaryOfRewardModel
import app.encrypt.model.PaymentConfirmOrderMgenModel
import app.encrypt.model.PaymentOrderNumberModel
import app.encrypt.model.PlayerNotificationRequest
import app.encrypt.model.SelectCardEncryptionModel

/*
 * Each helper serializes a model to JSON with Gson and encrypts that text with the payload cipher
 * (AppUtils.encrypt), giving the value of the "Data" field; the model class alone decides the
 * fields sent. Java callers reach these as ModelEncodeKt.x(...).
 */

/**
 * Encrypts this JSON text for the "Data" field.
 */
fun String.encrypt(): String? = AppUtils.encrypt(this)

/**
 * The JSON text of a value, for log lines.
 */
fun stringify(value: Any?): String = Gson().toJson(value)

fun encodeUserModel(model: EncryptionGenerateInqueryAndActiveModel): String? {
    // A fresh Gson is made per call, so no encoder state is shared between helpers.
    val encodeModel = Gson().toJson(model)
    // Null when the cipher fails, so callers must handle a null Data value.
    return AppUtils.encrypt(encodeModel)
}

fun encodeDeviceModel(model: EncryptionGenerateAndActiveExpiredModel): String? {
    val encodeModel = Gson().toJson(model)
    return AppUtils.encrypt(encodeModel)
}

fun encodeTokenModel(model: EncryptGenerateJwt2c2pModel): String? {
    val encodeModel = Gson().toJson(model)
    return AppUtils.encrypt(encodeModel)
}

fun encodeSessionModel(model: PaymentConfirmOrderMgenModel): String? {
    val encodeModel = Gson().toJson(model)
    return AppUtils.encrypt(encodeModel)
}

/**
 * The string is wrapped as the sole field of the model.
 */
fun String.encryptSimple(): String? {
    val encodeModel = Gson().toJson(EncryptionMemberIdModel(this))
    return AppUtils.encrypt(encodeModel)
}

/**
 * Same as encryptSimple, but the JSON field name comes from PaymentOrderNumberModel instead.
 */
fun String.encryptWrapped(): String? {
    val encodeModel = Gson().toJson(PaymentOrderNumberModel(this))
    return AppUtils.encrypt(encodeModel)
}

/**
 * The member id with the member's token.
 */
fun encryptWithToken(memberId: String): String? {
    // A null token is sent as an empty string rather than omitted.
    val encodeModel = Gson().toJson(EncryptionMemberIdTokenModel(memberId, AppConfig.memberToken ?: ""))
    return AppUtils.encrypt(encodeModel)
}

fun String.encryptWithDefaultKey(): String? {
    // The second field comes from getPaymentNumberOrZero, so a missing payment number still
    // yields a value.
    val encodeModel = Gson().toJson(EncryptionRewardTimeExpiredModel(this, AppConfig.INSTANCE.paymentNumberOrZero))
    return AppUtils.encrypt(encodeModel)
}

/**
 * offset goes into the model as given; no range is checked here.
 */
fun String.encryptWithOffset(offset: Int): String? {
    val encodeModel = Gson().toJson(EncryptionMemberIdAndExpiredModel(this, offset))
    return AppUtils.encrypt(encodeModel)
}

fun String.encryptPayload(): String? {
    val encodeModel = Gson().toJson(
        EncryptionSummaryOfRewardModel(this, AppConfig.INSTANCE.paymentNumberOrZero, AppConfig.ordinalSuffix)
    )
    return AppUtils.encrypt(encodeModel)
}

/**
 * A null memberId is replaced by "0" before encoding; the device id is read from the secure
 * settings.
 */
fun Context.encodeDeviceId(memberId: String?): String? {
    val androidId: String = try {
        // Any failure reading the id is caught below, so this function never throws on that
        // read.
        Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
    } catch (e: Exception) {
        // The id is sent empty when it cannot be read.
        ""
    }
    val encodeModel = Gson().toJson(EncryptNotificationBadge(memberId ?: "0", androidId))
    return AppUtils.encrypt(encodeModel)
}

fun Context.encodeDeviceMode(mode: Int): String? {
    // A null payment number is sent as "0", matching encodeDeviceId.
    val memberId = AppConfig.paymentNumber ?: "0"
    // Same fallback as encodeDeviceId: a failed read sends an empty id.
    val androidId: String = try {
        Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
    } catch (e: Exception) {
        ""
    }
    // The receiver context is used only for the id read; the other fields come from AppConfig at
    // call time.
    val encodeModel = Gson().toJson(EncryptNotificationSelect(memberId, androidId, AppConfig.ordinalSuffix, mode))
    return AppUtils.encrypt(encodeModel)
}

fun encodeContextModel(context: Context, model: EncryptionRedeemReward): String? {
    val encodeModel = Gson().toJson(model)
    return AppUtils.encrypt(encodeModel)
}

fun Context.encodeDeviceInfo(isOpen: Boolean): String? {
    val memberId = AppConfig.paymentNumber ?: "0"
    // Same member id fallback and id read as encodeDeviceMode.
    val androidId: String = try {
        Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
    } catch (e: Exception) {
        ""
    }
    // The boolean is passed through unchanged as the last field.
    val encodeModel = Gson().toJson(PlayerNotificationRequest(memberId, androidId, AppConfig.playerId, isOpen))
    return AppUtils.encrypt(encodeModel)
}

/**
 * The Base64 image text is placed inside the JSON, then encrypted and Base64-encoded again. So the
 * Data value is about 4/3 the JSON size, e.g. 3,000 bytes of JSON give roughly 4,000 characters.
 */
fun String.encodeWithBase64(base64: String): String? {
    val encodeModel = Gson().toJson(EncryptionSaveImage(this, base64))
    return AppUtils.encrypt(encodeModel)
}

fun encodePair(year: Int, type: Int): String? {
    // The model takes the type before the year.
    val encodeModel = Gson().toJson(SelectCardEncryptionModel(AppConfig.INSTANCE.paymentNumberOrZero, type, year))
    return AppUtils.encrypt(encodeModel)
}
