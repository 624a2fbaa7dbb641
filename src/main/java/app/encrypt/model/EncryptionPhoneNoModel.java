/*
 * Immutable pair of strings, both rejected when null, serialised by Gson under "MobilePhone" and
 * "MemberId". equals, hashCode and toString all take mobilePhone first.
 */
package app.encrypt.model;

import app.core.util.Strings;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class EncryptionPhoneNoModel {
    @SerializedName("MemberId")
    private final String memberId;
    @SerializedName("MobilePhone")
    private final String mobilePhone;

    /**
     * The constructor takes mobilePhone before memberId, the reverse of the field declarations.
     * Swapping the arguments at a call site still compiles but stores each value in the other
     * field.
     */
    public EncryptionPhoneNoModel(String mobilePhone, String memberId) {
        // The JSON key is passed as the parameter name, so the exception message names
        // "MobilePhone" or "MemberId".
        Intrinsics.checkNotNullParameter(mobilePhone, "MobilePhone");
        Intrinsics.checkNotNullParameter(memberId, "MemberId");
        this.mobilePhone = mobilePhone;
        this.memberId = memberId;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof EncryptionPhoneNoModel)) {
            return false;
        }
        EncryptionPhoneNoModel encryptionPhoneNoModel = (EncryptionPhoneNoModel) object;
        if (!Intrinsics.areEqual(this.mobilePhone, encryptionPhoneNoModel.mobilePhone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.memberId, encryptionPhoneNoModel.memberId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // This is a two-field chain: mobilePhone's hash times 31, plus memberId's hash. The
        // constructor checks mean neither hashCode call can meet null.
        return this.memberId.hashCode() + (this.mobilePhone.hashCode() * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = Strings.newBuilder("EncryptionPhoneNoModel(MobilePhone=");
        builder.append(this.mobilePhone);
        builder.append(", MemberId=");
        return Strings.appendAndClose(builder, this.memberId, ')');
    }
}
