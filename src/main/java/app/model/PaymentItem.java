package app.model;

import app.core.base.selectable.ListItem;
import com.google.gson.annotations.SerializedName;

/**
 * One payment item of a channel: code, title, logo and whether it is ticked in the list.
 */
public final class PaymentItem extends ListItem {
    @SerializedName("Code")
    private String code;
    @SerializedName("Title")
    private String title;
    @SerializedName("ImageUrl")
    private String imageUrl;
    /**
     * This field has no SerializedName and is boxed. It stays null until setChecked runs, and
     * unboxing that null throws, so compare against Boolean.TRUE.
     */
    private Boolean checked;

    public PaymentItem() {
        super(0);
    }

    public final String getCode() {
        return this.code;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final Boolean getChecked() {
        return this.checked;
    }

    public final void setChecked(Boolean checked) {
        this.checked = checked;
    }
}
