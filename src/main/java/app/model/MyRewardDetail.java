/*
 * Describes one reward entry decoded by Gson from PascalCase keys such as RewardId, Barcode and
 * ExpireDate, and serves as a list row because it extends ListItem. Dates and times arrive as
 * strings, status values as ints, and Point and Cash as nullable Integers. equals, hashCode and
 * toString cover all 24 fields, isHistory included, and never call the ListItem versions, so two
 * entries equal here are equal whatever state ListItem holds.
 */
package app.model;

import app.core.base.selectable.ListItem;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class MyRewardDetail
        extends ListItem {
    @SerializedName("ActiveDate")
    private String activeDate;
    @SerializedName("Barcode")
    private String barcode;
    @SerializedName("Description")
    private String description;
    @SerializedName("CloseTime")
    private String closeTime;
    @SerializedName("ExpireDate")
    private String expireDate;
    @SerializedName("HistoryId")
    private int historyId;
    @SerializedName("Image")
    private String image;
    @SerializedName("MemberId")
    private String memberId;
    @SerializedName("ModifyDate")
    private String modifyDate;
    @SerializedName("OpenTime")
    private String openTime;
    @SerializedName("RewardId")
    private String rewardId;
    @SerializedName("RewardCode")
    private String rewardCode;
    @SerializedName("RewardKey")
    private String rewardKey;
    @SerializedName("RewardTypeCode")
    private String rewardTypeCode;
    /**
     * statusExpired and statusUse are plain ints, so they read 0 when their keys are missing from
     * the JSON.
     */
    @SerializedName("StatusExpired")
    private int statusExpired;
    @SerializedName("StatusMyReward")
    private String statusMyReward;
    @SerializedName("StatusUse")
    private int statusUse;
    @SerializedName("Title")
    private String title;
    @SerializedName("ValidUntil")
    private String validUntil;
    /**
     * Point and Cash are Integer rather than int, so an absent key leaves null instead of 0;
     * equals and hashCode both allow for that null.
     */
    @SerializedName("Point")
    private Integer point;
    @SerializedName("TypeCode")
    private String typeCode;
    public boolean isHistory;
    @SerializedName("Cash")
    private Integer cash;
    @SerializedName("TypeBurn")
    private String typeBurn;

    public final String getBarcode() {
        return this.barcode;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getExpireDate() {
        return this.expireDate;
    }

    public final int getHistoryId() {
        return this.historyId;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getMemberId() {
        return this.memberId;
    }

    public final Integer getPoint() {
        return this.point;
    }

    public final String getRewardCode() {
        return this.rewardCode;
    }

    public final String getRewardTypeCode() {
        return this.rewardTypeCode;
    }

    public final int getStatusExpired() {
        return this.statusExpired;
    }

    public final int getStatusUse() {
        return this.statusUse;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getTypeCode() {
        return this.typeCode;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MyRewardDetail)) {
            return false;
        }
        MyRewardDetail myrewarddetail = (MyRewardDetail)other;
        if(!Intrinsics.areEqual(activeDate, myrewarddetail.activeDate)){
            return false;
        }
        if(!Intrinsics.areEqual(barcode, myrewarddetail.barcode)){
            return false;
        }
        if(!Intrinsics.areEqual(description, myrewarddetail.description)){
            return false;
        }
        if(!Intrinsics.areEqual(closeTime, myrewarddetail.closeTime)){
            return false;
        }
        if(!Intrinsics.areEqual(expireDate, myrewarddetail.expireDate)){
            return false;
        }
        // Primitive fields use != while object fields go through the null-safe
        // Intrinsics.areEqual.
        if(historyId != myrewarddetail.historyId){
            return false;
        }
        if(!Intrinsics.areEqual(image, myrewarddetail.image)){
            return false;
        }
        if(!Intrinsics.areEqual(memberId, myrewarddetail.memberId)){
            return false;
        }
        if(!Intrinsics.areEqual(modifyDate, myrewarddetail.modifyDate)){
            return false;
        }
        if(!Intrinsics.areEqual(openTime, myrewarddetail.openTime)){
            return false;
        }
        if(!Intrinsics.areEqual(rewardId, myrewarddetail.rewardId)){
            return false;
        }
        if(!Intrinsics.areEqual(rewardCode, myrewarddetail.rewardCode)){
            return false;
        }
        if(!Intrinsics.areEqual(rewardKey, myrewarddetail.rewardKey)){
            return false;
        }
        if(!Intrinsics.areEqual(rewardTypeCode, myrewarddetail.rewardTypeCode)){
            return false;
        }
        if(statusExpired != myrewarddetail.statusExpired){
            return false;
        }
        if(!Intrinsics.areEqual(statusMyReward, myrewarddetail.statusMyReward)){
            return false;
        }
        if(statusUse != myrewarddetail.statusUse){
            return false;
        }
        if(!Intrinsics.areEqual(title, myrewarddetail.title)){
            return false;
        }
        if(!Intrinsics.areEqual(validUntil, myrewarddetail.validUntil)){
            return false;
        }
        if(!Intrinsics.areEqual(point, myrewarddetail.point)){
            return false;
        }
        if(!Intrinsics.areEqual(typeCode, myrewarddetail.typeCode)){
            return false;
        }
        // isHistory is compared too, so the same reward shown once as history and once as current
        // is not equal.
        if(isHistory != myrewarddetail.isHistory){
            return false;
        }
        if(!Intrinsics.areEqual(typeBurn, myrewarddetail.typeBurn)){
            return false;
        }
        if(!Intrinsics.areEqual(cash, myrewarddetail.cash)){
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds each field into the running hash with *31, in the same order equals checks them:
        // isHistory, then typeBurn, then cash, which differs from the declaration order at the
        // end.
        int i = activeDate.hashCode();
        int j = i * 31;
        int k ;
        // barcode is null-checked and contributes 0 when absent; description, validUntil, point,
        // typeCode, typeBurn and cash get the same check.
        if(barcode == null) k = 0;
        else k = barcode.hashCode();
        int l = j + k;
        int m = l * 31;
        int n ;
        if(description == null) n = 0;
        else n = description.hashCode();
        int o = m + n;
        int p = o * 31;
        int q = closeTime.hashCode();
        int r = p + q;
        int s = r * 31;
        int t = expireDate.hashCode();
        int u = s + t;
        int v = u * 31;
        // Int fields are added as their own value: historyId 7 after a running total of 100 gives
        // 100*31+7=3107.
        int w = historyId;
        int x = v + w;
        int y = x * 31;
        int z = image.hashCode();
        int AA = y + z;
        int BB = AA * 31;
        int CC = memberId.hashCode();
        int DD = BB + CC;
        int EE = DD* 31;
        int FF = modifyDate.hashCode();
        int GG = EE +FF;
        int HH = GG * 31;
        int II = openTime.hashCode();
        int JJ = HH + II;
        int KK = JJ * 31;
        int LL = rewardId.hashCode();
        int MM = KK + LL;
        int NN = MM * 31;
        int OO = rewardCode.hashCode();
        int PP = NN + OO;
        int QQ = PP * 31;
        int RR = rewardKey.hashCode();
        int SS = QQ + RR;
        int TT = SS * 31;
        int UU = rewardTypeCode.hashCode();
        int VV = TT + UU;
        int WW = VV * 31;
        int XX = statusExpired;
        int YY = WW + XX;
        int ZZ = YY * 31;
        int aa = statusMyReward.hashCode();
        int bb = ZZ + aa;
        int cc = bb * 31;
        int dd = statusUse;
        int ee = cc + dd;
        int ff = ee * 31;
        int gg = title.hashCode();
        int hh = ff + gg;
        int ii = hh * 31;
        int jj ;
        if(validUntil == null) jj = 0;
        else jj = validUntil.hashCode();
        int kk = ii + jj;
        int ll = kk * 31;
        int mm;
        if(point == null) mm = 0;
        else mm = point.hashCode();
        int nn = ll + mm;
        int pp = nn * 31;
        int oo;
        if(typeCode == null) oo = 0;
        else oo = typeCode.hashCode();
        int qq = pp + oo;
        int rr = qq * 31;
        // isHistory adds 1 when true and 0 when false.
        int ss = isHistory ? 1 : 0;
        int tt = rr + ss;
        int uu = tt * 31;
        int vv;
        if(typeBurn == null) vv =0;
        else vv = typeBurn.hashCode();
        int ww = uu + vv;
        int xx = ww * 31;
        int zz;
        if (cash == null) zz =0;
        else zz = cash.hashCode();
        int aaa = xx + zz;
        return aaa;
    }

    @Override
    public String toString() {
        // Labelled MyRewardsDetailModel, and some printed keys are spelled differently from the
        // fields (barCode, typecode, TypeBurn, Cash).
        StringBuilder AA = new StringBuilder("MyRewardsDetailModel(activeDate=");
        AA.append(activeDate);
        AA.append(", barCode=");
        AA.append(barcode);
        AA.append(", description=");
        AA.append(description);
        AA.append(", closeTime=");
        AA.append(closeTime);
        AA.append(", expireDate=");
        AA.append(expireDate);
        AA.append(", historyId=");
        AA.append(historyId);
        AA.append(", image=");
        AA.append(image);
        AA.append(", memberId=");
        AA.append(memberId);
        AA.append(", modifyDate=");
        AA.append(modifyDate);
        AA.append(", openTime=");
        AA.append(openTime);
        AA.append(", rewardId=");
        AA.append(rewardId);
        AA.append(", rewardCode=");
        AA.append(rewardCode);
        AA.append(", rewardKey=");
        AA.append(rewardKey);
        AA.append(", rewardTypeCode=");
        AA.append(rewardTypeCode);
        AA.append(", statusExpired=");
        AA.append(statusExpired);
        AA.append(", statusMyReward=");
        AA.append(statusMyReward);
        AA.append(", statusUse=");
        AA.append(statusUse);
        AA.append(", title=");
        AA.append(title);
        AA.append(", validUntil=");
        AA.append(validUntil);
        AA.append(", point=");
        AA.append(point);
        AA.append(", typecode=");
        AA.append(typeCode);
        AA.append(", isHistory=");
        AA.append(isHistory);
        AA.append(", TypeBurn=");
        AA.append(typeBurn);
        AA.append(", Cash=");
        AA.append(cash);
        AA.append(')');
        String AA_String = AA.toString();

        return AA_String;

    }

    /**
     * Passes 0 to ListItem; because the class is final, this protected constructor is reachable
     * only from app.model or through reflection.
     */
    protected MyRewardDetail() {
        super(0);
    }


}
