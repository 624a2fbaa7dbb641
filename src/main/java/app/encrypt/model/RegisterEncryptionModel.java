/*
 * Holds a member's registration record decoded from JSON, each field bound to a capitalized key by
 * SerializedName. Nothing in the class assigns a field, so absent keys leave the strings and the
 * card list null and gender 0. Only the birth day and the member id are exposed, while equals,
 * hashCode and toString cover all fourteen fields.
 */
package app.encrypt.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterEncryptionModel {

    @SerializedName("Address")
    private String address;

    @SerializedName("BirthDay")
    private String birthDay;

    /**
     * Declared with Object elements, so the list keeps whatever element types deserialization
     * produced; equals and hashCode pass through to those elements.
     */
    @SerializedName("Card")
    private List<Object> card;

    @SerializedName("Email")
    private String email;

    @SerializedName("FirstName")
    private String firstName;

    @SerializedName("FirstNameEN")
    private String firstNameEn;

    /**
     * An absent Gender key reads as 0, the same as an explicit 0.
     */
    @SerializedName("Gender")
    private int gender;

    @SerializedName("IDNo")
    private String idNo;

    @SerializedName("LastName")
    private String lastName;

    @SerializedName("LastNameEN")
    private String lastNameEn;

    @SerializedName("MemberId")
    private String memberId;

    @SerializedName("Password")
    private String password;

    @SerializedName("PhoneNo")
    private String phoneNo;

    @SerializedName("Username")
    private String username;

    /**
     * Returned as the raw string from the JSON; no date parsing happens here.
     */
    public final String getBirthDay() {
        return this.birthDay;
    }

    /**
     * Returns null if the MemberId key was absent.
     */
    public final String getMemberId() {
        return this.memberId;
    }

    /**
     * Uses the null-safe Intrinsics.areEqual for every reference field, so two records missing the
     * same keys are equal. For card this means List equality, element by element in order.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RegisterEncryptionModel)) return false;

        RegisterEncryptionModel registerEncryptionModel = (RegisterEncryptionModel) other;

        if (!Intrinsics.areEqual(this.address, registerEncryptionModel.address)) return false;
        if (!Intrinsics.areEqual(this.birthDay, registerEncryptionModel.birthDay)) return false;
        if (!Intrinsics.areEqual(this.card, registerEncryptionModel.card)) return false;
        if (!Intrinsics.areEqual(this.email, registerEncryptionModel.email)) return false;
        if (!Intrinsics.areEqual(this.firstName, registerEncryptionModel.firstName)) return false;
        if (!Intrinsics.areEqual(this.firstNameEn, registerEncryptionModel.firstNameEn)) return false;
        if (this.gender != registerEncryptionModel.gender) return false;
        if (!Intrinsics.areEqual(this.idNo, registerEncryptionModel.idNo)) return false;
        if (!Intrinsics.areEqual(this.lastName, registerEncryptionModel.lastName)) return false;
        if (!Intrinsics.areEqual(this.lastNameEn, registerEncryptionModel.lastNameEn)) return false;
        if (!Intrinsics.areEqual(this.memberId, registerEncryptionModel.memberId)) return false;
        if (!Intrinsics.areEqual(this.password, registerEncryptionModel.password)) return false;
        if (!Intrinsics.areEqual(this.phoneNo, registerEncryptionModel.phoneNo)) return false;
        if (!Intrinsics.areEqual(this.username, registerEncryptionModel.username)) return false;

        return true;
    }

    /**
     * Null fields count as 0, and the card list contributes its List hashCode, which depends on
     * element order. Example: if only gender = 1 is set, the result is 1 after the gender step,
     * and the seven remaining steps multiply it up to 31^7, which exceeds the int range and wraps.
     */
    @Override
    public int hashCode() {
        int result = this.address == null ? 0 : this.address.hashCode();
        result = (31 * result) + (this.birthDay == null ? 0 : this.birthDay.hashCode());
        result = (31 * result) + (this.card == null ? 0 : this.card.hashCode());
        result = (31 * result) + (this.email == null ? 0 : this.email.hashCode());
        result = (31 * result) + (this.firstName == null ? 0 : this.firstName.hashCode());
        result = (31 * result) + (this.firstNameEn == null ? 0 : this.firstNameEn.hashCode());
        result = (31 * result) + this.gender;
        result = (31 * result) + (this.idNo == null ? 0 : this.idNo.hashCode());
        result = (31 * result) + (this.lastName == null ? 0 : this.lastName.hashCode());
        result = (31 * result) + (this.lastNameEn == null ? 0 : this.lastNameEn.hashCode());
        result = (31 * result) + (this.memberId == null ? 0 : this.memberId.hashCode());
        result = (31 * result) + (this.password == null ? 0 : this.password.hashCode());
        result = (31 * result) + (this.phoneNo == null ? 0 : this.phoneNo.hashCode());
        result = (31 * result) + (this.username == null ? 0 : this.username.hashCode());

        return result;
    }

    /**
     * Prints the card list through its own toString, so an absent card shows as null.
     */
    @Override
    public String toString() {
        return "RegisterEncryptionModel("
                + "Address=" + this.address
                + ", BirthDay=" + this.birthDay
                + ", Card=" + this.card
                + ", Email=" + this.email
                + ", FirstName=" + this.firstName
                + ", FirstNameEN=" + this.firstNameEn
                + ", Gender=" + this.gender
                + ", IDNo=" + this.idNo
                + ", LastName=" + this.lastName
                + ", LastNameEN=" + this.lastNameEn
                + ", MemberId=" + this.memberId
                + ", Password=" + this.password
                + ", PhoneNo=" + this.phoneNo
                + ", Username=" + this.username
                + ')';
    }

}
