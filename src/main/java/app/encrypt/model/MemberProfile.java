/*
 * Holds a member's profile as read from JSON by Gson: names, address text with numeric area ids,
 * contact details, club, level, points, and login and session strings. No constructor or setter
 * writes the fields, so a key missing from the JSON leaves its field at null, 0, 0.0 or false.
 * Getters cover part of the fields, and the rest appear only in equals, hashCode and toString.
 * Those three methods walk one shared field order, which differs from the declaration order, so a
 * field added later must go into all three at the same position.
 */
package app.encrypt.model;

import app.core.util.Strings;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class MemberProfile {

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

    @SerializedName("CardNumber")
    private String cardNumber;

    /**
     * Club is an int id, while Level further down is a string.
     */
    @SerializedName("Club")
    private int club;

    @SerializedName("CreateDate")
    private String createDate;

    @SerializedName("Email")
    private String email;

    @SerializedName("FirstName")
    private String firstName;

    @SerializedName("FirstNameEN")
    private String firstNameEn;

    @SerializedName("FlagIDcard")
    private int flagIdCard;

    @SerializedName("FullNameEN")
    private String fullNameEn;

    @SerializedName("FullNameTH")
    private String fullNameTh;

    @SerializedName("Gender")
    private int gender;

    @SerializedName("ID_District")
    private int idDistrict;

    @SerializedName("IDNo")
    private String idNo;

    @SerializedName("ID_Province")
    private int idProvince;

    @SerializedName("ID_Sub_District")
    private int idSubDistrict;

    @SerializedName("IsActive")
    private boolean isActive;

    @SerializedName("LastName")
    private String lastName;

    @SerializedName("LastNameEN")
    private String lastNameEn;

    @SerializedName("Level")
    private String level;

    @SerializedName("MemberId")
    private String memberId;

    @SerializedName("ModifyDate")
    private String modifyDate;

    @SerializedName("Password")
    private String password;

    @SerializedName("PhoneNo")
    private String phoneNo;

    /**
     * Point is the only floating-point field, which is why equals and hashCode treat it with
     * Double methods.
     */
    @SerializedName("Point")
    private double point;

    @SerializedName("TokenLogin")
    private String tokenLogin;

    @SerializedName("UserSessionId")
    private String userSessionId;

    @SerializedName("Username")
    private String username;

    @SerializedName("ZipCode")
    private String zipCode;

    public final String getAddress() {
        return this.address;
    }

    public final String getAddressDistrict() {
        return this.addressDistrict;
    }

    public final String getAddressProvince() {
        return this.addressProvince;
    }

    public final String getAddressSubDistrict() {
        return this.addressSubDistrict;
    }

    public final String getBirthDay() {
        return this.birthDay;
    }

    public final int getClub() {
        return this.club;
    }

    public final String getLevel() {
        return this.level;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getFirstNameEn() {
        return this.firstNameEn;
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

    public final String getLastNameEn() {
        return this.lastNameEn;
    }

    public final String getMemberId() {
        return this.memberId;
    }

    public final String getPhoneNo() {
        return this.phoneNo;
    }

    public final int getIdProvince() {
        return this.idProvince;
    }

    public final int getIdDistrict() {
        return this.idDistrict;
    }

    public final String getZipCode() {
        return this.zipCode;
    }

    public final int getIdSubDistrict() {
        return this.idSubDistrict;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MemberProfile)) {
            return false;
        }
        MemberProfile memberProfile = (MemberProfile) obj;
        if (!Intrinsics.areEqual(this.address, memberProfile.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.birthDay, memberProfile.birthDay)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardNumber, memberProfile.cardNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createDate, memberProfile.createDate)) {
            return false;
        }
        if (this.club != memberProfile.club) {
            return false;
        }
        if (!Intrinsics.areEqual(this.level, memberProfile.level)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, memberProfile.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstName, memberProfile.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstNameEn, memberProfile.firstNameEn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fullNameEn, memberProfile.fullNameEn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fullNameTh, memberProfile.fullNameTh)) {
            return false;
        }
        if (this.gender != memberProfile.gender) {
            return false;
        }
        if (!Intrinsics.areEqual(this.idNo, memberProfile.idNo)) {
            return false;
        }
        if (this.isActive != memberProfile.isActive) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, memberProfile.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastNameEn, memberProfile.lastNameEn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.memberId, memberProfile.memberId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.modifyDate, memberProfile.modifyDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.password, memberProfile.password)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneNo, memberProfile.phoneNo)) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        // This keeps equals consistent with Double.hashCode below.
        if (Double.compare(this.point, memberProfile.point) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tokenLogin, memberProfile.tokenLogin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userSessionId, memberProfile.userSessionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.username, memberProfile.username)) {
            return false;
        }
        if (this.flagIdCard != memberProfile.flagIdCard) {
            return false;
        }
        if (!Intrinsics.areEqual(this.addressProvince, memberProfile.addressProvince)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.addressDistrict, memberProfile.addressDistrict)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.addressSubDistrict, memberProfile.addressSubDistrict)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.zipCode, memberProfile.zipCode)) {
            return false;
        }
        if (this.idProvince != memberProfile.idProvince) {
            return false;
        }
        if (this.idDistrict != memberProfile.idDistrict) {
            return false;
        }
        return this.idSubDistrict == memberProfile.idSubDistrict;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Seeds with address.hashCode() * 31, so hashing needs address to be non-null, although
        // equals accepts a null address.
        int result = this.address.hashCode() * 31;
        result = Strings.hashStep(this.birthDay, result, 31);
        result = Strings.hashStep(this.cardNumber, result, 31);
        // Int fields are not passed to hashStep. They are added to the running value, and the sum
        // is multiplied by 31 inline.
        result = (Strings.hashStep(this.createDate, result, 31) + this.club) * 31;
        result = Strings.hashStep(this.level, result, 31);
        result = Strings.hashStep(this.email, result, 31);
        result = Strings.hashStep(this.firstName, result, 31);
        result = Strings.hashStep(this.firstNameEn, result, 31);
        result = Strings.hashStep(this.fullNameEn, result, 31);
        result = (Strings.hashStep(this.fullNameTh, result, 31) + this.gender) * 31;
        result = Strings.hashStep(this.idNo, result, 31);
        // isActive contributes 1 when true and 0 when false.
        result = (result + (this.isActive ? 1 : 0)) * 31;
        result = Strings.hashStep(this.lastName, result, 31);
        result = Strings.hashStep(this.lastNameEn, result, 31);
        result = Strings.hashStep(this.memberId, result, 31);
        result = Strings.hashStep(this.modifyDate, result, 31);
        result = Strings.hashStep(this.password, result, 31);
        result = Strings.hashStep(this.phoneNo, result, 31);
        // Double.hashCode folds the 64 bits of point into an int. -0.0 sets the sign bit and 0.0
        // does not, so the two hash differently, in line with Double.compare in equals.
        result = (Double.hashCode(this.point) + result) * 31;
        result = Strings.hashStep(this.tokenLogin, result, 31);
        result = Strings.hashStep(this.userSessionId, result, 31);
        result = (Strings.hashStep(this.username, result, 31) + this.flagIdCard) * 31;
        // From here the three address-area strings and the zip code are null-checked inline, with
        // a null adding 0. A profile missing any of these four can still be hashed.
        String province = this.addressProvince;
        result = (result + (province == null ? 0 : province.hashCode())) * 31;
        String district = this.addressDistrict;
        result = (result + (district == null ? 0 : district.hashCode())) * 31;
        String subDistrict = this.addressSubDistrict;
        result = (result + (subDistrict == null ? 0 : subDistrict.hashCode())) * 31;
        String zip = this.zipCode;
        // The three area ids finish the chain, with each step multiplying the previous total by 31
        // before adding. If the value before them is 0, ids 1, 2, 3 give ((1)*31+2)*31+3 = 1026,
        // while swapping province and district gives (2*31+1)*31+3 = 1956.
        return (((result + (zip != null ? zip.hashCode() : 0)) * 31 + this.idProvince) * 31 + this.idDistrict) * 31 + this.idSubDistrict;
    }

    @Override // java.lang.Object
    public String toString() {
        // Labels use the JSON key spellings, for example "Address_Province" and "ID_Sub_District",
        // in the same order as equals and hashCode.
        StringBuilder builder = Strings.newBuilder("MemberProfile(Address=");
        builder.append(this.address);
        builder.append(", BirthDay=");
        builder.append(this.birthDay);
        builder.append(", CardNumber=");
        builder.append(this.cardNumber);
        builder.append(", CreateDate=");
        builder.append(this.createDate);
        builder.append(", Club=");
        builder.append(this.club);
        builder.append(", Level=");
        builder.append(this.level);
        builder.append(", Email=");
        builder.append(this.email);
        builder.append(", FirstName=");
        builder.append(this.firstName);
        builder.append(", FirstNameEN=");
        builder.append(this.firstNameEn);
        builder.append(", FullNameEN=");
        builder.append(this.fullNameEn);
        builder.append(", FullNameTH=");
        builder.append(this.fullNameTh);
        builder.append(", Gender=");
        builder.append(this.gender);
        builder.append(", IDNo=");
        builder.append(this.idNo);
        builder.append(", IsActive=");
        builder.append(this.isActive);
        builder.append(", LastName=");
        builder.append(this.lastName);
        builder.append(", LastNameEN=");
        builder.append(this.lastNameEn);
        builder.append(", MemberId=");
        builder.append(this.memberId);
        builder.append(", ModifyDate=");
        builder.append(this.modifyDate);
        builder.append(", Password=");
        builder.append(this.password);
        builder.append(", PhoneNo=");
        builder.append(this.phoneNo);
        builder.append(", Point=");
        builder.append(this.point);
        builder.append(", TokenLogin=");
        builder.append(this.tokenLogin);
        builder.append(", UserSessionId=");
        builder.append(this.userSessionId);
        builder.append(", Username=");
        builder.append(this.username);
        builder.append(", FlagIDcard=");
        builder.append(this.flagIdCard);
        builder.append(", Address_Province=");
        builder.append(this.addressProvince);
        builder.append(", Address_District=");
        builder.append(this.addressDistrict);
        builder.append(", Address_SubDistrict=");
        builder.append(this.addressSubDistrict);
        builder.append(", ZipCode=");
        builder.append(this.zipCode);
        builder.append(", ID_Province=");
        builder.append(this.idProvince);
        builder.append(", ID_District=");
        builder.append(this.idDistrict);
        builder.append(", ID_Sub_District=");
        return Strings.appendAndClose(builder, this.idSubDistrict, ')');
    }
}
