/*
 * Gson model with nullable Id, Code and Name fields; an absent field reads as null, including Id,
 * which is boxed.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * One career of Member/Occupations.
 */
public final class CareerItem {
    @SerializedName("Id")
    private Integer id;
    @SerializedName("Code")
    private String code;
    @SerializedName("Name")
    private String name;

    public final Integer getId() {
        return id;
    }

    public final String getCode() {
        return code;
    }

    public final String getName() {
        return name;
    }
}
