/*
 * Holds seven Gson-keyed values, including a flag, member id, login token, type, year,
 * registration state and card number. The fields are non-final, and with no constructor or setters
 * shown they keep Java defaults (null, 0, false) unless something such as Gson fills them by
 * reflection. Five of the fields have getters; flag and cardNumber are read only by equals,
 * hashCode and toString.
 */
package app.encrypt.model;

import com.google.gson.annotations.SerializedName;
import app.core.util.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class MemberIsMgenModel {
    @SerializedName("flag")
    private String flag;
    @SerializedName("MemberId")
    private String memberId;
    @SerializedName("TokenLogin")
    private String tokenLogin;
    /**
     * Type is a plain int, so a missing value leaves it at 0.
     */
    @SerializedName("Type")
    private int type;
    /**
     * Year is kept as a String here.
     */
    @SerializedName("Year")
    private String year;
    /**
     * A primitive boolean, so it is false when not set.
     */
    @SerializedName("IsRegis")
    private boolean isRegis;
    @SerializedName("CardNumber")
    private String cardNumber;

    /**
     * Returns the raw primitive, so an unset value reads as false, not as absent.
     */
    public final boolean getIsRegis() {
        return this.isRegis;
    }

    public final String getMemberId() {
        return this.memberId;
    }

    public final String getTokenLogin() {
        return this.tokenLogin;
    }

    public final int getType() {
        return this.type;
    }

    public final String getYear() {
        return this.year;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MemberIsMgenModel)) {
            return false;
        }
        MemberIsMgenModel memberIsMgenModel = (MemberIsMgenModel) obj;
        // String fields go through Intrinsics.areEqual, which accepts nulls on both sides.
        if (!Intrinsics.areEqual(this.flag, memberIsMgenModel.flag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.memberId, memberIsMgenModel.memberId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tokenLogin, memberIsMgenModel.tokenLogin)) {
            return false;
        }
        if (this.type != memberIsMgenModel.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.year, memberIsMgenModel.year)) {
            return false;
        }
        // The boolean is compared directly, after year and before cardNumber.
        if (this.isRegis != memberIsMgenModel.isRegis) {
            return false;
        }
        return Intrinsics.areEqual(this.cardNumber, memberIsMgenModel.cardNumber);
    }

    @Override
    public int hashCode() {
        // hashCode calls flag.hashCode() and cardNumber.hashCode() directly, so it needs both
        // fields non-null. memberId, tokenLogin and year are folded through Strings.hashStep, with
        // type added and multiplied by 31 before year.
        int hash =
                Strings.hashStep(this.year, (Strings.hashStep(this.tokenLogin, Strings.hashStep(this.memberId, this.flag.hashCode() * 31, 31), 31) + this.type) * 31, 31);
        boolean regis = this.isRegis;
        if (regis) {
            regis = true;
        }
        // isRegis contributes 1 or 0 before the last multiply by 31. Flipping it alone changes the
        // hash by 31, and cardNumber's hash is added after that.
        return this.cardNumber.hashCode() + ((hash + (regis ? 1 : 0)) * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = Strings.newBuilder("MemberIsMgenModel(flag=");
        sb.append(this.flag);
        sb.append(", MemberId=");
        sb.append(this.memberId);
        sb.append(", TokenLogin=");
        sb.append(this.tokenLogin);
        sb.append(", Type=");
        sb.append(this.type);
        sb.append(", Year=");
        sb.append(this.year);
        sb.append(", IsRegis=");
        sb.append(this.isRegis);
        sb.append(", CardNumber=");
        return Strings.appendAndClose(sb, this.cardNumber, ')');
    }
}
