/*
 * Describes one province entry with an Integer id, a code and a name, filled by Gson from "Id",
 * "Code" and "Name". hashCode checks each field for null, so an entry with missing keys still
 * hashes without throwing.
 */
package app.model;

import app.core.util.Strings;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * Model รายการข้อมูลของจังหวัด
 */
public final class ProvinceItem {
    /**
     * ลำดับของข้อมูล
     */
    @SerializedName("Id")
    private Integer id;

    /**
     * รหัสของจังหวัด
     */
    @SerializedName("Code")
    private String code;

    /**
     * ชื่อของจังหวัด
     */
    @SerializedName("Name")
    private String name;

    /**
     * รหัสของจังหวัด
     */
    public final String getCode() {
        return code;
    }

    /**
     * ลำดับของข้อมูล
     */
    public final Integer getId() {
        return id;
    }

    /**
     * ชื่อของจังหวัด
     */
    public final String getName() {
        return name;
    }

    public boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof ProvinceItem)) return false;
        ProvinceItem o = (ProvinceItem) other;
        if(!Intrinsics.areEqual(this.id, o.id)) return false;
        if(!Intrinsics.areEqual(this.code, o.code)) return false;
        if(!Intrinsics.areEqual(this.name, o.name)) return false;
        return true;
    }

    /**
     * Each null field contributes 0. Example: id 5 with code and name null gives v = 5, then (5 ×
     * 31 + 0) × 31 = 4805, plus 0 for name, so 4805.
     */
    public int hashCode() {
        int v;
        v = this.id == null ? 0 : this.id.hashCode();
        v = ((v * 0x1F) + (this.code == null ? 0 : this.code.hashCode())) * 0x1F;
        return v + (this.name == null ? 0 : this.name.hashCode());
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The label reads ProvinceItemModel, not the class name.
        builder.append("ProvinceItemModel(id=");
        builder.append(this.id);
        builder.append(", code=");
        builder.append(this.code);
        builder.append(", name=");
        return Strings.appendAndClose(builder, this.name, ')');
    }
}
