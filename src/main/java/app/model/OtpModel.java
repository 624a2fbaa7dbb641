/*
 * Carries one OTP record that Gson reads from capitalised JSON keys such as Id, OTPKey and
 * ExpireDate. It compares, hashes and prints the record by all eight fields in declaration order.
 * Getters expose only the phone and reference numbers, each under two names.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class OtpModel {
    @SerializedName("Id")
    private int id;
    @SerializedName("EventType")
    private String eventType;
    @SerializedName("OTPKey")
    private String otpKey;
    @SerializedName("OTPNo")
    private String otpNo;

    @SerializedName("RefNo")
    private String refNo;
    @SerializedName("PhoneNo")
    private String phoneNo;

    @SerializedName("CreateDate")
    private String createDate;
    @SerializedName("ExpireDate")
    private String expireDate;

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OtpModel)) {
            return false;
        } else {
            OtpModel that = (OtpModel) other;
            // id is a primitive int, so it is compared with !=. Every String goes through the
            // null-safe Intrinsics.areEqual, and the first mismatch returns false.
            if (this.id != that.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.eventType, that.eventType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.otpKey, that.otpKey)) {
                return false;
            } else if (!Intrinsics.areEqual(this.otpNo, that.otpNo)) {
                return false;
            } else if (!Intrinsics.areEqual(this.refNo, that.refNo)) {
                return false;
            } else if (!Intrinsics.areEqual(this.phoneNo, that.phoneNo)) {
                return false;
            } else if (!Intrinsics.areEqual(this.createDate, that.createDate)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.expireDate, that.expireDate);
            }
        }
    }

    public int hashCode() {
        // Each step adds a field's hash and multiplies by 31, in the same field order as equals,
        // with null Strings counting as 0. Int arithmetic wraps silently: id alone ends up
        // multiplied by 31^7 = 27512614111, which is past Integer.MAX_VALUE.
        int start = this.id * 31;
        String text = this.eventType;
        int result = (start + (text != null ? text.hashCode() : 0)) * 31;
        text = this.otpKey;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.otpNo;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.refNo;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.phoneNo;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.createDate;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        // expireDate is hashed without a null check, so a record whose ExpireDate key was missing
        // throws NullPointerException here even though equals accepts it.
        return result + this.expireDate.hashCode();
    }

    public String toString() {
        // Labels mix the JSON spellings (EventType, OTPKey, OTPNo) with camelCase names, and the
        // prefix reads OTPModel. The explicit "null" substitutions print the same text
        // StringBuilder.append would print for a null String.
        StringBuilder head = (new StringBuilder()).append("OTPModel(id=").append(this.id).append(", EventType=").append(this.eventType).append(", OTPKey=").append(this.otpKey).append(", OTPNo=");
        String otpNoText = this.otpNo;
        if (otpNoText == null) {
            otpNoText = "null";
        }

        StringBuilder builder = head.append(otpNoText).append(", refNo=");
        String value = this.refNo;
        if (value == null) {
            value = "null";
        }

        builder = builder.append(value).append(", phoneNo=");
        value = this.phoneNo;
        if (value == null) {
            value = "null";
        }

        return builder.append(value).append(", createDate=").append(this.createDate).append(", expireDate=").append(this.expireDate).append(')').toString();
    }

    public final String getRefNo() { return refNo; }

    /** The phone number and the reference number as the OTP screen's extras take them (extra_param, extra_param_two). */
    public final String getParam() { return phoneNo; }

    /**
     * Returns the same refNo as getRefNo, just as getParam returns the same phoneNo as getPhoneNo.
     */
    public final String getParamTwo() { return refNo; }

    public final String getPhoneNo() { return phoneNo; }
}
