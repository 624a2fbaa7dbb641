package app.encrypt.model;

import com.google.gson.annotations.SerializedName;
import h.a.a.a.a_2;
import k.r.b.g_2;

public final class EncryptGenerateJwt2c2pModel {
    @SerializedName("merchantSecretKey")
    private final String merchantSecretKey;
    @SerializedName("merchantID")
    private final String merchantID;
    @SerializedName("invoiceNo")
    private final String invoiceNo;
    @SerializedName("description")
    private final String description;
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
     * Every String argument is passed to g_2.g together with its field name before any field is
     * assigned; amount is a primitive and is not passed.
     */
    public EncryptGenerateJwt2c2pModel(String merchantSecretKey, String merchantID, String invoiceNo, String description, double amount,
                                       String currencyCode, String paymentChannel, String nonceStr, String userDefined1, String locale,
                                       String request) {
        g_2.g(merchantSecretKey, "merchantSecretKey");
        g_2.g(merchantID, "merchantID");
        g_2.g(invoiceNo, "invoiceNo");
        g_2.g(description, "description");
        g_2.g(currencyCode, "currencyCode");
        g_2.g(paymentChannel, "paymentChannel");
        g_2.g(nonceStr, "nonceStr");
        g_2.g(userDefined1, "userDefined1");
        g_2.g(locale, "locale");
        g_2.g(request, "request");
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
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EncryptGenerateJwt2c2pModel)) {
            return false;
        }
        EncryptGenerateJwt2c2pModel encryptGenerateJwt2c2pModel = (EncryptGenerateJwt2c2pModel) obj;
        if (!g_2.b(this.merchantSecretKey, encryptGenerateJwt2c2pModel.merchantSecretKey)) {
            return false;
        }
        if (!g_2.b(this.merchantID, encryptGenerateJwt2c2pModel.merchantID)) {
            return false;
        }
        if (!g_2.b(this.invoiceNo, encryptGenerateJwt2c2pModel.invoiceNo)) {
            return false;
        }
        if (!g_2.b(this.description, encryptGenerateJwt2c2pModel.description)) {
            return false;
        }
        // Double.compare is used rather than ==, so two NaN amounts count as equal while 0.0 and
        // -0.0 do not. This keeps equals consistent with Double.hashCode.
        if (Double.compare(this.amount, encryptGenerateJwt2c2pModel.amount) != 0) {
            return false;
        }
        if (!g_2.b(this.currencyCode, encryptGenerateJwt2c2pModel.currencyCode)) {
            return false;
        }
        if (!g_2.b(this.paymentChannel, encryptGenerateJwt2c2pModel.paymentChannel)) {
            return false;
        }
        if (!g_2.b(this.nonceStr, encryptGenerateJwt2c2pModel.nonceStr)) {
            return false;
        }
        if (!g_2.b(this.userDefined1, encryptGenerateJwt2c2pModel.userDefined1)) {
            return false;
        }
        if (!g_2.b(this.locale, encryptGenerateJwt2c2pModel.locale)) {
            return false;
        }
        return g_2.b(this.request, encryptGenerateJwt2c2pModel.request);
    }

    @Override
    public int hashCode() {
        // Each field in declaration order is folded into the hash with the multiplier 31,
        // merchantSecretKey first and request last. It dereferences the String fields directly.
        return this.request.hashCode() + a_2.I(this.locale, a_2.I(this.userDefined1, a_2.I(this.nonceStr, a_2.I(this.paymentChannel, a_2.I(this.currencyCode, (Double.hashCode(this.amount) + a_2.I(this.description, a_2.I(this.invoiceNo, a_2.I(this.merchantID, this.merchantSecretKey.hashCode() * 31, 31), 31), 31)) * 31, 31), 31), 31), 31), 31);
    }

    @Override
    public String toString() {
        // The text starts with the "JWT2C2P" spelling rather than the class name, and it includes
        // the secret key and request as they are.
        StringBuilder sb = a_2.D("EncryptGenerateJWT2C2PModel(merchantSecretKey=");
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
        return a_2.w(sb, this.request, ')');
    }
}
