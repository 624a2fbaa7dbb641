/*
 * Carries thirteen JSON-mapped card fields: strings, two Boolean flags and two Double amounts.
 * Gson fills them through the @SerializedName keys, since nothing in the class writes them. Every
 * getter returns the boxed value as stored, so callers see null for any key missing from the JSON.
 * memberId and imageBackground have no getter. equals, hashCode and toString each walk all
 * thirteen fields in one shared order starting with memberId, which keeps equal objects on equal
 * hashes.
 */
package app.encrypt.model;

import app.core.util.Strings;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class DecryptionMGenCardDetailModel {
    /**
     * The JSON keys keep their exact spelling, such as "CLassDetail" and "IsCLass". Gson matches
     * names case-sensitively, so changing a key string stops that value from loading.
     */
    @SerializedName("CLassDetail")
    private String classDetail;
    @SerializedName("CardName")
    private String cardName;
    @SerializedName("CardNumber")
    private String cardNumber;
    @SerializedName("ClassName")
    private String className;
    @SerializedName("ExpiredDate")
    private String expiredDate;
    @SerializedName("ImageBackground")
    private String imageBackground;
    @SerializedName("ImageCard")
    private String imageCard;
    /**
     * This is a boxed Boolean, so a missing key leaves null rather than false. Callers of
     * getIsClass and getIsRenew must handle null.
     */
    @SerializedName("IsCLass")
    private Boolean isClass;
    @SerializedName("IsRenew")
    private Boolean isRenew;
    /**
     * This is a boxed Double for the same reason: an absent amount stays null instead of 0.0, and
     * getMCash passes that null on.
     */
    @SerializedName("MCash")
    private Double mCash;
    @SerializedName("MemberId")
    private String memberId;
    @SerializedName("MgenPoint")
    private Double mgenPoint;
    @SerializedName("Seat")
    private String seat;

    public final String getClassDetail() {
        return this.classDetail;
    }

    public final String getCardName() {
        return this.cardName;
    }

    public final String getCardNumber() {
        return this.cardNumber;
    }

    public final String getClassName() {
        return this.className;
    }

    public final String getExpiredDate() {
        return this.expiredDate;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DecryptionMGenCardDetailModel)) {
            return false;
        }
        DecryptionMGenCardDetailModel decryptionMGenCardDetailModel = (DecryptionMGenCardDetailModel) object;
        if (!Intrinsics.areEqual(this.memberId, decryptionMGenCardDetailModel.memberId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardName, decryptionMGenCardDetailModel.cardName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardNumber, decryptionMGenCardDetailModel.cardNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageBackground, decryptionMGenCardDetailModel.imageBackground)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageCard, decryptionMGenCardDetailModel.imageCard)) {
            return false;
        }
        // The Double values are compared as objects through Double.equals, unlike a primitive ==
        // check. So 0.0 and -0.0 differ, and NaN equals NaN.
        if (!Intrinsics.areEqual((Object) this.mCash, (Object) decryptionMGenCardDetailModel.mCash)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.mgenPoint, (Object) decryptionMGenCardDetailModel.mgenPoint)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expiredDate, decryptionMGenCardDetailModel.expiredDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.className, decryptionMGenCardDetailModel.className)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.seat, decryptionMGenCardDetailModel.seat)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.classDetail, decryptionMGenCardDetailModel.classDetail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isClass, decryptionMGenCardDetailModel.isClass)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isRenew, decryptionMGenCardDetailModel.isRenew)) {
            return false;
        }
        return true;
    }

    public final String getImageCard() {
        return this.imageCard;
    }

    public final Boolean getIsClass() {
        return this.isClass;
    }

    public final Boolean getIsRenew() {
        return this.isRenew;
    }

    @Override
    public int hashCode() {
        String memberId = this.memberId;
        // i holds the last field's contribution and stays 0 when isRenew is null.
        int i = 0;
        // Starts the 31-based chain, where each step adds the next field's hash (0 for null) and
        // multiplies by 31. For example, with only cardName set to hash h, memberIdHash is 0 and
        // cardNameHash is h*31. The order here must match equals so that equal objects produce
        // equal hashes.
        int memberIdHash = (memberId == null ? 0 : memberId.hashCode()) * 31;
        String cardName = this.cardName;
        int cardNameHash = (memberIdHash + (cardName == null ? 0 : cardName.hashCode())) * 31;
        String cardNumber = this.cardNumber;
        int cardNumberHash = (cardNameHash + (cardNumber == null ? 0 : cardNumber.hashCode())) * 31;
        String imageBackground = this.imageBackground;
        int imageBackgroundHash = (cardNumberHash + (imageBackground == null ? 0 : imageBackground.hashCode())) * 31;
        String imageCard = this.imageCard;
        int imageCardHash = (imageBackgroundHash + (imageCard == null ? 0 : imageCard.hashCode())) * 31;
        Double mCash = this.mCash;
        int mCashHash = (imageCardHash + (mCash == null ? 0 : mCash.hashCode())) * 31;
        Double mgenPoint = this.mgenPoint;
        int mgenPointHash = (mCashHash + (mgenPoint == null ? 0 : mgenPoint.hashCode())) * 31;
        String expiredDate = this.expiredDate;
        int expiredDateHash = (mgenPointHash + (expiredDate == null ? 0 : expiredDate.hashCode())) * 31;
        String className = this.className;
        int classNameHash = (expiredDateHash + (className == null ? 0 : className.hashCode())) * 31;
        // hashStep stands in for the inline null check here and carries on the same running * 31
        // chain.
        int seatHash = Strings.hashStep(this.seat, classNameHash, 31);
        String classDetail = this.classDetail;
        int classDetailHash = (seatHash + (classDetail == null ? 0 : classDetail.hashCode())) * 31;
        Boolean isClass = this.isClass;
        int isClassHash = (classDetailHash + (isClass == null ? 0 : isClass.hashCode())) * 31;
        Boolean isRenew = this.isRenew;
        // The last field is added without a trailing multiply, so isRenew shifts the result by
        // exactly its own hash. Boolean.hashCode gives 1231 for true and 1237 for false.
        if (isRenew != null) {
            i = isRenew.hashCode();
        }
        return isClassHash + i;
    }

    public final Double getMCash() {
        return this.mCash;
    }

    public final Double getMgenPoint() {
        return this.mgenPoint;
    }

    public final String getSeat() {
        return this.seat;
    }

    @Override
    public String toString() {
        // The labels use the JSON key spellings, not the Java field names, and follow the same
        // order as equals and hashCode.
        StringBuilder builder = Strings.newBuilder("DecryptionMGenCardDetailModel(MemberId=");
        builder.append(this.memberId);
        builder.append(", CardName=");
        builder.append(this.cardName);
        builder.append(", CardNumber=");
        builder.append(this.cardNumber);
        builder.append(", ImageBackground=");
        builder.append(this.imageBackground);
        builder.append(", ImageCard=");
        builder.append(this.imageCard);
        builder.append(", MCash=");
        builder.append(this.mCash);
        builder.append(", MgenPoint=");
        builder.append(this.mgenPoint);
        builder.append(", ExpiredDate=");
        builder.append(this.expiredDate);
        builder.append(", ClassName=");
        builder.append(this.className);
        builder.append(", Seat=");
        builder.append(this.seat);
        builder.append(", CLassDetail=");
        builder.append(this.classDetail);
        builder.append(", IsCLass=");
        builder.append(this.isClass);
        builder.append(", IsRenew=");
        builder.append(this.isRenew);
        builder.append(')');
        return builder.toString();
    }
}
