/*
 * Read-only Gson model of the consent form. Each getter returns one JSON field exactly as
 * received, or null when that field is absent. Nothing here validates the text, the link or the
 * purpose ids.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * The consent (PDPA) form text of Member/ConsentForm: the terms, the three purposes' conditions
 * with their purpose ids, the footer and the link.
 */
public final class ConsentForm {
    /**
     * The fields are private with no setters; Gson fills them by reflection, and a key missing
     * from the JSON leaves its field null.
     */
    @SerializedName("TermsAndConditions")
    private String termsAndConditions;
    @SerializedName("ConditionFirst")
    private String conditionFirst;
    @SerializedName("ConditionSecond")
    private String conditionSecond;
    @SerializedName("ConditionThird")
    private String conditionThird;
    @SerializedName("Footer")
    private String footer;
    @SerializedName("Link")
    private String link;
    /**
     * Purpose ids are kept as strings exactly as sent, with no conversion to numbers, so any
     * comparison must be done on the string values.
     */
    @SerializedName("FirstPurposeId")
    private String firstPurposeId;
    @SerializedName("SecondPurposeId")
    private String secondPurposeId;
    @SerializedName("ThirdPurposeId")
    private String thirdPurposeId;

    public final String getTermsAndConditions() {
        return termsAndConditions;
    }

    public final String getConditionFirst() {
        return conditionFirst;
    }

    public final String getConditionSecond() {
        return conditionSecond;
    }

    public final String getConditionThird() {
        return conditionThird;
    }

    public final String getFooter() {
        return footer;
    }

    public final String getLink() {
        return link;
    }

    public final String getFirstPurposeId() {
        return firstPurposeId;
    }

    public final String getSecondPurposeId() {
        return secondPurposeId;
    }

    public final String getThirdPurposeId() {
        return thirdPurposeId;
    }
}
