/*
 * Immutable profile-update payload of seventeen fields: twelve Strings for member id, phone,
 * names, birth date, address parts and token, and five ints for club, gender and three region
 * codes. Gson writes each field under its annotated key, several of which differ from the Java
 * names. The constructor null-checks all twelve Strings and takes the ints as given. equals,
 * hashCode and toString all walk the fields in declaration order.
 */
package app.encrypt.model;

import com.google.gson.annotations.SerializedName;
import app.core.util.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class EncryptionUpdateProfileModel {
    @SerializedName("MemberId")
    private final String memberId;
    @SerializedName("MobilePhone")
    private final String mobilePhone;
    /**
     * clubId is a plain int with no range check, serialized as a JSON number.
     */
    @SerializedName("ClubId")
    private final int clubId;
    @SerializedName("FirstName")
    private final String firstName;
    @SerializedName("LastName")
    private final String lastName;
    @SerializedName("FullName")
    private final String fullName;
    /**
     * dateOfBirth is an opaque String; no format is parsed or checked here, so whatever text is
     * passed is what gets serialized.
     */
    @SerializedName("DateOfBirth")
    private final String dateOfBirth;
    /**
     * gender is an int code stored without validation, so any value, including negatives, is
     * accepted.
     */
    @SerializedName("Gender")
    private final int gender;
    /**
     * Only one address line exists in this payload; state, city, suburb and zipCode are separate
     * String fields.
     */
    @SerializedName("Address1")
    private final String address1;
    @SerializedName("State")
    private final String state;
    @SerializedName("City")
    private final String city;
    @SerializedName("Suburb")
    private final String suburb;
    @SerializedName("ZipCode")
    private final String zipCode;
    /**
     * The three region codes use underscore keys (ID_Province, ID_District, ID_SubDistrict) while
     * the Java names drop the underscore, so the annotation is what ties them to the JSON.
     */
    @SerializedName("ID_Province")
    private final int idProvince;
    @SerializedName("ID_District")
    private final int idDistrict;
    @SerializedName("ID_SubDistrict")
    private final int idSubDistrict;
    @SerializedName("Token")
    private final String token;

    /**
     * The six int parameters (clubId, gender, idProvince, idDistrict, idSubDistrict) are not
     * passed to Intrinsics.checkNotNullParameter; every String parameter is.
     */
    public EncryptionUpdateProfileModel(String memberId, String mobilePhone, int clubId, String firstName, String lastName,
                                        String fullName,
                                        String dateOfBirth, int gender, String address1, String state, String city,
                                        String suburb, String zipCode, int idProvince, int idDistrict, int idSubDistrict, String token) {
        // A null String fails in these checks before any field is assigned, reported with the
        // JSON-style label rather than the parameter name.
        Intrinsics.checkNotNullParameter(memberId, "MemberId");
        Intrinsics.checkNotNullParameter(mobilePhone, "MobilePhone");
        Intrinsics.checkNotNullParameter(firstName, "FirstName");
        Intrinsics.checkNotNullParameter(lastName, "LastName");
        Intrinsics.checkNotNullParameter(fullName, "FullName");
        Intrinsics.checkNotNullParameter(dateOfBirth, "DateOfBirth");
        Intrinsics.checkNotNullParameter(address1, "Address1");
        Intrinsics.checkNotNullParameter(state, "State");
        Intrinsics.checkNotNullParameter(city, "City");
        Intrinsics.checkNotNullParameter(suburb, "Suburb");
        Intrinsics.checkNotNullParameter(zipCode, "ZipCode");
        Intrinsics.checkNotNullParameter(token, "Token");
        this.memberId = memberId;
        this.mobilePhone = mobilePhone;
        this.clubId = clubId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.fullName = fullName;
        this.dateOfBirth = dateOfBirth;
        this.gender = gender;
        this.address1 = address1;
        this.state = state;
        this.city = city;
        this.suburb = suburb;
        this.zipCode = zipCode;
        this.idProvince = idProvince;
        this.idDistrict = idDistrict;
        this.idSubDistrict = idSubDistrict;
        this.token = token;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A non-matching type, including null, returns false before any field is read.
        if (!(obj instanceof EncryptionUpdateProfileModel)) {
            return false;
        }
        EncryptionUpdateProfileModel encryptionUpdateProfileModel = (EncryptionUpdateProfileModel) obj;
        if (!Intrinsics.areEqual(this.memberId, encryptionUpdateProfileModel.memberId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mobilePhone, encryptionUpdateProfileModel.mobilePhone)) {
            return false;
        }
        // Int fields are compared with != inline, keeping the overall declaration order of checks.
        if (this.clubId != encryptionUpdateProfileModel.clubId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstName, encryptionUpdateProfileModel.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, encryptionUpdateProfileModel.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fullName, encryptionUpdateProfileModel.fullName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dateOfBirth, encryptionUpdateProfileModel.dateOfBirth)) {
            return false;
        }
        // gender is checked between dateOfBirth and address1, matching its declaration position.
        if (this.gender != encryptionUpdateProfileModel.gender) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address1, encryptionUpdateProfileModel.address1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.state, encryptionUpdateProfileModel.state)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.city, encryptionUpdateProfileModel.city)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.suburb, encryptionUpdateProfileModel.suburb)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.zipCode, encryptionUpdateProfileModel.zipCode)) {
            return false;
        }
        // The three region codes are compared one after another and must all match.
        if (this.idProvince != encryptionUpdateProfileModel.idProvince) {
            return false;
        }
        if (this.idDistrict != encryptionUpdateProfileModel.idDistrict) {
            return false;
        }
        if (this.idSubDistrict != encryptionUpdateProfileModel.idSubDistrict) {
            return false;
        }
        // token is compared last, so two objects differing only in token fail only after every
        // other field has passed.
        return Intrinsics.areEqual(this.token, encryptionUpdateProfileModel.token);
    }

    @Override
    public int hashCode() {
        // memberId is innermost, times 31. mobilePhone is folded through hashStep, then clubId is
        // added and multiplied by 31. The names and birth date are folded next, then gender is
        // added and multiplied by 31. The five address Strings are folded after that. The three
        // region codes are each added and multiplied by 31, and token's hash is added last.
        // Example: idSubDistrict higher by 1 raises the hash by 31; idDistrict higher by 1 raises
        // it by 31*31 = 961.
        return this.token.hashCode() + ((((((Strings.hashStep(this.zipCode, Strings.hashStep(this.suburb, Strings.hashStep(this.city, Strings.hashStep(this.state, Strings.hashStep(this.address1, (Strings.hashStep(this.dateOfBirth, Strings.hashStep(this.fullName, Strings.hashStep(this.lastName, Strings.hashStep(this.firstName, (Strings.hashStep(this.mobilePhone, this.memberId.hashCode() * 31, 31) + this.clubId) * 31, 31), 31), 31), 31) + this.gender) * 31, 31), 31), 31), 31), 31) + this.idProvince) * 31) + this.idDistrict) * 31) + this.idSubDistrict) * 31);
    }

    @Override
    public String toString() {
        // Labels copy the JSON keys (MemberId, ID_Province and so on), so this text matches the
        // serialized names rather than the Java fields.
        StringBuilder sb = Strings.newBuilder("EncryptionUpdateProfileModel(MemberId=");
        sb.append(this.memberId);
        sb.append(", MobilePhone=");
        sb.append(this.mobilePhone);
        sb.append(", ClubId=");
        sb.append(this.clubId);
        sb.append(", FirstName=");
        sb.append(this.firstName);
        sb.append(", LastName=");
        sb.append(this.lastName);
        sb.append(", FullName=");
        sb.append(this.fullName);
        sb.append(", DateOfBirth=");
        sb.append(this.dateOfBirth);
        sb.append(", Gender=");
        sb.append(this.gender);
        sb.append(", Address1=");
        sb.append(this.address1);
        sb.append(", State=");
        sb.append(this.state);
        sb.append(", City=");
        sb.append(this.city);
        sb.append(", Suburb=");
        sb.append(this.suburb);
        sb.append(", ZipCode=");
        sb.append(this.zipCode);
        sb.append(", ID_Province=");
        sb.append(this.idProvince);
        sb.append(", ID_District=");
        sb.append(this.idDistrict);
        sb.append(", ID_SubDistrict=");
        sb.append(this.idSubDistrict);
        sb.append(", Token=");
        return Strings.appendAndClose(sb, this.token, ')');
    }
}
