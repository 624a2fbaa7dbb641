/*
 * Holds a customer's profile for consent: member id, contact details, name, ID number, gender,
 * birthday, career, address text with province, district and subdistrict names and numeric codes,
 * zip code and an ID-number flag. Gson fills the eighteen fields from the PascalCase and
 * underscore keys in the annotations, and only first name, last name and ID number have getters.
 * equals, hashCode and toString each walk all eighteen fields in declaration order, so adding a
 * field means changing all three.
 */
package app.model;

import app.core.util.Strings;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * Model ข้อมูลของ Consent
 */
public final class DataInformationForConsent {
    /**
     * ID สมาชิก
     */
    @SerializedName("MemberId")
    private String memberId;
    /**
     * อีเมล์ลูกค้า
     */
    @SerializedName("Email")
    private String email;
    /**
     * เบอร์โทรศัพท์ลูกค้า
     */
    @SerializedName("PhoneNo")
    private String phoneNo;
    /**
     * ที่อยู่ลูกค้า
     */
    @SerializedName("Address")
    private String address;
    /**
     * ชื่อลูกค้า
     */
    @SerializedName("FirstName")
    private String firstName;
    /**
     * นามสกุลลูกค้า
     */
    @SerializedName("LastName")
    private String lastName;
    /**
     * รหัสบัตรประชาชน ลูกค้า
     */
    @SerializedName("IDNo")
    private String idNo;
    /**
     * เพศลูกค้า
     */
    @SerializedName("Gender")
    private int gender;
    /**
     * วัน/เดือน/ป. เกิด ลูกค้า
     */
    @SerializedName("BirthDay")
    private String birthDay;
    /**
     * อาชีพลูกค้า
     */
    @SerializedName("Career")
    private String career;
    /**
     * จังหวัดที่อยู่ลูกค้า
     */
    @SerializedName("Address_Province")
    private String addressProvince;
    /**
     * อำเภอที่อยู่ลูกค้า
     */
    @SerializedName("Address_District")
    private String addressDistrict;
    /**
     * ตำบลที่อยู่ลูกค้า
     */
    @SerializedName("Address_SubDistrict")
    private String addressSubDistrict;
    /**
     * รหัสของจังหวัด
     */
    @SerializedName("ID_Province")
    private int idProvince;
    /**
     * รหัสของอำเภอ
     */
    @SerializedName("ID_District")
    private int idDistrict;
    /**
     * รหัสของตำบล
     */
    @SerializedName("ID_SubDistrict")
    private int idSubDistrict;
    /**
     * รหัสไปรษณีย์
     */
    @SerializedName("ZipCode")
    private String zipCode;
    /**
     * ค่าสถานะของรหัสบัตรประชาชน
     */
    @SerializedName("FlagIDNo")
    private int flagIdNo;

    /**
     * ชื่อลูกค้า
     */
    public final String getFirstName() {
        // Returns whatever Gson stored, which is null when the "FirstName" key was absent or null.
        return firstName;
    }

    /**
     * รหัสบัตรประชาชน ลูกค้า
     */
    public final String getIdNo() {
        return idNo;
    }

    /**
     * นามสกุลลูกค้า
     */
    public final String getLastName() {
        return lastName;
    }

    /**
     * Equality needs all eighteen fields to match: the thirteen strings through null-tolerant
     * Intrinsics.areEqual and the five ints gender, idProvince, idDistrict, idSubDistrict and
     * flagIdNo by value, stopping at the first mismatch.
     */
    @Override
    public boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof DataInformationForConsent)) return false;
        DataInformationForConsent o = (DataInformationForConsent) other;
        if(!Intrinsics.areEqual(this.memberId, o.memberId)) return false;
        if(!Intrinsics.areEqual(this.email, o.email)) return false;
        if(!Intrinsics.areEqual(this.phoneNo, o.phoneNo)) return false;
        if(!Intrinsics.areEqual(this.address, o.address)) return false;
        if(!Intrinsics.areEqual(this.firstName, o.firstName)) return false;
        if(!Intrinsics.areEqual(this.lastName, o.lastName)) return false;
        if(!Intrinsics.areEqual(this.idNo, o.idNo)) return false;
        // gender is a plain int, so an absent "Gender" key reads as 0 and equals another absent
        // one.
        if(this.gender != o.gender) return false;
        if(!Intrinsics.areEqual(this.birthDay, o.birthDay)) return false;
        if(!Intrinsics.areEqual(this.career, o.career)) return false;
        if(!Intrinsics.areEqual(this.addressProvince, o.addressProvince)) return false;
        if(!Intrinsics.areEqual(this.addressDistrict, o.addressDistrict)) return false;
        if(!Intrinsics.areEqual(this.addressSubDistrict, o.addressSubDistrict)) return false;
        // The numeric codes are checked separately from the name strings above, so two records
        // with the same province, district and subdistrict names but different codes are unequal.
        if(this.idProvince != o.idProvince) return false;
        if(this.idDistrict != o.idDistrict) return false;
        if(this.idSubDistrict != o.idSubDistrict) return false;
        if(!Intrinsics.areEqual(this.zipCode, o.zipCode)) return false;
        if(this.flagIdNo != o.flagIdNo) return false;
        return true;
    }

    /**
     * Builds the hash in four stages over v, multiplying by 0x1F between fields in declaration
     * order. memberId starts the chain and is dereferenced directly, so a null "MemberId" throws
     * NullPointerException, while every other string goes through Strings.hashStep.
     */
    @Override
    public int hashCode() {
        int v;
        // Stage one chains memberId through idNo, then adds the raw gender value and multiplies
        // the sum by 0x1F.
        v = (Strings.hashStep(this.idNo,
                Strings.hashStep(this.lastName,
                        Strings.hashStep(this.firstName,
                                Strings.hashStep(this.address,
                                        Strings.hashStep(this.phoneNo,
                                                Strings.hashStep(this.email, this.memberId.hashCode() * 0x1F, 0x1F),
                                                0x1F), 0x1F), 0x1F), 0x1F), 0x1F)
                + this.gender) * 0x1F;
        // Stage two chains birthDay, career, addressProvince and addressDistrict onto v.
        v = Strings.hashStep(this.addressDistrict,
                Strings.hashStep(this.addressProvince,
                        Strings.hashStep(this.career,
                                Strings.hashStep(this.birthDay, v, 0x1F), 0x1F), 0x1F), 0x1F);
        // Stage three adds addressSubDistrict, then each int code raw followed by a multiply, so
        // idProvince is multiplied by 31 three times, idDistrict twice and idSubDistrict once.
        v = (((Strings.hashStep(this.addressSubDistrict, v, 0x1F) + this.idProvince) * 0x1F
                + this.idDistrict) * 0x1F
                + this.idSubDistrict) * 0x1F;
        // zipCode closes the string chain, and flagIdNo is added last without a multiply.
        return Strings.hashStep(this.zipCode, v, 0x1F) + this.flagIdNo;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("DataInformationForConsent(memberId=");
        builder.append(this.memberId);
        builder.append(", email=");
        builder.append(this.email);
        builder.append(", phoneNo=");
        builder.append(this.phoneNo);
        builder.append(", address=");
        builder.append(this.address);
        builder.append(", firstName=");
        builder.append(this.firstName);
        builder.append(", lastName=");
        builder.append(this.lastName);
        // Several labels differ from the field names: idNo prints as iDNo, the three codes as
        // iDProvince, iDDistrict and iDSubDistrict, and flagIdNo as flagIDNo.
        builder.append(", iDNo=");
        builder.append(this.idNo);
        builder.append(", gender=");
        builder.append(this.gender);
        builder.append(", birthDay=");
        builder.append(this.birthDay);
        builder.append(", career=");
        builder.append(this.career);
        builder.append(", addressProvince=");
        builder.append(this.addressProvince);
        builder.append(", addressDistrict=");
        builder.append(this.addressDistrict);
        builder.append(", addressSubDistrict=");
        builder.append(this.addressSubDistrict);
        builder.append(", iDProvince=");
        builder.append(this.idProvince);
        builder.append(", iDDistrict=");
        builder.append(this.idDistrict);
        builder.append(", iDSubDistrict=");
        builder.append(this.idSubDistrict);
        builder.append(", zipCode=");
        builder.append(this.zipCode);
        builder.append(", flagIDNo=");
        builder.append(this.flagIdNo);
        builder.append(')');
        return builder.toString();
    }
}
