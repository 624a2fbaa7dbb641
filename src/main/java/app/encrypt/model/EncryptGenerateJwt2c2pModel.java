/*
 * Holds the eleven values of one request as an immutable object, and Gson maps each field to the
 * JSON key on its @SerializedName. The constructor null-checks every String argument before
 * assigning anything. Because of that, equals, hashCode and toString can read every String field
 * without a null guard. equals and hashCode both cover all eleven fields in declaration order, so
 * instances that are equal also hash alike.
 */
package app.encrypt.model;

import com.google.gson.annotations.SerializedName;
import app.core.util.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class EncryptGenerateJwt2c2pModel {
    /**
     * The JSON key comes from the annotation, not the Java name, so renaming a field leaves the
     * serialized key unchanged while editing the annotation string changes it.
     */
    @SerializedName("merchantSecretKey")
    private final String merchantSecretKey;
    @SerializedName("merchantID")
    private final String merchantID;
    @SerializedName("invoiceNo")
    private final String invoiceNo;
    @SerializedName("description")
    private final String description;
    /**
     * A primitive double, so it gets no null check, serializes as a JSON number and is compared
     * with Double.compare in equals.
     */
    @SerializedName("amount")
    private final double amount;
    @SerializedName("currencyCode")
    private final String currencyCode;
    @SerializedName("paymentChannel")
    private final String paymentChannel;
    @SerializedName("nonceStr")
    private final String nonceStr;
    @SerializedName("userDefined1")
    private final String userDefined1;
    @SerializedName("locale")
    private final String locale;
    @SerializedName("request")
    private final String request;

    /**
     * Every String argument is passed to Intrinsics.checkNotNullParameter together with its field name before any field is
     * assigned; amount is a primitive and is not passed.
     */
    public EncryptGenerateJwt2c2pModel(String merchantSecretKey, String merchantID, String invoiceNo, String description, double amount,
                                       String currencyCode, String paymentChannel, String nonceStr, String userDefined1, String locale,
                                       String request) {
        Intrinsics.checkNotNullParameter(merchantSecretKey, "merchantSecretKey");
        Intrinsics.checkNotNullParameter(merchantID, "merchantID");
        Intrinsics.checkNotNullParameter(invoiceNo, "invoiceNo");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(currencyCode, "currencyCode");
        Intrinsics.checkNotNullParameter(paymentChannel, "paymentChannel");
        Intrinsics.checkNotNullParameter(nonceStr, "nonceStr");
        Intrinsics.checkNotNullParameter(userDefined1, "userDefined1");
        Intrinsics.checkNotNullParameter(locale, "locale");
        Intrinsics.checkNotNullParameter(request, "request");
        this.merchantSecretKey = merchantSecretKey;
        this.merchantID = merchantID;
        this.invoiceNo = invoiceNo;
        this.description = description;
        this.amount = amount;
        this.currencyCode = currencyCode;
        this.paymentChannel = paymentChannel;
        this.nonceStr = nonceStr;
        this.userDefined1 = userDefined1;
        this.locale = locale;
        this.request = request;
    }

    @Override
    public boolean equals(Object obj) {
        // Same reference returns true at once; anything that is not this class, including null,
        // returns false before any field is read.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EncryptGenerateJwt2c2pModel)) {
            return false;
        }
        EncryptGenerateJwt2c2pModel encryptGenerateJwt2c2pModel = (EncryptGenerateJwt2c2pModel) obj;
        // Intrinsics.areEqual is the Kotlin runtime's null-tolerant equality, and fields are
        // checked in declaration order with the first mismatch returning false.
        if (!Intrinsics.areEqual(this.merchantSecretKey, encryptGenerateJwt2c2pModel.merchantSecretKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.merchantID, encryptGenerateJwt2c2pModel.merchantID)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.invoiceNo, encryptGenerateJwt2c2pModel.invoiceNo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, encryptGenerateJwt2c2pModel.description)) {
            return false;
        }
        // Double.compare, unlike ==, treats NaN as equal to NaN and 0.0 as different from -0.0,
        // which matches Double.hashCode and keeps equals consistent with hashCode.
        if (Double.compare(this.amount, encryptGenerateJwt2c2pModel.amount) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currencyCode, encryptGenerateJwt2c2pModel.currencyCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paymentChannel, encryptGenerateJwt2c2pModel.paymentChannel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nonceStr, encryptGenerateJwt2c2pModel.nonceStr)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userDefined1, encryptGenerateJwt2c2pModel.userDefined1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.locale, encryptGenerateJwt2c2pModel.locale)) {
            return false;
        }
        return Intrinsics.areEqual(this.request, encryptGenerateJwt2c2pModel.request);
    }

    @Override
    public int hashCode() {
        // merchantSecretKey's hash is innermost and multiplied by 31. Each later String is folded
        // in through Strings.hashStep with 31. Double.hashCode(amount) is added and multiplied by
        // 31 before currencyCode. request's hash is added last without a multiply. Reordering the
        // nesting changes every hash value.
        return this.request.hashCode() + Strings.hashStep(this.locale, Strings.hashStep(this.userDefined1, Strings.hashStep(this.nonceStr, Strings.hashStep(this.paymentChannel, Strings.hashStep(this.currencyCode, (Double.hashCode(this.amount) + Strings.hashStep(this.description, Strings.hashStep(this.invoiceNo, Strings.hashStep(this.merchantID, this.merchantSecretKey.hashCode() * 31, 31), 31), 31)) * 31, 31), 31), 31), 31), 31);
    }

    @Override
    public String toString() {
        // The label text is spelled as written here rather than as the class name. Values follow
        // in declaration order, and request plus the ')' character are handed to
        // Strings.appendAndClose to finish the string.
        StringBuilder sb = Strings.newBuilder("EncryptGenerateJWT2C2PModel(merchantSecretKey=");
        sb.append(this.merchantSecretKey);
        sb.append(", merchantID=");
        sb.append(this.merchantID);
        sb.append(", invoiceNo=");
        sb.append(this.invoiceNo);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", amount=");
        sb.append(this.amount);
        sb.append(", currencyCode=");
        sb.append(this.currencyCode);
        sb.append(", paymentChannel=");
        sb.append(this.paymentChannel);
        sb.append(", nonceStr=");
        sb.append(this.nonceStr);
        sb.append(", userDefined1=");
        sb.append(this.userDefined1);
        sb.append(", locale=");
        sb.append(this.locale);
        sb.append(", request=");
        return Strings.appendAndClose(sb, this.request, ')');
    }
}
