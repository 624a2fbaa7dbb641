/*
 * Immutable event that holds one public boolean. Equality, hash and text form depend on that flag
 * alone, so two events with the same flag are interchangeable.
 */
package app.encrypt.model;

import app.core.util.Strings;

/**
 * Posted when the inbox badge changes; isLoad asks the subscribers to load the count again.
 */
public final class RxBusBadge {
    /**
     * The flag is public and final, so subscribers read it directly and it cannot change after
     * construction.
     */
    public final boolean isLoad;

    public RxBusBadge(boolean isLoad) {
        this.isLoad = isLoad;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RxBusBadge)) {
            return false;
        }
        return this.isLoad == ((RxBusBadge) object).isLoad;
    }

    @Override
    public int hashCode() {
        // The hash is 1 for true and 0 for false, which matches equals on the single flag.
        boolean value = this.isLoad;
        if (value) {
            return 1;
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = Strings.newBuilder("RxBusBadge(isLoad=");
        return Strings.appendAndClose(builder, this.isLoad, ')');
    }
}
