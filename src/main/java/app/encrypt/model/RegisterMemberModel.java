/*
 * Holds the eighteen fields of a member registration and maps each to its JSON key: address parts,
 * BirthDay, Career, Email, FlagIDNo, names, Gender, IDNo, the three ID_ location ints, MemberId,
 * PhoneNo and ZipCode. Every value is set once by the constructor and never changes, since all
 * fields are final and the class has no setters or getters. equals, hashCode and toString each
 * walk the same eighteen fields, so a new field has to be added to all three and to the
 * constructor.
 */
package app.encrypt.model;

import com.google.gson.annotations.SerializedName;
import app.core.util.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class RegisterMemberModel {

    @SerializedName("Address")
    private final String address;
    @SerializedName("Address_Province")
    private final String addressProvince;
    @SerializedName("Address_District")
    private final String addressDistrict;
    @SerializedName("Address_SubDistrict")
    private final String addressSubDistrict;
    @SerializedName("BirthDay")
    private final String birthDay;
    @SerializedName("Career")
    private final String career;
    @SerializedName("Email")
    private final String email;
    @SerializedName("FlagIDNo")
    private final int flagIdNo;
    @SerializedName("FirstName")
    private final String firstName;
    @SerializedName("LastName")
    private final String lastName;
    @SerializedName("Gender")
    private final int gender;
    @SerializedName("IDNo")
    private final String idNo;
    @SerializedName("ID_Province")
    private final int idProvince;
    @SerializedName("ID_District")
    private final int idDistrict;
    @SerializedName("ID_SubDistrict")
    private final int idSubDistrict;
    @SerializedName("MemberId")
    private final String memberId;
    @SerializedName("PhoneNo")
    private final String phoneNo;
    @SerializedName("ZipCode")
    private final String zipCode;

    /**
     * The thirteen String parameters are checked for null before any field is assigned, and the
     * first null in check order throws NullPointerException naming its JSON key. The five int
     * parameters need no check, so every field is non-null once built and hashCode can call
     * hashCode on the strings directly.
     */
    public RegisterMemberModel(String address, String addressProvince, String addressDistrict, String addressSubDistrict, String birthDay, String career, String email, int flagIdNo, String firstName, String lastName, int gender, String idNo, int idProvince, int idDistrict, int idSubDistrict, String memberId, String phoneNo, String zipCode) {
        Intrinsics.checkNotNullParameter(address, "Address");
        Intrinsics.checkNotNullParameter(addressProvince, "Address_Province");
        Intrinsics.checkNotNullParameter(addressDistrict, "Address_District");
        Intrinsics.checkNotNullParameter(addressSubDistrict, "Address_SubDistrict");
        Intrinsics.checkNotNullParameter(birthDay, "BirthDay");
        Intrinsics.checkNotNullParameter(career, "Career");
        Intrinsics.checkNotNullParameter(email, "Email");
        Intrinsics.checkNotNullParameter(firstName, "FirstName");
        Intrinsics.checkNotNullParameter(lastName, "LastName");
        Intrinsics.checkNotNullParameter(idNo, "IDNo");
        Intrinsics.checkNotNullParameter(memberId, "MemberId");
        Intrinsics.checkNotNullParameter(phoneNo, "PhoneNo");
        Intrinsics.checkNotNullParameter(zipCode, "ZipCode");
        this.address = address;
        this.addressProvince = addressProvince;
        this.addressDistrict = addressDistrict;
        this.addressSubDistrict = addressSubDistrict;
        this.birthDay = birthDay;
        this.career = career;
        this.email = email;
        this.flagIdNo = flagIdNo;
        this.firstName = firstName;
        this.lastName = lastName;
        this.gender = gender;
        this.idNo = idNo;
        this.idProvince = idProvince;
        this.idDistrict = idDistrict;
        this.idSubDistrict = idSubDistrict;
        this.memberId = memberId;
        this.phoneNo = phoneNo;
        this.zipCode = zipCode;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RegisterMemberModel)) {
            return false;
        }
        RegisterMemberModel model = (RegisterMemberModel) other;
        // Ints are compared with != and strings with null-safe areEqual, in declaration order. The
        // || chain returns false at the first field that differs.
        if (!Intrinsics.areEqual(this.address, model.address) || !Intrinsics.areEqual(this.addressProvince, model.addressProvince) || !Intrinsics.areEqual(this.addressDistrict, model.addressDistrict) || !Intrinsics.areEqual(this.addressSubDistrict, model.addressSubDistrict) || !Intrinsics.areEqual(this.birthDay, model.birthDay) || !Intrinsics.areEqual(this.career, model.career) || !Intrinsics.areEqual(this.email, model.email) || this.flagIdNo != model.flagIdNo || !Intrinsics.areEqual(this.firstName, model.firstName) || !Intrinsics.areEqual(this.lastName, model.lastName) || this.gender != model.gender || !Intrinsics.areEqual(this.idNo, model.idNo) || this.idProvince != model.idProvince || this.idDistrict != model.idDistrict || this.idSubDistrict != model.idSubDistrict || !Intrinsics.areEqual(this.memberId, model.memberId) || !Intrinsics.areEqual(this.phoneNo, model.phoneNo) || !Intrinsics.areEqual(this.zipCode, model.zipCode)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // fields are folded in declaration order with factor 31
        int result = this.address.hashCode() * 31;
        // flagIdNo is added as a raw int after email's step and the sum is multiplied by 31, so
        // changing FlagIDNo from 1 to 2 raises this intermediate by 31. Java int overflow wraps
        // silently here.
        result = (Strings.hashStep(this.email, Strings.hashStep(this.career, Strings.hashStep(this.birthDay, Strings.hashStep(this.addressSubDistrict, Strings.hashStep(this.addressDistrict, Strings.hashStep(this.addressProvince, result, 31), 31), 31), 31), 31), 31) + this.flagIdNo) * 31;
        // Gender follows the same pattern as FlagIDNo: Gender 2 instead of 1 raises this
        // intermediate by 31 before idNo's step.
        result = (Strings.hashStep(this.lastName, Strings.hashStep(this.firstName, result, 31), 31) + this.gender) * 31;
        // With the string part fixed, raising ID_SubDistrict by 1 raises result by 31, ID_District
        // by 1 raises it by 961, and ID_Province by 1 raises it by 29791 (31 cubed), modulo int
        // overflow.
        result = (((Strings.hashStep(this.idNo, result, 31) + this.idProvince) * 31 + this.idDistrict) * 31 + this.idSubDistrict) * 31;
        // zipCode's hash is added last with no multiplier, closing the fold. memberId and phoneNo
        // enter through the two hashStep calls before it.
        return this.zipCode.hashCode() + Strings.hashStep(this.phoneNo, Strings.hashStep(this.memberId, result, 31), 31);
    }

    @Override
    public String toString() {
        // The output is labelled RegisterIsMgenModel rather than the class name, and lists every
        // field as key=value in declaration order, ending with ZipCode. The closing ')' is passed
        // to appendAndClose.
        StringBuilder builder = Strings.newBuilder("RegisterIsMgenModel(Address=");
        builder.append(this.address);
        builder.append(", Address_Province=");
        builder.append(this.addressProvince);
        builder.append(", Address_District=");
        builder.append(this.addressDistrict);
        builder.append(", Address_SubDistrict=");
        builder.append(this.addressSubDistrict);
        builder.append(", BirthDay=");
        builder.append(this.birthDay);
        builder.append(", Career=");
        builder.append(this.career);
        builder.append(", Email=");
        builder.append(this.email);
        builder.append(", FlagIDNo=");
        builder.append(this.flagIdNo);
        builder.append(", FirstName=");
        builder.append(this.firstName);
        builder.append(", LastName=");
        builder.append(this.lastName);
        builder.append(", Gender=");
        builder.append(this.gender);
        builder.append(", IDNo=");
        builder.append(this.idNo);
        builder.append(", ID_Province=");
        builder.append(this.idProvince);
        builder.append(", ID_District=");
        builder.append(this.idDistrict);
        builder.append(", ID_SubDistrict=");
        builder.append(this.idSubDistrict);
        builder.append(", MemberId=");
        builder.append(this.memberId);
        builder.append(", PhoneNo=");
        builder.append(this.phoneNo);
        builder.append(", ZipCode=");
        return Strings.appendAndClose(builder, this.zipCode, ')');
    }
}
