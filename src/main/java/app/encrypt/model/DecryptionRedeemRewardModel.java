/*
 * Holds three JSON-mapped fields filled by Gson: the string barcode, the primitive int historyId
 * and the string memberId. Getters exist for barcode and historyId only. equals checks the int
 * first, then the two strings null-safely, and hashCode uses the same order.
 */
package app.encrypt.model;

import app.core.util.Strings;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class DecryptionRedeemRewardModel {
    @SerializedName("Barcode")
    private String barcode;
    /**
     * This is a primitive int, so a missing "HistoryId" key leaves 0 rather than null, and
     * getHistoryId cannot return null.
     */
    @SerializedName("HistoryId")
    private int historyId;
    @SerializedName("MemberId")
    private String memberId;

    public final String getBarcode() {
        return this.barcode;
    }

    public final int getHistoryId() {
        return this.historyId;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DecryptionRedeemRewardModel)) {
            return false;
        }
        DecryptionRedeemRewardModel decryptionRedeemRewardModel = (DecryptionRedeemRewardModel) object;
        if (this.historyId != decryptionRedeemRewardModel.historyId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.barcode, decryptionRedeemRewardModel.barcode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.memberId, decryptionRedeemRewardModel.memberId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // historyId seeds the chain. historyId*31 goes with barcode into Strings.hashStep with
        // multiplier 31, and memberId's hash is added last without a further multiply. For
        // historyId 2, the seed is 62.
        return this.memberId.hashCode() + Strings.hashStep(this.barcode, this.historyId * 31, 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = Strings.newBuilder("DecryptionRedeemRewardModel(HistoryId=");
        builder.append(this.historyId);
        builder.append(", Barcode=");
        builder.append(this.barcode);
        builder.append(", MemberId=");
        return Strings.appendAndClose(builder, this.memberId, ')');
    }
}
