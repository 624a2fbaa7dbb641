/*
 * Carries the details of one redemption, with value equality and a readable form, and implements
 * Parcelable so it can be written to and rebuilt from an Android Parcel. writeToParcel writes the
 * fields in a fixed order and the nested Creator reads them back in that same order, so the two
 * sequences must change together. The ten String fields are checked non-null at construction. The
 * three Integer fields may be null in memory but must be set before the object is parceled.
 */
package app.encrypt.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RedemptionModel implements Parcelable {

    /**
     * These fields are public and writable. The constructor's null checks do not stop later code
     * from assigning null, and after that hashCode throws NullPointerException on this or any
     * other checked String field.
     */
    public String memberId;
    public String rewardCode;
    public String rewardTypeCode;
    public String title;
    public String detail;

    public String image;
    public int sendOption;
    public int property;
    public int attribute;
    public int qty;
    public int point;

    public String stockCode;
    /**
     * yourPoint and remaining are doubles; equals compares them with Double.compare, so NaN equals
     * NaN and 0.0 differs from -0.0.
     */
    public double yourPoint;
    public double remaining;

    public String address;
    public String deliveryInProgress;
    public String estimateDate;

    /**
     * The only nullable fields: equals and hashCode accept null here, but writeToParcel does not.
     */
    public Integer cashDefault;
    public Integer cashSale;
    public Integer typeBurn;

    /**
     * Takes the fields in the same order as the parcel layout. Each checked String argument throws
     * if null, while the primitive and Integer arguments are stored unchecked.
     */
    public RedemptionModel(String memberId, String rewardCode, String rewardTypeCode,
                           String title, String detail,
                           String image, int sendOption, int property, int attribute,
                           int qty, int point, String stockCode, double yourPoint,
                           double remaining, String address, String deliveryInProgress,
                           String estimateDate, Integer cashDefault,
                           Integer cashSale, Integer typeBurn) {
        Intrinsics.checkNotNullParameter(memberId, "memberId");
        Intrinsics.checkNotNullParameter(rewardCode, "rewardCode");
        Intrinsics.checkNotNullParameter(rewardTypeCode, "rewardTypeCode");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(detail, "detail");
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(stockCode, "stockCode");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(deliveryInProgress, "deliveryInProgress");
        Intrinsics.checkNotNullParameter(estimateDate, "estimateDate");
        this.memberId = memberId;
        this.rewardCode = rewardCode;
        this.rewardTypeCode = rewardTypeCode;
        this.title = title;
        this.detail = detail;
        this.image = image;
        this.sendOption = sendOption;
        this.property = property;
        this.attribute = attribute;
        this.qty = qty;
        this.point = point;
        this.stockCode = stockCode;
        this.yourPoint = yourPoint;
        this.remaining = remaining;
        this.address = address;
        this.deliveryInProgress = deliveryInProgress;
        this.estimateDate = estimateDate;
        this.cashDefault = cashDefault;
        this.cashSale = cashSale;
        this.typeBurn = typeBurn;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RedemptionModel)) return false;

        RedemptionModel redemptionModel = (RedemptionModel) other;

        // Checks every field in declaration order and stops at the first difference; strings and
        // Integers go through the null-safe Intrinsics.areEqual, ints through !=.
        if (!Intrinsics.areEqual(this.memberId, redemptionModel.memberId)) return false;
        if (!Intrinsics.areEqual(this.rewardCode, redemptionModel.rewardCode)) return false;
        if (!Intrinsics.areEqual(this.rewardTypeCode, redemptionModel.rewardTypeCode)) return false;
        if (!Intrinsics.areEqual(this.title, redemptionModel.title)) return false;
        if (!Intrinsics.areEqual(this.detail, redemptionModel.detail)) return false;
        if (!Intrinsics.areEqual(this.image, redemptionModel.image)) return false;
        if (this.sendOption != redemptionModel.sendOption) return false;
        if (this.property != redemptionModel.property) return false;
        if (this.attribute != redemptionModel.attribute) return false;
        if (this.qty != redemptionModel.qty) return false;
        if (this.point != redemptionModel.point) return false;
        if (!Intrinsics.areEqual(this.stockCode, redemptionModel.stockCode)) return false;
        // Using Double.compare rather than == keeps equals consistent with Double.hashCode below.
        if (Double.compare(this.yourPoint, redemptionModel.yourPoint) != 0) return false;
        if (Double.compare(this.remaining, redemptionModel.remaining) != 0) return false;
        if (!Intrinsics.areEqual(this.address, redemptionModel.address)) return false;
        if (!Intrinsics.areEqual(this.deliveryInProgress, redemptionModel.deliveryInProgress)) return false;
        if (!Intrinsics.areEqual(this.estimateDate, redemptionModel.estimateDate)) return false;
        if (!Intrinsics.areEqual(this.cashDefault, redemptionModel.cashDefault)) return false;
        if (!Intrinsics.areEqual(this.cashSale, redemptionModel.cashSale)) return false;
        if (!Intrinsics.areEqual(this.typeBurn, redemptionModel.typeBurn)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Starts from memberId without a null check and relies on the constructor having rejected
        // null.
        int result = this.memberId.hashCode();
        result = (31 * result) + this.rewardCode.hashCode();
        result = (31 * result) + this.rewardTypeCode.hashCode();
        result = (31 * result) + this.title.hashCode();
        result = (31 * result) + this.detail.hashCode();
        result = (31 * result) + this.image.hashCode();
        result = (31 * result) + this.sendOption;
        result = (31 * result) + this.property;
        result = (31 * result) + this.attribute;
        result = (31 * result) + this.qty;
        result = (31 * result) + this.point;
        result = (31 * result) + this.stockCode.hashCode();
        // Double.hashCode folds the upper and lower 32 bits of the value's bit pattern together by
        // XOR.
        result = (31 * result) + Double.hashCode(this.yourPoint);
        result = (31 * result) + Double.hashCode(this.remaining);
        result = (31 * result) + this.address.hashCode();
        result = (31 * result) + this.deliveryInProgress.hashCode();
        result = (31 * result) + this.estimateDate.hashCode();
        // A null Integer contributes 0, so a null cashDefault and a cashDefault of 0 give the same
        // hash even though equals tells them apart.
        result = (31 * result) + (this.cashDefault == null ? 0 : this.cashDefault.hashCode());
        result = (31 * result) + (this.cashSale == null ? 0 : this.cashSale.hashCode());
        result = (31 * result) + (this.typeBurn == null ? 0 : this.typeBurn.hashCode());

        return result;
    }

    @Override
    public String toString() {
        // Prints the field names as declared, with doubles in Java's default form (10.0 rather
        // than 10) and null Integers as null.
        return "RedemptionModel("
                + "memberId=" + this.memberId
                + ", rewardCode=" + this.rewardCode
                + ", rewardTypeCode=" + this.rewardTypeCode
                + ", title=" + this.title
                + ", detail=" + this.detail
                + ", image=" + this.image
                + ", sendOption=" + this.sendOption
                + ", property=" + this.property
                + ", attribute=" + this.attribute
                + ", qty=" + this.qty
                + ", point=" + this.point
                + ", stockCode=" + this.stockCode
                + ", yourPoint=" + this.yourPoint
                + ", remaining=" + this.remaining
                + ", address=" + this.address
                + ", deliveryInProgress=" + this.deliveryInProgress
                + ", estimateDate=" + this.estimateDate
                + ", cashDefault=" + this.cashDefault
                + ", cashSale=" + this.cashSale
                + ", typeBurn=" + this.typeBurn
                + ')';
    }

    /**
     * Writes six strings, five ints, one string, two doubles, three strings and then three ints.
     * createFromParcel must read exactly this sequence, because a Parcel stores values by position
     * with no field names.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.memberId);
        parcel.writeString(this.rewardCode);
        parcel.writeString(this.rewardTypeCode);
        parcel.writeString(this.title);
        parcel.writeString(this.detail);
        parcel.writeString(this.image);
        parcel.writeInt(this.sendOption);
        parcel.writeInt(this.property);
        parcel.writeInt(this.attribute);
        parcel.writeInt(this.qty);
        parcel.writeInt(this.point);

        parcel.writeString(this.stockCode);
        parcel.writeDouble(this.yourPoint);
        parcel.writeDouble(this.remaining);
        parcel.writeString(this.address);
        parcel.writeString(this.deliveryInProgress);
        parcel.writeString(this.estimateDate);
        // The nullable cash and burn values must be set before parceling
        Intrinsics.checkNotNull(this.cashDefault);
        // writeInt takes an int, so the Integer is unboxed here. If the check above fails, the
        // earlier fields are already in the parcel.
        parcel.writeInt(this.cashDefault);
        Intrinsics.checkNotNull(this.cashSale);
        parcel.writeInt(this.cashSale);
        Intrinsics.checkNotNull(this.typeBurn);
        parcel.writeInt(this.typeBurn);
    }

    /**
     * Returns 0, so no special contents such as file descriptors are flagged.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances from a parcel.
     */
    public static final Creator CREATOR = new Creator(null);

    public static final class Creator implements Parcelable.Creator {

        /**
         * The marker argument is unused; CREATOR passes null.
         */
        public Creator(DefaultConstructorMarker marker) {
        }

        /**
         * Reads the values back in writeToParcel's order and passes them straight to the
         * constructor. The last three readInt results are boxed into Integers, so a rebuilt object
         * always has non-null cashDefault, cashSale and typeBurn. Because of String.valueOf, the
         * constructor's String null checks never fire on this path.
         */
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // A missing string is read as the text "null"
            return new RedemptionModel(String.valueOf(parcel.readString()),
                    String.valueOf(parcel.readString()),
                    String.valueOf(parcel.readString()),
                    String.valueOf(parcel.readString()),
                    String.valueOf(parcel.readString()),
                    String.valueOf(parcel.readString()),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    String.valueOf(parcel.readString()),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    String.valueOf(parcel.readString()),
                    String.valueOf(parcel.readString()),
                    String.valueOf(parcel.readString()),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt());
        }

        /**
         * Creates an array of nulls of length i, typed as RedemptionModel so parcel code can fill
         * it; a negative i throws NegativeArraySizeException.
         */
        @Override
        public Object[] newArray(int i) {
            return new RedemptionModel[i];
        }
    }

}
