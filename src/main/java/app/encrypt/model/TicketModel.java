/*
 * A ListItem subtype built with super(0) that declares no fields of its own. Its equals accepts
 * any other TicketModel because each comparison is between two null literals. hashCode is always
 * 0, so all instances are equal and share one hash, and toString returns a fixed string.
 */
package app.encrypt.model;

import app.core.base.selectable.ListItem;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class TicketModel extends ListItem {
    /**
     * Protected on a final class, so only code in this package can create instances.
     */
    protected TicketModel() {
        super(0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A non-TicketModel, including null, returns false; any TicketModel passes the checks that
        // follow.
        if (!(obj instanceof TicketModel)) {
            return false;
        }
        Objects.requireNonNull((TicketModel) obj);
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
        // Constant 0, consistent with equals treating all instances as equal.
        return 0;
    }

    @Override
    public String toString() {
        // Constant text, not built from ListItem state; unlike SeeAllModel's it has no typeSeeAll
        // entry.
        return "TicketModel(id=0, image=null, title=null, category=null, types=null, value=null)";
    }
}
