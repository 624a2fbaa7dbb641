/*
 * Holds nine JSON-mapped card fields, filled by Gson through @SerializedName keys, with getters
 * for six of them. Its field set overlaps DecryptionMGenCardDetailModel but lacks the seat,
 * class-detail and flag fields. Its key is "Classname" rather than "ClassName". equals, hashCode
 * and toString share one field order beginning with cardName, so equal objects give equal hashes.
 */
package app.encrypt.model;

import app.core.util.Strings;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class DecryptionMGenCardModel {
    @SerializedName("CardName")
    private String cardName;
    @SerializedName("CardNumber")
    private String cardNumber;
    /**
     * The key is spelled "Classname" with a lower-case n, so Gson will not load a "ClassName" key
     * into this field.
     */
    @SerializedName("Classname")
    private String classname;
    @SerializedName("ExpiredDate")
    private String expiredDate;
    @SerializedName("ImageBackground")
    private String imageBackground;
    @SerializedName("ImageCard")
    private String imageCard;
    /**
     * This is a boxed Double, so a missing key stays null, and getMCash returns it without
     * defaulting.
     */
    @SerializedName("MCash")
    private Double mCash;
    @SerializedName("MemberId")
    private String memberId;
    @SerializedName("MgenPoint")
    private Double mgenPoint;

    public final String getCardName() {
        return this.cardName;
    }

    public final String getExpiredDate() {
        return this.expiredDate;
    }

    public final String getImageBackground() {
        return this.imageBackground;
    }

    public final String getImageCard() {
        return this.imageCard;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DecryptionMGenCardModel)) {
            return false;
        }
        DecryptionMGenCardModel decryptionMGenCardModel = (DecryptionMGenCardModel) object;
        if (!Intrinsics.areEqual(this.cardName, decryptionMGenCardModel.cardName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardNumber, decryptionMGenCardModel.cardNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageBackground, decryptionMGenCardModel.imageBackground)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageCard, decryptionMGenCardModel.imageCard)) {
            return false;
        }
        // This is an object comparison through Double.equals, so NaN matches NaN and 0.0 does not
        // match -0.0.
        if (!Intrinsics.areEqual((Object) this.mCash, (Object) decryptionMGenCardModel.mCash)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.memberId, decryptionMGenCardModel.memberId)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.mgenPoint, (Object) decryptionMGenCardModel.mgenPoint)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.classname, decryptionMGenCardModel.classname)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expiredDate, decryptionMGenCardModel.expiredDate)) {
            return false;
        }
        return true;
    }

    public final Double getMCash() {
        return this.mCash;
    }

    public final Double getMgenPoint() {
        return this.mgenPoint;
    }

    @Override
    public int hashCode() {
        String cardName = this.cardName;
        // i is the expiredDate contribution, left at 0 when expiredDate is null.
        int i = 0;
        // Each step adds the field's hash (0 for null), then multiplies by 31. An object with
        // every field null therefore hashes to 0, since every step adds 0 and i stays 0.
        int cardNameHash = (cardName == null ? 0 : cardName.hashCode()) * 31;
        String cardNumber = this.cardNumber;
        int cardNumberHash = (cardNameHash + (cardNumber == null ? 0 : cardNumber.hashCode())) * 31;
        String imageBackground = this.imageBackground;
        int imageBackgroundHash = (cardNumberHash + (imageBackground == null ? 0 : imageBackground.hashCode())) * 31;
        String imageCard = this.imageCard;
        int imageCardHash = (imageBackgroundHash + (imageCard == null ? 0 : imageCard.hashCode())) * 31;
        Double mCash = this.mCash;
        int mCashHash = (imageCardHash + (mCash == null ? 0 : mCash.hashCode())) * 31;
        String memberId = this.memberId;
        int memberIdHash = (mCashHash + (memberId == null ? 0 : memberId.hashCode())) * 31;
        Double mgenPoint = this.mgenPoint;
        int mgenPointHash = (memberIdHash + (mgenPoint == null ? 0 : mgenPoint.hashCode())) * 31;
        String classname = this.classname;
        int classnameHash = (mgenPointHash + (classname == null ? 0 : classname.hashCode())) * 31;
        String expiredDate = this.expiredDate;
        if (expiredDate != null) {
            i = expiredDate.hashCode();
        }
        return classnameHash + i;
    }

    @Override
    public String toString() {
        // The labels follow the JSON keys and the equals order, so the printed text lists fields
        // in the same order they are compared.
        StringBuilder builder = Strings.newBuilder("DecryptionMGenCardModel(CardName=");
        builder.append(this.cardName);
        builder.append(", CardNumber=");
        builder.append(this.cardNumber);
        builder.append(", ImageBackground=");
        builder.append(this.imageBackground);
        builder.append(", ImageCard=");
        builder.append(this.imageCard);
        builder.append(", MCash=");
        builder.append(this.mCash);
        builder.append(", MemberId=");
        builder.append(this.memberId);
        builder.append(", MgenPoint=");
        builder.append(this.mgenPoint);
        builder.append(", Classname=");
        builder.append(this.classname);
        builder.append(", ExpiredDate=");
        return Strings.appendAndClose(builder, this.expiredDate, ')');
    }
}
