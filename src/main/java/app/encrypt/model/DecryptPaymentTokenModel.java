/*
 * Holds four string fields read from JSON through Gson's @SerializedName keys. Nothing in the
 * class writes them, so Gson reflection is what fills them, and only paymentToken has a getter.
 * equals, hashCode and toString cover all four fields in the same order. Two instances are equal
 * only when every field matches, with null matching null.
 */
package app.encrypt.model;

import app.core.util.Strings;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class DecryptPaymentTokenModel {
    @SerializedName("paymentToken")
    private String paymentToken;
    @SerializedName("respCode")
    private String respCode;
    @SerializedName("respDesc")
    private String respDesc;
    @SerializedName("webPaymentUrl")
    private String webPaymentUrl;

    public final String getPaymentToken() {
        return this.paymentToken;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DecryptPaymentTokenModel)) {
            return false;
        }
        DecryptPaymentTokenModel decryptPaymentTokenModel = (DecryptPaymentTokenModel) object;
        // Intrinsics.areEqual compares with equals but treats two nulls as equal, so a key that is
        // absent from both JSON payloads does not break equality.
        if (!Intrinsics.areEqual(this.paymentToken, decryptPaymentTokenModel.paymentToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.respCode, decryptPaymentTokenModel.respCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.respDesc, decryptPaymentTokenModel.respDesc)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.webPaymentUrl, decryptPaymentTokenModel.webPaymentUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Builds the hash as a running chain. paymentToken's hash times 31 is the seed, each next
        // step hands the prior result to Strings.hashStep with multiplier 31, and webPaymentUrl's
        // hash is added last with no further multiply.
        int paymentTokenHash = this.paymentToken.hashCode() * 31;
        int respCodeHash = Strings.hashStep(this.respCode, paymentTokenHash, 31);
        int respDescHash = Strings.hashStep(this.respDesc, respCodeHash, 31);
        return this.webPaymentUrl.hashCode() + respDescHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = Strings.newBuilder("DecryptPaymentTokenModel(paymentToken=");
        builder.append(this.paymentToken);
        builder.append(", respCode=");
        builder.append(this.respCode);
        builder.append(", respDesc=");
        builder.append(this.respDesc);
        builder.append(", webPaymentUrl=");
        return Strings.appendAndClose(builder, this.webPaymentUrl, ')');
    }
}
