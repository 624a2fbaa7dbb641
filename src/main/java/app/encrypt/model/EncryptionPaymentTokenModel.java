/*
 * Immutable request shape of three strings and an int, serialised by Gson under the keys memberId,
 * merchantSecretKey, payload and Type. The constructor rejects null for every string argument. So
 * for objects built here, the null-safe comparisons in equals and the calls in hashCode only ever
 * see non-null strings.
 */
package app.encrypt.model;

import app.core.util.Strings;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class EncryptionPaymentTokenModel {
    @SerializedName("memberId")
    private final String memberId;
    @SerializedName("merchantSecretKey")
    private final String merchantSecretKey;
    @SerializedName("payload")
    private final String payload;
    /**
     * The key is "Type" with a capital T while the other three are lower case. Gson writes each
     * key exactly as given.
     */
    @SerializedName("Type")
    private final int type;

    public EncryptionPaymentTokenModel(String memberId, String merchantSecretKey, String payload, int type) {
        // Each check throws at construction with the parameter name in its message, so a null
        // never reaches the fields.
        Intrinsics.checkNotNullParameter(memberId, "memberId");
        Intrinsics.checkNotNullParameter(merchantSecretKey, "merchantSecretKey");
        Intrinsics.checkNotNullParameter(payload, "payload");
        this.memberId = memberId;
        this.merchantSecretKey = merchantSecretKey;
        this.payload = payload;
        this.type = type;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof EncryptionPaymentTokenModel)) {
            return false;
        }
        EncryptionPaymentTokenModel encryptionPaymentTokenModel = (EncryptionPaymentTokenModel) object;
        if (!Intrinsics.areEqual(this.memberId, encryptionPaymentTokenModel.memberId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.merchantSecretKey, encryptionPaymentTokenModel.merchantSecretKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.payload, encryptionPaymentTokenModel.payload)) {
            return false;
        }
        // type is the only primitive here and is compared with == after the three string checks.
        if (this.type == encryptionPaymentTokenModel.type) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // memberId's hash times 31 seeds the chain. merchantSecretKey and then payload are folded
        // in through Strings.hashStep with multiplier 31, and type is added last without
        // multiplying.
        return Strings.hashStep(this.payload, Strings.hashStep(this.merchantSecretKey, this.memberId.hashCode() * 31, 31), 31) + this.type;
    }

    @Override
    public String toString() {
        StringBuilder builder = Strings.newBuilder("EncryptionPaymentTokenModel(memberId=");
        builder.append(this.memberId);
        builder.append(", merchantSecretKey=");
        builder.append(this.merchantSecretKey);
        builder.append(", payload=");
        builder.append(this.payload);
        builder.append(", type=");
        return Strings.appendAndClose(builder, this.type, ')');
    }
}
