/*
 * List item model that passes 0 to the ListItem constructor and adds no fields of its own; its
 * toString returns a fixed text rather than reading any instance state.
 */
package app.encrypt.model;

import app.core.base.selectable.ListItem;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryModel extends ListItem {
    /**
     * Protected in a final class, so only code in this package can construct it.
     */
    protected CategoryModel() {
        super(0);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryModel)) {
            return false;
        }
        Objects.requireNonNull((CategoryModel) obj);
        return Intrinsics.areEqual((Object) null, (Object) null);
    }

    public final int hashCode() {
        throw null;
    }

    public final String toString() {
        return "CategoryModel(id=0, title=null)";
    }
}
