package app.model;

import app.core.base.selectable.ListItem;
import com.google.gson.annotations.SerializedName;

/**
 * A branch where a physical reward can be picked up, one row of Reward/SearchBranch.
 */
public final class BranchItem extends ListItem {
    /**
     * Filled from BranchId; a missing id leaves 0.
     */
    @SerializedName("BranchId")
    private int id;
    @SerializedName("Title")
    private String title;
    @SerializedName("Address")
    private String address;

    public BranchItem() {
        super(0);
    }

    public final int getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getAddress() {
        return this.address;
    }
}
