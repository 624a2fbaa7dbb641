/*
 * Gson maps one product group of a reward detail: a product id, a title and the attributes that
 * belong to it. After parsing, the fields are only read, through the getters.
 */
package app.model;

import app.core.base.selectable.ListItem;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One product group of a reward (the "Item" rows of Reward/RewardDetail), with its attributes.
 */
public final class ProductGroup extends ListItem {
    /**
     * A reply without ProductId leaves this at 0, because Gson sets only the keys present in the
     * JSON.
     */
    @SerializedName("ProductId")
    private int productId;
    @SerializedName("Title")
    private String title;
    @SerializedName("Attribute")
    private List<AttributeItem> attributes;

    public ProductGroup() {
        super(0);
    }

    public final int getProductId() {
        return this.productId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final List<AttributeItem> getAttributes() {
        return this.attributes;
    }
}
