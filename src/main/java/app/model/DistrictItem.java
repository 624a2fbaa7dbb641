/*
 * Gson model of the sub-district response. The Data list is parsed into nested Entry objects, and
 * the envelope fields come from BaseResponse.
 */
package app.model;

import app.core.base.selectable.BaseResponse;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The answer of Member/GetSubDistrict: the sub-districts of a district, each with its Thai and
 * English name.
 */
public final class DistrictItem extends BaseResponse {
    /**
     * Null when Data is missing from the response, so callers must handle null as well as an empty
     * list.
     */
    @SerializedName("Data")
    private List<Entry> data;

    public final List<Entry> getData() {
        return data;
    }

    /**
     * Declared static so Gson can create entries without an enclosing DistrictItem.
     */
    public static final class Entry {
        @SerializedName("Id")
        private Integer id;
        @SerializedName("Code")
        private String code;
        @SerializedName("Name")
        private String name;
        /**
         * Name and NameEN arrive as separate fields; nothing here chooses between them by locale.
         */
        @SerializedName("NameEN")
        private String nameEn;

        public final Integer getId() {
            return id;
        }

        public final String getCode() {
            return code;
        }

        public final String getName() {
            return name;
        }

        public final String getNameEn() {
            return nameEn;
        }
    }
}
