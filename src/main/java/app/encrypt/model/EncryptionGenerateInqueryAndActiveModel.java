/*
 * Holds ten string values of one request payload as an immutable value object, with JSON keys
 * fixed by Gson @SerializedName annotations. Its fields, keys and order are the first ten of
 * EncryptionGenerateAndActiveExpiredModel; it lacks version, processType, actionAmount and
 * disable_token. equals, hashCode and toString walk the fields in declaration order. Equality
 * accepts nulls, while hashCode needs merchantSecretKey and clientId to be non-null.
 */
package app.encrypt.model;

import app.core.util.Strings;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class EncryptionGenerateInqueryAndActiveModel {
    /**
     * Key casing is mixed (merchantID, MemberId, clientID). The serialized name comes from the
     * annotation, so renaming the Java field does not change the payload.
     */
    @SerializedName("merchantSecretKey")
    private final String merchantSecretKey;
    @SerializedName("merchantID")
    private final String merchantId;
    @SerializedName("invoiceNo")
    private final String invoiceNo;
    @SerializedName("MemberId")
    private final String memberId;
    @SerializedName("OrderNumber")
    private final String orderNumber;
    @SerializedName("PaymentChannel")
    private final String paymentChannel;
    @SerializedName("CardPayment")
    private final String cardPayment;
    @SerializedName("paymentToken")
    private final String paymentToken;
    @SerializedName("locale")
    private final String locale;
    @SerializedName("clientID")
    private final String clientId;

    /**
     * Assigns each argument unchanged. All ten parameters are Strings, so a swapped pair still
     * compiles, and call sites must follow field order.
     */
    public EncryptionGenerateInqueryAndActiveModel(String merchantSecretKey, String merchantId, String invoiceNo, String memberId, String orderNumber, String paymentChannel, String cardPayment, String paymentToken, String locale, String clientId) {
        this.merchantSecretKey = merchantSecretKey;
        this.merchantId = merchantId;
        this.invoiceNo = invoiceNo;
        this.memberId = memberId;
        this.orderNumber = orderNumber;
        this.paymentChannel = paymentChannel;
        this.cardPayment = cardPayment;
        this.paymentToken = paymentToken;
        this.locale = locale;
        this.clientId = clientId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because null fails instanceof, equals(null) returns false without reaching the field
        // checks.
        if (!(obj instanceof EncryptionGenerateInqueryAndActiveModel)) {
            return false;
        }
        EncryptionGenerateInqueryAndActiveModel encryptionGenerateInqueryAndActiveModel = (EncryptionGenerateInqueryAndActiveModel) obj;
        // Compares fields null-safely with Intrinsics.areEqual and returns false at the first
        // difference. The fields checked here must match those in hashCode, so that equal objects
        // keep equal hashes.
        if (!Intrinsics.areEqual(this.merchantSecretKey, encryptionGenerateInqueryAndActiveModel.merchantSecretKey) || !Intrinsics.areEqual(this.merchantId, encryptionGenerateInqueryAndActiveModel.merchantId) || !Intrinsics.areEqual(this.invoiceNo, encryptionGenerateInqueryAndActiveModel.invoiceNo) || !Intrinsics.areEqual(this.memberId, encryptionGenerateInqueryAndActiveModel.memberId) || !Intrinsics.areEqual(this.orderNumber, encryptionGenerateInqueryAndActiveModel.orderNumber) || !Intrinsics.areEqual(this.paymentChannel, encryptionGenerateInqueryAndActiveModel.paymentChannel) || !Intrinsics.areEqual(this.cardPayment, encryptionGenerateInqueryAndActiveModel.cardPayment) || !Intrinsics.areEqual(this.paymentToken, encryptionGenerateInqueryAndActiveModel.paymentToken) || !Intrinsics.areEqual(this.locale, encryptionGenerateInqueryAndActiveModel.locale) || !Intrinsics.areEqual(this.clientId, encryptionGenerateInqueryAndActiveModel.clientId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from merchantSecretKey.hashCode() * 31, threads merchantId through locale into
        // Strings.hashStep with multiplier 31, and adds clientId.hashCode() last. A null
        // merchantSecretKey or clientId throws NullPointerException.
        return this.clientId.hashCode() + Strings.hashStep(this.locale, Strings.hashStep(this.paymentToken, Strings.hashStep(this.cardPayment, Strings.hashStep(this.paymentChannel, Strings.hashStep(this.orderNumber, Strings.hashStep(this.memberId, Strings.hashStep(this.invoiceNo, Strings.hashStep(this.merchantId, this.merchantSecretKey.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public String toString() {
        // Labels are the JSON keys rather than the field names (merchantID, MemberId, clientID).
        // clientId is passed to Strings.appendAndClose with the closing ')'.
        StringBuilder builder = Strings.newBuilder("EncryptionGenerateInqueryAndActiveModel(merchantSecretKey=");
        builder.append(this.merchantSecretKey);
        builder.append(", merchantID=");
        builder.append(this.merchantId);
        builder.append(", invoiceNo=");
        builder.append(this.invoiceNo);
        builder.append(", MemberId=");
        builder.append(this.memberId);
        builder.append(", OrderNumber=");
        builder.append(this.orderNumber);
        builder.append(", PaymentChannel=");
        builder.append(this.paymentChannel);
        builder.append(", CardPayment=");
        builder.append(this.cardPayment);
        builder.append(", paymentToken=");
        builder.append(this.paymentToken);
        builder.append(", locale=");
        builder.append(this.locale);
        builder.append(", clientID=");
        return Strings.appendAndClose(builder, this.clientId, ')');
    }
}
