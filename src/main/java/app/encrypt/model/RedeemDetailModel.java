/*
 * Immutable detail record exposed through public final fields rather than getters. The constructor
 * takes twenty values and null-checks its fifteen strings. It stores des and shortDes as
 * description and shortDescription. equals, hashCode and toString all walk the fields in
 * constructor-argument order rather than declaration order, so a new field should be placed
 * consistently in all three.
 */
package app.encrypt.model;

import app.core.util.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class RedeemDetailModel {
    /**
     * Callers read these fields directly; being final, they cannot be reassigned after
     * construction.
     */
    public final String activeDate;
    public final String createDate;
    public final String deliveryInProgress;
    public final String description;
    public final String endDate;
    public final String estimateDate;
    public final String expDate;
    /**
     * id leads every walk, so it is the first value equals checks and the seed of hashCode.
     */
    public final int id;
    public final String image;
    public final String imageBanner;
    public final boolean isRedeem;
    public final String keyBanner;
    /**
     * point is held as a String while cashDefault and cashSale are ints, so equals compares point
     * as text: "10" and "010" differ.
     */
    public final String point;
    public final int cashDefault;
    public final int cashSale;
    public final String shortDescription;
    public final String title;
    public final String type;
    public final String typeBanner;
    public final int typeBurn;

    public RedeemDetailModel(
        int id,
        String title,
        String des,
        String shortDes,
        String typeBanner,
        String keyBanner,
        String image,
        String imageBanner,
        String activeDate,
        boolean isRedeem,
        String expDate,
        String point,
        String createDate,
        String endDate,
        String type,
        String deliveryInProgress,
        String estimateDate,
        int cashDefault,
        int cashSale,
        int typeBurn
    ) {
        // All fifteen string arguments are checked before any field is written; id, isRedeem and
        // the three trailing ints are taken as given, including 0 or negative values.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(des, "des");
        Intrinsics.checkNotNullParameter(shortDes, "shortDes");
        Intrinsics.checkNotNullParameter(typeBanner, "typeBanner");
        Intrinsics.checkNotNullParameter(keyBanner, "keyBanner");
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(imageBanner, "imageBanner");
        Intrinsics.checkNotNullParameter(activeDate, "activeDate");
        Intrinsics.checkNotNullParameter(expDate, "expDate");
        Intrinsics.checkNotNullParameter(point, "point");
        Intrinsics.checkNotNullParameter(createDate, "createDate");
        Intrinsics.checkNotNullParameter(endDate, "endDate");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(deliveryInProgress, "deliveryInProgress");
        Intrinsics.checkNotNullParameter(estimateDate, "estimateDate");
        this.id = id;
        this.title = title;
        // The parameter names des and shortDes map to the fields description and shortDescription.
        this.description = des;
        this.shortDescription = shortDes;
        this.typeBanner = typeBanner;
        this.keyBanner = keyBanner;
        this.image = image;
        this.imageBanner = imageBanner;
        this.activeDate = activeDate;
        this.isRedeem = isRedeem;
        this.expDate = expDate;
        this.point = point;
        this.createDate = createDate;
        this.endDate = endDate;
        this.type = type;
        this.deliveryInProgress = deliveryInProgress;
        this.estimateDate = estimateDate;
        // cashDefault and cashSale are stored independently with no check between them, so a sale
        // value above the default is kept as given.
        this.cashDefault = cashDefault;
        this.cashSale = cashSale;
        this.typeBurn = typeBurn;
    }


    public final boolean equals(Object obj) {
        // Identity returns early; otherwise id is compared first, then each string in constructor
        // order, with isRedeem compared as a boolean and the three ints last.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RedeemDetailModel)) {
            return false;
        }
        RedeemDetailModel redeemDetailModel = (RedeemDetailModel) obj;
        if (this.id != redeemDetailModel.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, redeemDetailModel.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, redeemDetailModel.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shortDescription, redeemDetailModel.shortDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.typeBanner, redeemDetailModel.typeBanner)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.keyBanner, redeemDetailModel.keyBanner)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, redeemDetailModel.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageBanner, redeemDetailModel.imageBanner)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.activeDate, redeemDetailModel.activeDate)) {
            return false;
        }
        if (this.isRedeem != redeemDetailModel.isRedeem) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expDate, redeemDetailModel.expDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.point, redeemDetailModel.point)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createDate, redeemDetailModel.createDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endDate, redeemDetailModel.endDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, redeemDetailModel.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deliveryInProgress, redeemDetailModel.deliveryInProgress)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.estimateDate, redeemDetailModel.estimateDate)) {
            return false;
        }
        if (this.cashDefault != redeemDetailModel.cashDefault) {
            return false;
        }
        if (this.cashSale != redeemDetailModel.cashSale) {
            return false;
        }
        if (this.typeBurn != redeemDetailModel.typeBurn) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Seeds the fold with id * 31, e.g. id 4 starts at 124, then feeds each string through
        // Strings.hashStep with multiplier 31.
        int hash = this.id * 31;
        hash = Strings.hashStep(this.title, hash, 31);
        hash = Strings.hashStep(this.description, hash, 31);
        hash = Strings.hashStep(this.shortDescription, hash, 31);
        hash = Strings.hashStep(this.typeBanner, hash, 31);
        hash = Strings.hashStep(this.keyBanner, hash, 31);
        hash = Strings.hashStep(this.image, hash, 31);
        hash = Strings.hashStep(this.imageBanner, hash, 31);
        // isRedeem contributes 1 when true and 0 when false; it is added after activeDate and the
        // sum is multiplied by 31 before expDate.
        hash = (Strings.hashStep(this.activeDate, hash, 31) + (this.isRedeem ? 1 : 0)) * 31;
        hash = Strings.hashStep(this.expDate, hash, 31);
        hash = Strings.hashStep(this.point, hash, 31);
        hash = Strings.hashStep(this.createDate, hash, 31);
        hash = Strings.hashStep(this.endDate, hash, 31);
        hash = Strings.hashStep(this.type, hash, 31);
        hash = Strings.hashStep(this.deliveryInProgress, hash, 31);
        // After estimateDate the three ints are folded inline. cashDefault is added and the sum
        // multiplied by 31, then cashSale likewise, and typeBurn is added last with no multiply.
        // So typeBurn 1 versus 2 changes the hash by exactly 1.
        return ((Strings.hashStep(this.estimateDate, hash, 31) + this.cashDefault) * 31 + this.cashSale) * 31 + this.typeBurn;
    }

    public final String toString() {
        // Labels follow the constructor parameter names, so description prints as des= and
        // shortDescription as shortDes=, and appendAndClose writes typeBurn and the closing
        // parenthesis.
        StringBuilder sb = Strings.newBuilder("RedeemDetailModel(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", des=");
        sb.append(this.description);
        sb.append(", shortDes=");
        sb.append(this.shortDescription);
        sb.append(", typeBanner=");
        sb.append(this.typeBanner);
        sb.append(", keyBanner=");
        sb.append(this.keyBanner);
        sb.append(", image=");
        sb.append(this.image);
        sb.append(", imageBanner=");
        sb.append(this.imageBanner);
        sb.append(", activeDate=");
        sb.append(this.activeDate);
        sb.append(", isRedeem=");
        sb.append(this.isRedeem);
        sb.append(", expDate=");
        sb.append(this.expDate);
        sb.append(", point=");
        sb.append(this.point);
        sb.append(", createDate=");
        sb.append(this.createDate);
        sb.append(", endDate=");
        sb.append(this.endDate);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", deliveryInProgress=");
        sb.append(this.deliveryInProgress);
        sb.append(", estimateDate=");
        sb.append(this.estimateDate);
        sb.append(", cashDefault=");
        sb.append(this.cashDefault);
        sb.append(", cashSale=");
        sb.append(this.cashSale);
        sb.append(", typeBurn=");
        return Strings.appendAndClose(sb, this.typeBurn, ')');
    }
}
