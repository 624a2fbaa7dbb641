/*
 * Holds the twenty-two fields of an account registration, each under its JSON key. They cover
 * username and password, FlagIDNo, FirstName and LastName with their EN counterparts, gender, IDNo
 * and passport, birthday, email, phone, address parts, the three ID_ location ints, zip code and
 * career. All values are fixed by the constructor, which rejects null strings, and every field has
 * a getter. equals and hashCode compare and fold the same twenty-two fields in declaration order,
 * and toString prints each under its JSON key.
 */
package app.encrypt.model;

import com.google.gson.annotations.SerializedName;
import app.core.util.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class RegisterRequest {

    @SerializedName("Username")
    private final String username;
    @SerializedName("Password")
    private final String password;
    /**
     * FlagIDNo is an int, so Gson writes it as a JSON number, while IDNo beside it is written as a
     * string.
     */
    @SerializedName("FlagIDNo")
    private final int flagIdNo;
    @SerializedName("FirstName")
    private final String firstName;
    @SerializedName("LastName")
    private final String lastName;
    @SerializedName("FirstNameEN")
    private final String firstNameEn;
    @SerializedName("LastNameEN")
    private final String lastNameEn;
    @SerializedName("Gender")
    private final int gender;
    @SerializedName("IDNo")
    private final String idNo;
    @SerializedName("Passport")
    private final String passport;
    @SerializedName("BirthDay")
    private final String birthDay;
    @SerializedName("Email")
    private final String email;
    @SerializedName("PhoneNo")
    private final String phoneNo;
    @SerializedName("Address")
    private final String address;
    @SerializedName("Address_Province")
    private final String addressProvince;
    @SerializedName("Address_District")
    private final String addressDistrict;
    @SerializedName("Address_SubDistrict")
    private final String addressSubDistrict;
    @SerializedName("ID_Province")
    private final int idProvince;
    @SerializedName("ID_District")
    private final int idDistrict;
    @SerializedName("ID_SubDistrict")
    private final int idSubDistrict;
    @SerializedName("ZipCode")
    private final String zipCode;
    @SerializedName("Career")
    private final String career;

    /**
     * The seventeen String parameters are checked in parameter order before any field is set, and
     * the first null throws NullPointerException naming that JSON key. The five ints (FlagIDNo,
     * Gender and the three ID_ values) cannot be null. Passport and both EN names are checked too,
     * so a caller without them must still pass a non-null string.
     */
    public RegisterRequest(String username, String password, int flagIdNo, String firstName, String lastName, String firstNameEn, String lastNameEn, int gender, String idNo, String passport, String birthDay, String email, String phoneNo, String address, String addressProvince, String addressDistrict, String addressSubDistrict, int idProvince, int idDistrict, int idSubDistrict, String zipCode, String career) {
        Intrinsics.checkNotNullParameter(username, "Username");
        Intrinsics.checkNotNullParameter(password, "Password");
        Intrinsics.checkNotNullParameter(firstName, "FirstName");
        Intrinsics.checkNotNullParameter(lastName, "LastName");
        Intrinsics.checkNotNullParameter(firstNameEn, "FirstNameEN");
        Intrinsics.checkNotNullParameter(lastNameEn, "LastNameEN");
        Intrinsics.checkNotNullParameter(idNo, "IDNo");
        Intrinsics.checkNotNullParameter(passport, "Passport");
        Intrinsics.checkNotNullParameter(birthDay, "BirthDay");
        Intrinsics.checkNotNullParameter(email, "Email");
        Intrinsics.checkNotNullParameter(phoneNo, "PhoneNo");
        Intrinsics.checkNotNullParameter(address, "Address");
        Intrinsics.checkNotNullParameter(addressProvince, "Address_Province");
        Intrinsics.checkNotNullParameter(addressDistrict, "Address_District");
        Intrinsics.checkNotNullParameter(addressSubDistrict, "Address_SubDistrict");
        Intrinsics.checkNotNullParameter(zipCode, "ZipCode");
        Intrinsics.checkNotNullParameter(career, "Career");
        // Strings are stored as given, with no trimming or format check of IDNo, BirthDay or
        // ZipCode here, so that validation belongs to callers.
        this.username = username;
        this.password = password;
        this.flagIdNo = flagIdNo;
        this.firstName = firstName;
        this.lastName = lastName;
        this.firstNameEn = firstNameEn;
        this.lastNameEn = lastNameEn;
        this.gender = gender;
        this.idNo = idNo;
        this.passport = passport;
        this.birthDay = birthDay;
        this.email = email;
        this.phoneNo = phoneNo;
        this.address = address;
        this.addressProvince = addressProvince;
        this.addressDistrict = addressDistrict;
        this.addressSubDistrict = addressSubDistrict;
        this.idProvince = idProvince;
        this.idDistrict = idDistrict;
        this.idSubDistrict = idSubDistrict;
        this.zipCode = zipCode;
        this.career = career;
    }

    /**
     * Getters return the stored references unchanged, and nothing in this class copies or
     * normalises them.
     */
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

    public final String getCareer() {
        return this.career;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RegisterRequest)) {
            return false;
        }
        RegisterRequest request = (RegisterRequest) other;
        // The || chain follows declaration order, comparing ints with != and strings with
        // areEqual, and returns false at the first field that differs. Because the constructor
        // forbids nulls, areEqual here behaves as plain String.equals.
        if (!Intrinsics.areEqual(this.username, request.username) || !Intrinsics.areEqual(this.password, request.password) || this.flagIdNo != request.flagIdNo || !Intrinsics.areEqual(this.firstName, request.firstName) || !Intrinsics.areEqual(this.lastName, request.lastName) || !Intrinsics.areEqual(this.firstNameEn, request.firstNameEn) || !Intrinsics.areEqual(this.lastNameEn, request.lastNameEn) || this.gender != request.gender || !Intrinsics.areEqual(this.idNo, request.idNo) || !Intrinsics.areEqual(this.passport, request.passport) || !Intrinsics.areEqual(this.birthDay, request.birthDay) || !Intrinsics.areEqual(this.email, request.email) || !Intrinsics.areEqual(this.phoneNo, request.phoneNo) || !Intrinsics.areEqual(this.address, request.address) || !Intrinsics.areEqual(this.addressProvince, request.addressProvince) || !Intrinsics.areEqual(this.addressDistrict, request.addressDistrict) || !Intrinsics.areEqual(this.addressSubDistrict, request.addressSubDistrict) || this.idProvince != request.idProvince || this.idDistrict != request.idDistrict || this.idSubDistrict != request.idSubDistrict || !Intrinsics.areEqual(this.zipCode, request.zipCode) || !Intrinsics.areEqual(this.career, request.career)) {
            return false;
        }
        return true;
    }

    public final int getIdDistrict() {
        return this.idDistrict;
    }

    public final String getFirstNameEn() {
        return this.firstNameEn;
    }

    public final int getFlagIdNo() {
        return this.flagIdNo;
    }

    public final int getGender() {
        return this.gender;
    }

    public final String getIdNo() {
        return this.idNo;
    }

    public final int getIdProvince() {
        return this.idProvince;
    }

    public final int getIdSubDistrict() {
        return this.idSubDistrict;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getLastNameEn() {
        return this.lastNameEn;
    }

    public final String getPassport() {
        return this.passport;
    }

    public final String getPassword() {
        return this.password;
    }

    public final String getPhoneNo() {
        return this.phoneNo;
    }

    public final String getUsername() {
        return this.username;
    }

    public final String getZipCode() {
        return this.zipCode;
    }

    /**
     * Every String field is non-null by construction, so calling hashCode directly on username and
     * career cannot throw.
     */
    @Override
    public int hashCode() {
        // fields are folded in declaration order with factor 31
        int result = (Strings.hashStep(this.password, this.username.hashCode() * 31, 31) + this.flagIdNo) * 31;
        // gender is added raw after lastNameEn's step and the sum is multiplied by 31, so Gender 2
        // instead of 1 moves this intermediate by 31. flagIdNo gets the same treatment one line
        // earlier, right after password.
        result = (Strings.hashStep(this.lastNameEn, Strings.hashStep(this.firstNameEn, Strings.hashStep(this.lastName, Strings.hashStep(this.firstName, result, 31), 31), 31), 31) + this.gender) * 31;
        // Eight string fields in a row, IDNo through Address_District, are folded with no int
        // between them, in their declaration order.
        result = Strings.hashStep(this.addressDistrict, Strings.hashStep(this.addressProvince, Strings.hashStep(this.address, Strings.hashStep(this.phoneNo, Strings.hashStep(this.email, Strings.hashStep(this.birthDay, Strings.hashStep(this.passport, Strings.hashStep(this.idNo, result, 31), 31), 31), 31), 31), 31), 31), 31);
        // With the string part fixed, raising ID_SubDistrict by 1 raises result by 31, ID_District
        // by 961 and ID_Province by 29791, modulo int overflow. The order matches
        // RegisterMemberModel, province first.
        result = (((Strings.hashStep(this.addressSubDistrict, result, 31) + this.idProvince) * 31 + this.idDistrict) * 31 + this.idSubDistrict) * 31;
        // career's hash is added with weight 1 after zipCode's fold step; a fold of 5000 plus a
        // career hash of 7 returns 5007.
        return this.career.hashCode() + Strings.hashStep(this.zipCode, result, 31);
    }

    @Override
    public String toString() {
        // The output is labelled RegisterModel, not RegisterRequest. Each printed key matches the
        // field's @SerializedName, so the text lines up with the JSON keys field by field, ending
        // with Career.
        StringBuilder builder = Strings.newBuilder("RegisterModel(Username=");
        builder.append(this.username);
        builder.append(", Password=");
        builder.append(this.password);
        builder.append(", FlagIDNo=");
        builder.append(this.flagIdNo);
        builder.append(", FirstName=");
        builder.append(this.firstName);
        builder.append(", LastName=");
        builder.append(this.lastName);
        builder.append(", FirstNameEN=");
        builder.append(this.firstNameEn);
        builder.append(", LastNameEN=");
        builder.append(this.lastNameEn);
        builder.append(", Gender=");
        builder.append(this.gender);
        builder.append(", IDNo=");
        builder.append(this.idNo);
        builder.append(", Passport=");
        builder.append(this.passport);
        builder.append(", BirthDay=");
        builder.append(this.birthDay);
        builder.append(", Email=");
        builder.append(this.email);
        builder.append(", PhoneNo=");
        builder.append(this.phoneNo);
        builder.append(", Address=");
        builder.append(this.address);
        builder.append(", Address_Province=");
        builder.append(this.addressProvince);
        builder.append(", Address_District=");
        builder.append(this.addressDistrict);
        builder.append(", Address_SubDistrict=");
        builder.append(this.addressSubDistrict);
        builder.append(", ID_Province=");
        builder.append(this.idProvince);
        builder.append(", ID_District=");
        builder.append(this.idDistrict);
        builder.append(", ID_SubDistrict=");
        builder.append(this.idSubDistrict);
        builder.append(", ZipCode=");
        builder.append(this.zipCode);
        builder.append(", Career=");
        return Strings.appendAndClose(builder, this.career, ')');
    }
}
