/*
 * A ListItem subtype built with super(0) that declares no fields of its own. Its equals accepts
 * any other SeeAllModel because every comparison is between two null literals. hashCode is fixed
 * at 0, so all instances are equal and share one hash, and toString returns constant text.
 */
package app.encrypt.model;

import app.core.base.selectable.ListItem;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class SeeAllModel extends ListItem {
    /**
     * Protected on a final class, so only code in the same package can construct it.
     */
    protected SeeAllModel() {
        super(0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Anything other than a SeeAllModel, including null, returns false; every SeeAllModel
        // passes the checks that follow.
        if (!(obj instanceof SeeAllModel)) {
            return false;
        }
        Objects.requireNonNull((SeeAllModel) obj);
        if (!Intrinsics.areEqual((Object) null, (Object) null)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) null, (Object) null)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) null, (Object) null)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) null, (Object) null)) {
            return false;
        }
        return Intrinsics.areEqual((Object) null, (Object) null);
    }

    @Override
    public int hashCode() {
        // Fixed at 0 so that it agrees with equals, which treats every instance as equal.
        return 0;
    }

    @Override
    public String toString() {
        // Returns a fixed string without reading any state, so it does not reflect values held in
        // ListItem.
        return "SeeAllModel(id=0, image=null, title=null, category=null, types=null, value=null, typeSeeAll=0)";
    }
}
