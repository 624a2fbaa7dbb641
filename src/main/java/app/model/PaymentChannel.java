/*
 * Gson maps one payment channel of the channel list: its name and title plus the payment items it
 * groups. The fields are only read, through the getters.
 */
package app.model;

import app.core.base.selectable.ListItem;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One payment channel of Member/PaymentChanel, with the payment items it offers.
 */
public final class PaymentChannel extends ListItem {
    @SerializedName("Name")
    private String name;
    @SerializedName("Title")
    private String title;
    @SerializedName("Items")
    private List<PaymentItem> items;

    /**
     * Gson calls this no-argument constructor first, then fills each field from the JSON key named
     * in its annotation.
     */
    public PaymentChannel() {
        super(0);
    }

    public final String getName() {
        return this.name;
    }

    public final String getTitle() {
        return this.title;
    }

    public final List<PaymentItem> getItems() {
        return this.items;
    }
}
