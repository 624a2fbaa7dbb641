/*
 * Holds an eighteen-field member profile under the same JSON keys as the registration model. There
 * is no constructor taking values and no setters, so with Gson-style reading, absent keys leave
 * strings null and ints 0. Getters expose some fields directly, and four more getters under
 * alternate names delegate to them. The fields are declared in a different order from
 * RegisterMemberModel (district before province, FlagIDNo last), and equals, hashCode and toString
 * follow this class's own order.
 */
package app.encrypt.model;

import com.google.gson.annotations.SerializedName;
import app.core.util.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class RegisterMemberProfile {

    @SerializedName("Address")
    private String address;
    @SerializedName("Address_District")
    private String addressDistrict;
    @SerializedName("Address_Province")
    private String addressProvince;
    @SerializedName("Address_SubDistrict")
    private String addressSubDistrict;
    @SerializedName("BirthDay")
    private String birthDay;
    @SerializedName("Career")
    private String career;
    @SerializedName("Email")
    private String email;
    @SerializedName("FirstName")
    private String firstName;
    @SerializedName("Gender")
    private int gender;
    @SerializedName("IDNo")
    private String idNo;
    @SerializedName("ID_District")
    private int idDistrict;
    @SerializedName("ID_Province")
    private int idProvince;
    @SerializedName("ID_SubDistrict")
    private int idSubDistrict;
    @SerializedName("LastName")
    private String lastName;
    @SerializedName("MemberId")
    private String memberId;
    @SerializedName("PhoneNo")
    private String phoneNo;
    @SerializedName("ZipCode")
    private String zipCode;
    @SerializedName("FlagIDNo")
    private int flagIdNo;

    public final String getAddress() {
        return this.address;
    }

    /** The names the registration form reads the profile by: the Thai names, the birthday and the ID type (flagIdNo). */
    public final String getFirstNameTh() {
        // Delegates to getFirstName, so both names always return the same value.
        return getFirstName();
    }

    public final String getLastNameTh() {
        return getLastName();
    }

    public final String getBirthDate() {
        return getBirthDay();
    }

    /**
     * Returns the same int as getFlagIdNo, so a profile read from JSON without FlagIDNo yields 0
     * here.
     */
    public final int getCardType() {
        return getFlagIdNo();
    }

    public final String getBirthDay() {
        return this.birthDay;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final int getFlagIdNo() {
        return this.flagIdNo;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RegisterMemberProfile)) {
            return false;
        }
        RegisterMemberProfile profile = (RegisterMemberProfile) other;
        // Comparison runs in this class's declaration order, district before province, and returns
        // false at the first differing field. Strings use null-safe areEqual and ints use !=.
        if (!Intrinsics.areEqual(this.address, profile.address) || !Intrinsics.areEqual(this.addressDistrict, profile.addressDistrict) || !Intrinsics.areEqual(this.addressProvince, profile.addressProvince) || !Intrinsics.areEqual(this.addressSubDistrict, profile.addressSubDistrict) || !Intrinsics.areEqual(this.birthDay, profile.birthDay) || !Intrinsics.areEqual(this.career, profile.career) || !Intrinsics.areEqual(this.email, profile.email) || !Intrinsics.areEqual(this.firstName, profile.firstName) || this.gender != profile.gender || !Intrinsics.areEqual(this.idNo, profile.idNo) || this.idDistrict != profile.idDistrict || this.idProvince != profile.idProvince || this.idSubDistrict != profile.idSubDistrict || !Intrinsics.areEqual(this.lastName, profile.lastName) || !Intrinsics.areEqual(this.memberId, profile.memberId) || !Intrinsics.areEqual(this.phoneNo, profile.phoneNo) || !Intrinsics.areEqual(this.zipCode, profile.zipCode) || this.flagIdNo != profile.flagIdNo) {
            return false;
        }
        return true;
    }

    public final int getGender() {
        return this.gender;
    }

    public final String getIdNo() {
        return this.idNo;
    }

    public final String getLastName() {
        return this.lastName;
    }

    @Override
    public int hashCode() {
        // fields are folded in declaration order with factor 31
        int result = this.address.hashCode() * 31;
        // Unlike RegisterMemberModel, no int sits between email and firstName here. email's step
        // feeds straight into firstName's without an extra add and multiply by 31.
        result = Strings.hashStep(this.email, Strings.hashStep(this.career, Strings.hashStep(this.birthDay, Strings.hashStep(this.addressSubDistrict, Strings.hashStep(this.addressProvince, Strings.hashStep(this.addressDistrict, result, 31), 31), 31), 31), 31), 31);
        // The sum is (fold + gender) * 31, so Gender 2 instead of 1 raises this intermediate by
        // 31.
        result = (Strings.hashStep(this.firstName, result, 31) + this.gender) * 31;
        // Here ID_District comes before ID_Province. Raising idSubDistrict by 1 adds 31,
        // idDistrict adds 29791 and idProvince adds 961, which reverses RegisterMemberModel's
        // weights for district and province.
        result = (((Strings.hashStep(this.idNo, result, 31) + this.idDistrict) * 31 + this.idProvince) * 31 + this.idSubDistrict) * 31;
        // flagIdNo is added last with weight 1, so the result is the string fold plus the raw
        // FlagIDNo; a fold of 1000 with FlagIDNo 2 returns 1002.
        return Strings.hashStep(this.zipCode, Strings.hashStep(this.phoneNo, Strings.hashStep(this.memberId, Strings.hashStep(this.lastName, result, 31), 31), 31), 31) + this.flagIdNo;
    }

    public final String getPhoneNo() {
        return this.phoneNo;
    }

    @Override
    public String toString() {
        // The output is labelled RegisterIsMGen, which differs from RegisterMemberModel's
        // RegisterIsMgenModel in case and suffix; that label tells the two apart in logs. FlagIDNo
        // is printed last, matching declaration order.
        StringBuilder builder = Strings.newBuilder("RegisterIsMGen(Address=");
        builder.append(this.address);
        builder.append(", Address_District=");
        builder.append(this.addressDistrict);
        builder.append(", Address_Province=");
        builder.append(this.addressProvince);
        builder.append(", Address_SubDistrict=");
        builder.append(this.addressSubDistrict);
        builder.append(", BirthDay=");
        builder.append(this.birthDay);
        builder.append(", Career=");
        builder.append(this.career);
        builder.append(", Email=");
        builder.append(this.email);
        builder.append(", FirstName=");
        builder.append(this.firstName);
        builder.append(", Gender=");
        builder.append(this.gender);
        builder.append(", IDNo=");
        builder.append(this.idNo);
        builder.append(", ID_District=");
        builder.append(this.idDistrict);
        builder.append(", ID_Province=");
        builder.append(this.idProvince);
        builder.append(", ID_SubDistrict=");
        builder.append(this.idSubDistrict);
        builder.append(", LastName=");
        builder.append(this.lastName);
        builder.append(", MemberId=");
        builder.append(this.memberId);
        builder.append(", PhoneNo=");
        builder.append(this.phoneNo);
        builder.append(", ZipCode=");
        builder.append(this.zipCode);
        builder.append(", FlagIDNo=");
        return Strings.appendAndClose(builder, this.flagIdNo, ')');
    }
}
