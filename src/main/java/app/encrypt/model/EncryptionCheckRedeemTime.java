/*
 * Holds an immutable request to redeem a reward: a reward code, a member id, two integer ids and a
 * token, each sent under its @SerializedName key. The constructor checks the three strings for
 * null, and the ints accept any value. equals, hashCode and toString all walk the fields as
 * rewardCode, memberId, clubId, levelId, token. Two instances are equal only when all five values
 * match.
 */
package app.encrypt.model;

import app.core.util.Strings;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class EncryptionCheckRedeemTime {

    @SerializedName("ClubID")
    private final int clubId;

    @SerializedName("LevelID")
    private final int levelId;

    @SerializedName("MemberId")
    private final String memberId;

    @SerializedName("RewardCode")
    private final String rewardCode;

    @SerializedName("Token")
    private final String token;

    /**
     * The argument order (rewardCode, memberId, clubId, levelId, token) is what callers must
     * follow. Swapping clubId and levelId still compiles, because both are int.
     */
    public EncryptionCheckRedeemTime(String rewardCode, String memberId, int clubId, int levelId, String token) {
        Intrinsics.checkNotNullParameter(rewardCode, "RewardCode");
        Intrinsics.checkNotNullParameter(memberId, "MemberId");
        Intrinsics.checkNotNullParameter(token, "Token");
        this.rewardCode = rewardCode;
        this.memberId = memberId;
        this.clubId = clubId;
        this.levelId = levelId;
        this.token = token;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EncryptionCheckRedeemTime)) {
            return false;
        }
        EncryptionCheckRedeemTime encryptionCheckRedeemTime = (EncryptionCheckRedeemTime) obj;
        if (!Intrinsics.areEqual(this.rewardCode, encryptionCheckRedeemTime.rewardCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.memberId, encryptionCheckRedeemTime.memberId)) {
            return false;
        }
        // The ints are compared with !=, and the strings with Intrinsics.areEqual, which treats
        // two nulls as equal.
        if (this.clubId != encryptionCheckRedeemTime.clubId) {
            return false;
        }
        if (this.levelId != encryptionCheckRedeemTime.levelId) {
            return false;
        }
        return Intrinsics.areEqual(this.token, encryptionCheckRedeemTime.token);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // rewardCode.hashCode() * 31 seeds the chain and memberId is folded in by
        // Strings.hashStep. Then clubId is added and the sum multiplied by 31, the same is done
        // for levelId, and token's hash is added last. Because the ints are weighted by position,
        // clubId=1, levelId=2 and clubId=2, levelId=1 give different hashes.
        return this.token.hashCode() + ((((Strings.hashStep(this.memberId, this.rewardCode.hashCode() * 31, 31) + this.clubId) * 31) + this.levelId) * 31);
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder builder = Strings.newBuilder("EncryptionCheckRedeemTime(RewardCode=");
        builder.append(this.rewardCode);
        builder.append(", MemberId=");
        builder.append(this.memberId);
        builder.append(", ClubID=");
        builder.append(this.clubId);
        builder.append(", LevelID=");
        builder.append(this.levelId);
        builder.append(", Token=");
        return Strings.appendAndClose(builder, this.token, ')');
    }
}
