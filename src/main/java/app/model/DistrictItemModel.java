/*
 * Holds one district record that Gson reads from JSON: its id, the id of its province, a code and
 * a name. equals, hashCode and toString all read the four fields in the same order. Every field is
 * a nullable reference, so a key missing from the response leaves null, and equals and hashCode
 * treat null as an ordinary value.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import app.core.util.Strings;

public final class DistrictItemModel {
    @SerializedName("Id")
    private Integer id;

    /**
     * There is no getter for provinceId, so inside this class it is read only by equals, hashCode
     * and toString.
     */
    @SerializedName("ProvinceId")
    private Integer provinceId;

    @SerializedName("Code")
    private String code;

    @SerializedName("Name")
    private String name;

    public final String getCode() {
        return this.code;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DistrictItemModel)) {
            return false;
        }
        DistrictItemModel other = (DistrictItemModel) obj;
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.provinceId, other.provinceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.code, other.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int nameHash;
        // This is the usual multiply-by-31 fold over id, provinceId, code and name, with null
        // counting as 0. For example, id=1 with all else null gives 31, then 961, then 29791, plus
        // 0 for name, so the result is 29791.
        int result = (this.id == null ? 0 : this.id.hashCode()) * 31;
        Integer provinceId = this.provinceId;
        int partial = (((result + (provinceId == null ? 0 : provinceId.hashCode())) * 31) + (this.code == null ? 0 : this.code.hashCode())) * 31;
        String name = this.name;
        if (name == null) {
            nameHash = 0;
        } else {
            nameHash = name.hashCode();
        }
        return partial + nameHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = Strings.newBuilder("DistrictItemModel(id=");
        builder.append(this.id);
        builder.append(", provinceId=");
        builder.append(this.provinceId);
        builder.append(", code=");
        builder.append(this.code);
        builder.append(", name=");
        return Strings.appendAndClose(builder, this.name, ')');
    }
}
