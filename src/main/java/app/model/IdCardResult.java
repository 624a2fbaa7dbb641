/*
 * Carries one ID-card reading decoded by Gson from snake_case keys such as id_number and th_fname,
 * with th_ and en_ variants of names and dates, address parts, the face value, an error message
 * and two double scores. The getters are the read path: several renamed ones (getConfidence,
 * getFirstName, getLastName, getBirthDate, getIssueDate, getExpiryDate) each map onto one specific
 * field. getConfidence returns the same field as getDetectionScore. equals, hashCode and toString
 * each cover all 27 fields in declaration order.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class IdCardResult {

    @SerializedName("address")
    private String address;
    /**
     * Parsed from detection_score; getDetectionScore and getConfidence both return this one value.
     */
    @SerializedName("detection_score")
    private double detectionScore;
    @SerializedName("district")
    private String district;
    @SerializedName("en_dob")
    private String enDob;
    @SerializedName("en_expire")
    private String enExpire;
    @SerializedName("en_fname")
    private String enFname;
    @SerializedName("en_init")
    private String enInit;
    @SerializedName("en_issue")
    private String enIssue;
    @SerializedName("en_lname")
    private String enLname;
    @SerializedName("en_name")
    private String enName;
    /**
     * Decoded like the other strings; nothing in this class branches on it, so callers have to
     * inspect it themselves.
     */
    @SerializedName("error_message")
    private String errorMessage;
    @SerializedName("face")
    private String face;
    @SerializedName("gender")
    private String gender;
    @SerializedName("home_address")
    private String homeAddress;
    @SerializedName("id_number")
    private String idNumber;
    @SerializedName("postal_code")
    private String postalCode;
    /**
     * Part of equals and hashCode, so two readings of the same card that differ only in
     * process_time are not equal.
     */
    @SerializedName("process_time")
    private double processTime;
    @SerializedName("province")
    private String province;
    @SerializedName("religion")
    private String religion;
    @SerializedName("sub_district")
    private String subDistrict;
    @SerializedName("th_dob")
    private String thDob;
    @SerializedName("th_expire")
    private String thExpire;
    @SerializedName("th_fname")
    private String thFname;
    @SerializedName("th_init")
    private String thInit;
    @SerializedName("th_issue")
    private String thIssue;
    @SerializedName("th_lname")
    private String thLname;
    @SerializedName("th_name")
    private String thName;


    public final String getAddress() {
        return this.address;
    }

    public final double getDetectionScore() {
        return this.detectionScore;
    }

    public final String getDistrict() {
        return this.district;
    }

    public final String getProvince() {
        return this.province;
    }

    public final String getSubDistrict() {
        return this.subDistrict;
    }

    /** How sure the reading is, from 0 to 1 (detection_score). */
    public final double getConfidence() {
        return this.detectionScore;
    }

    /**
     * Returns the id_number string as decoded; no format check happens here.
     */
    public final String getIdNumber() {
        return this.idNumber;
    }

    /** The Thai first name. */
    public final String getFirstName() {
        return this.thFname;
    }

    /** The Thai last name. */
    public final String getLastName() {
        return this.thLname;
    }

    /** The dates in the form the eKYC service writes its en_ dates, day/month/year. */
    public final String getBirthDate() {
        return this.enDob;
    }

    /**
     * Issue and expiry dates come from the en_ fields, the same family getBirthDate uses; the th_
     * dates have no getter in this class.
     */
    public final String getIssueDate() {
        return this.enIssue;
    }

    public final String getExpiryDate() {
        return this.enExpire;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IdCardResult)) {
            return false;
        }
        IdCardResult idcardresult = (IdCardResult)other;
        // Fields are compared in declaration order and the first difference returns false.
        if(!Intrinsics.areEqual(address, idcardresult.address)){
            return false;
        }
        // Double.compare instead of ==, so two NaN scores count as equal and 0.0 differs from
        // -0.0, which matches Double.hashCode in hashCode.
        if(Double.compare(detectionScore, idcardresult.detectionScore) != 0 ){
            return false;
        }
        if(!Intrinsics.areEqual(district, idcardresult.district)){
            return false;
        }
        if(!Intrinsics.areEqual(enDob, idcardresult.enDob) ){
            return false;
        }
        if(!Intrinsics.areEqual(enExpire, idcardresult.enExpire)){
            return false;
        }
        if(!Intrinsics.areEqual(enFname, idcardresult.enFname)){
            return false;
        }
        if(!Intrinsics.areEqual( enInit, idcardresult.enInit)){
            return false;
        }
        if(!Intrinsics.areEqual(enIssue, idcardresult.enIssue)){
            return false;
        }
        if(!Intrinsics.areEqual(enLname, idcardresult.enLname)){
            return false;
        }
        if(!Intrinsics.areEqual(enName, idcardresult.enName)){
            return false;
        }
        if(!Intrinsics.areEqual(errorMessage, idcardresult.errorMessage)){
            return false;
        }
        if(!Intrinsics.areEqual(face, idcardresult.face)){
            return false;
        }
        if(!Intrinsics.areEqual(gender, idcardresult.gender)){
            return false;
        }
        if(!Intrinsics.areEqual(homeAddress, idcardresult.homeAddress)){
            return false;
        }
        if(!Intrinsics.areEqual(idNumber, idcardresult.idNumber)){
            return false;
        }
        if(!Intrinsics.areEqual(postalCode, idcardresult.postalCode)){
            return false;
        }
        // processTime gets the same Double.compare treatment as detectionScore.
        if(Double.compare(processTime,idcardresult.processTime) != 0){
            return false;
        }
        if(!Intrinsics.areEqual(province, idcardresult.province)){
            return false;
        }
        if(!Intrinsics.areEqual(religion, idcardresult.religion)){
            return false;
        }
        if(!Intrinsics.areEqual(subDistrict, idcardresult.subDistrict)){
            return false;
        }
        if(!Intrinsics.areEqual(thDob,idcardresult.thDob)){
            return false;
        }
        if(!Intrinsics.areEqual(thExpire, idcardresult.thExpire)){
            return false;
        }
        if(!Intrinsics.areEqual(thFname,idcardresult.thFname)){
            return false;
        }
        if(!Intrinsics.areEqual(thInit, idcardresult.thInit)){
            return false;
        }
        if(!Intrinsics.areEqual(thIssue,idcardresult.thIssue)){
            return false;
        }
        if(!Intrinsics.areEqual(thLname, idcardresult.thLname)){
            return false;
        }
        if(!Intrinsics.areEqual(thName, idcardresult.thName)){
            return false;
        }
        return true;
    }

    /**
     * Absent string fields, common when error_message is set, hash as 0, consistent with equals.
     */
    @Override
    public int hashCode() {
        // Each step adds one field's hash and multiplies by 31; because Double.hashCode(0.0) is 0,
        // a result whose strings are all null and whose scores are 0.0 hashes to 0.
        int i = Objects.hashCode(address)*31;
        int j = (i+Double.hashCode(detectionScore)) * 31;
        int k = (j+Objects.hashCode(district)) * 31;
        int l = (k+Objects.hashCode(enDob))*31;
        int m = (l+Objects.hashCode(enExpire))*31;
        int n = (m+Objects.hashCode(enFname))*31;
        int o = (n+Objects.hashCode(enInit))*31;
        int p = (o+Objects.hashCode(enIssue))*31;
        int q = (p+Objects.hashCode(enLname))*31;
        int r = (q+Objects.hashCode(enName))*31;
        int s = (r+Objects.hashCode(errorMessage))*31;
        int t = (s+Objects.hashCode(face))*31;
        int u = (t+Objects.hashCode(gender))*31;
        int v = (u+Objects.hashCode(homeAddress))*31;
        int w = (v+Objects.hashCode(idNumber))*31;
        int x = (w+Objects.hashCode(postalCode))*31;
        int y = (x+Double.hashCode(processTime))*31;
        int z = (y + Objects.hashCode(province))*31;
        int AA = (z+Objects.hashCode(religion))*31;
        int BB = (AA+Objects.hashCode(subDistrict))*31;
        int CC = (BB+Objects.hashCode(thDob))*31;
        int DD = (CC+Objects.hashCode(thExpire))*31;
        int EE = (DD+Objects.hashCode(thFname))*31;
        int FF = (EE+Objects.hashCode(thInit))*31;
        int GG = (FF+Objects.hashCode(thIssue))*31;
        int HH = (GG+Objects.hashCode(thLname))*31;
        // The last field, thName, is added without a further *31, so it shifts the result by its
        // own hash only.
        int II = HH+Objects.hashCode(thName);
        return II;
    }

    @Override
    public String toString() {
        // Labelled ResultIdCard; every field is appended, including the ID number, names and face,
        // so the string holds the full reading.
        StringBuilder AA = new StringBuilder("ResultIdCard(address=");
        AA.append(address);
        AA.append(", detectionScore=");
        AA.append(detectionScore);
        AA.append(", district=");
        AA.append(district);
        AA.append(", enDob=");
        AA.append(enDob);
        AA.append(", enExpire=");
        AA.append(enExpire);
        AA.append(", enFname=");
        AA.append(enFname);
        AA.append(", enInit=");
        AA.append(enInit);
        AA.append(", enIssue=");
        AA.append(enIssue);
        AA.append(", enLname=");
        AA.append(enLname);
        AA.append(", enName=");
        AA.append(enName);
        AA.append(", errorMessage=");
        AA.append(errorMessage);
        AA.append(", face=");
        AA.append(face);
        AA.append(", gender=");
        AA.append(gender);
        AA.append(", homeAddress=");
        AA.append(homeAddress);
        AA.append(", idNumber=");
        AA.append(idNumber);
        AA.append(", postalCode=");
        AA.append(postalCode);
        AA.append(", processTime=");
        AA.append(processTime);
        AA.append(", province=");
        AA.append(province);
        AA.append(", religion=");
        AA.append(religion);
        AA.append(", subDistrict=");
        AA.append(subDistrict);
        AA.append(", thDob=");
        AA.append(thDob);
        AA.append(", thExpire=");
        AA.append(thExpire);
        AA.append(", thFname=");
        AA.append(thFname);
        AA.append(", thInit=");
        AA.append(thInit);
        AA.append(", thIssue=");
        AA.append(thIssue);
        AA.append(", thLname=");
        AA.append(thLname);
        AA.append(", thName=");
        AA.append(thName);
        AA.append(')');
        String AA_String = AA.toString();
        return AA_String;
    }
}
