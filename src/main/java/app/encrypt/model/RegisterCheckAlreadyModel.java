/*
 * Holds a set of registration values as an immutable value bound by SerializedName to JSON keys:
 * identity strings, a password, an int flag and a language code. All six strings are required to
 * be non-null at construction, and the int flag needs no check. equals and hashCode cover all
 * seven fields, so two instances match only when every value, the password included, is the same.
 */
package app.encrypt.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterCheckAlreadyModel {

    @SerializedName("Username")
    private final String username;
    @SerializedName("Email")
    private final String email;
    @SerializedName("IDNo")
    private final String idNo;
    @SerializedName("PhoneNo")
    private final String phoneNo;
    @SerializedName("Password")
    private final String password;
    @SerializedName("FlagIDNo")
    private final int flagIdNo;
    /**
     * This key is lowercase lang, unlike the capitalized keys above, so the JSON for this one
     * field differs in case.
     */
    @SerializedName("lang")
    private final String lang;

    /**
     * Each string argument is checked in order, and a null throws before any field is set; the
     * check messages use the JSON key names.
     */
    public RegisterCheckAlreadyModel(String username, String email, String idNo,
                                     String phoneNo, String password, int flagIdNo,
                                     String lang) {
        Intrinsics.checkNotNullParameter(username, "Username");
        Intrinsics.checkNotNullParameter(email, "Email");
        Intrinsics.checkNotNullParameter(idNo, "IDNo");
        Intrinsics.checkNotNullParameter(phoneNo, "PhoneNo");
        Intrinsics.checkNotNullParameter(password, "Password");
        Intrinsics.checkNotNullParameter(lang, "lang");
        this.username = username;
        this.email = email;
        this.idNo = idNo;
        this.phoneNo = phoneNo;
        this.password = password;
        this.flagIdNo = flagIdNo;
        this.lang = lang;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RegisterCheckAlreadyModel)) return false;

        RegisterCheckAlreadyModel registerCheckAlreadyModel = (RegisterCheckAlreadyModel) other;

        if (!Intrinsics.areEqual(this.username, registerCheckAlreadyModel.username)) return false;
        if (!Intrinsics.areEqual(this.email, registerCheckAlreadyModel.email)) return false;
        if (!Intrinsics.areEqual(this.idNo, registerCheckAlreadyModel.idNo)) return false;
        if (!Intrinsics.areEqual(this.phoneNo, registerCheckAlreadyModel.phoneNo)) return false;
        if (!Intrinsics.areEqual(this.password, registerCheckAlreadyModel.password)) return false;
        if (this.flagIdNo != registerCheckAlreadyModel.flagIdNo) return false;
        if (!Intrinsics.areEqual(this.lang, registerCheckAlreadyModel.lang)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the seven fields with the multiply-by-31 step. Because lang is folded in after
        // flagIdNo, flags 0 and 1 give hashes that differ by exactly 31 when everything else is
        // equal.
        int result = this.username.hashCode();
        result = (31 * result) + this.email.hashCode();
        result = (31 * result) + this.idNo.hashCode();
        result = (31 * result) + this.phoneNo.hashCode();
        result = (31 * result) + this.password.hashCode();
        result = (31 * result) + this.flagIdNo;
        result = (31 * result) + this.lang.hashCode();

        return result;
    }

    @Override
    public String toString() {
        // Prints every value under its JSON key name, the password among them.
        return "RegisterCheckAlreadyModel("
                + "Username=" + this.username
                + ", Email=" + this.email
                + ", IDNo=" + this.idNo
                + ", PhoneNo=" + this.phoneNo
                + ", Password=" + this.password
                + ", FlagIDNo=" + this.flagIdNo
                + ", lang=" + this.lang
                + ')';
    }

}
