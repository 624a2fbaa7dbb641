/*
 * Gson model of one variant row, filled from the JSON fields VariantId, AttributeLabel and
 * Quantity, and usable as a selectable list item.
 */
package app.model;

import app.core.base.selectable.ListItem;
import com.google.gson.annotations.SerializedName;

/**
 * One variant of a product group: its label, its stock and its id.
 */
public final class AttributeItem extends ListItem {
    @SerializedName("VariantId")
    private int variantId;
    @SerializedName("AttributeLabel")
    private String attributeLabel;
    /**
     * Boxed, so an absent Quantity stays null instead of reading as 0.
     */
    @SerializedName("Quantity")
    private Integer quantity;

    public AttributeItem() {
        super(0);
    }

    public final int getVariantId() {
        return this.variantId;
    }

    public final String getAttributeLabel() {
        return this.attributeLabel;
    }

    /**
     * Returns the same value as getAttributeLabel, exposed as the item's title.
     */
    public final String getTitle() {
        return this.attributeLabel;
    }

    public final Integer getQuantity() {
        return this.quantity;
    }
}
