/*
 * Holds the fourteen string values of one request payload as an immutable value object, with the
 * JSON key of each value fixed by its Gson @SerializedName annotation, so a Java field can be
 * renamed without changing the serialized form. Every field is set once by the constructor, and
 * the class declares no getters. equals, hashCode and toString each walk the same fields in
 * declaration order. Equality accepts nulls through Intrinsics.areEqual, but hashCode reads
 * merchantSecretKey and disableToken directly, so both must be non-null before an instance is
 * hashed or used as a map key.
 */
package app.encrypt.model;

import app.core.util.Strings;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class EncryptionGenerateAndActiveExpiredModel {
    /**
     * The annotation value, not the field name, is the JSON key. The keys mix camelCase,
     * PascalCase and one snake_case key, so editing an annotation value changes the serialized
     * payload even when the Java code still compiles.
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
    @SerializedName("version")
    private final String version;
    @SerializedName("processType")
    private final String processType;
    @SerializedName("actionAmount")
    private final String actionAmount;
    /**
     * This is the only snake_case key in the class. It is disable_token, while every other key is
     * camelCase or PascalCase.
     */
    @SerializedName("disable_token")
    private final String disableToken;

    /**
     * Stores every argument unchanged, with no null or format checks. All fourteen parameters are
     * Strings, so the compiler cannot catch two swapped arguments, and callers must pass them in
     * field order.
     */
    public EncryptionGenerateAndActiveExpiredModel(String merchantSecretKey, String merchantId, String invoiceNo, String memberId, String orderNumber, String paymentChannel, String cardPayment, String paymentToken, String locale, String clientId, String version, String processType, String actionAmount, String disableToken) {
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
        this.version = version;
        this.processType = processType;
        this.actionAmount = actionAmount;
        this.disableToken = disableToken;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity shortcut: the same instance is equal to itself without any field comparison.
        if (this == obj) {
            return true;
        }
        // null fails instanceof, so equals(null) returns false. The class is final, so no subclass
        // can make this check asymmetric.
        if (!(obj instanceof EncryptionGenerateAndActiveExpiredModel)) {
            return false;
        }
        EncryptionGenerateAndActiveExpiredModel encryptionGenerateAndActiveExpiredModel = (EncryptionGenerateAndActiveExpiredModel) obj;
        // Intrinsics.areEqual treats two nulls as equal and null against non-null as unequal. The
        // chain stops at the first mismatching field. A new field must be added here, in hashCode
        // and in toString together, or equal objects could hash differently.
        if (!Intrinsics.areEqual(this.merchantSecretKey, encryptionGenerateAndActiveExpiredModel.merchantSecretKey) || !Intrinsics.areEqual(this.merchantId, encryptionGenerateAndActiveExpiredModel.merchantId) || !Intrinsics.areEqual(this.invoiceNo, encryptionGenerateAndActiveExpiredModel.invoiceNo) || !Intrinsics.areEqual(this.memberId, encryptionGenerateAndActiveExpiredModel.memberId) || !Intrinsics.areEqual(this.orderNumber, encryptionGenerateAndActiveExpiredModel.orderNumber) || !Intrinsics.areEqual(this.paymentChannel, encryptionGenerateAndActiveExpiredModel.paymentChannel) || !Intrinsics.areEqual(this.cardPayment, encryptionGenerateAndActiveExpiredModel.cardPayment) || !Intrinsics.areEqual(this.paymentToken, encryptionGenerateAndActiveExpiredModel.paymentToken) || !Intrinsics.areEqual(this.locale, encryptionGenerateAndActiveExpiredModel.locale) || !Intrinsics.areEqual(this.clientId, encryptionGenerateAndActiveExpiredModel.clientId) || !Intrinsics.areEqual(this.version, encryptionGenerateAndActiveExpiredModel.version) || !Intrinsics.areEqual(this.processType, encryptionGenerateAndActiveExpiredModel.processType) || !Intrinsics.areEqual(this.actionAmount, encryptionGenerateAndActiveExpiredModel.actionAmount) || !Intrinsics.areEqual(this.disableToken, encryptionGenerateAndActiveExpiredModel.disableToken)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Seeds the running value with merchantSecretKey.hashCode() * 31. The nesting is
        // innermost-first, so merchantId through actionAmount pass through Strings.hashStep in
        // declaration order, each with multiplier 31. disableToken.hashCode() is added last. A
        // null merchantSecretKey or disableToken throws NullPointerException here, even though
        // equals accepts nulls in those fields.
        return this.disableToken.hashCode() + Strings.hashStep(this.actionAmount, Strings.hashStep(this.processType, Strings.hashStep(this.version, Strings.hashStep(this.clientId, Strings.hashStep(this.locale, Strings.hashStep(this.paymentToken, Strings.hashStep(this.cardPayment, Strings.hashStep(this.paymentChannel, Strings.hashStep(this.orderNumber, Strings.hashStep(this.memberId, Strings.hashStep(this.invoiceNo, Strings.hashStep(this.merchantId, this.merchantSecretKey.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public String toString() {
        // Each label in the output is the field's serialized JSON key, for example MemberId and
        // disable_token, rather than its Java field name. As a result, logged text uses the same
        // names as the payload.
        StringBuilder builder = Strings.newBuilder("EncryptionGenerateAndActiveExpiredModel(merchantSecretKey=");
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
        builder.append(this.clientId);
        builder.append(", version=");
        builder.append(this.version);
        builder.append(", processType=");
        builder.append(this.processType);
        builder.append(", actionAmount=");
        builder.append(this.actionAmount);
        builder.append(", disable_token=");
        // The last field goes to Strings.appendAndClose together with the closing ')' character,
        // instead of a separate append.
        return Strings.appendAndClose(builder, this.disableToken, ')');
    }
}
