/*
 * Immutable value holder for a single int badge count, compared and hashed by that number alone,
 * with the no-argument constructor giving a badge of 0.
 */
package app.encrypt.model;

import app.core.util.Strings;

public final class BadgeModel {
    public final int badge;

    public BadgeModel() {
        this.badge = 0;
    }

    public BadgeModel(int badge) {
        this.badge = badge;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof BadgeModel) && this.badge == ((BadgeModel) obj).badge;
    }

    /**
     * The hash is the badge value itself, so BadgeModel(7) hashes to 7 and equal badges always
     * share a hash.
     */
    public final int hashCode() {
        return this.badge;
    }

    public final String toString() {
        return Strings.appendAndClose(Strings.newBuilder("BadgeModel(badge="), this.badge, ')');
    }
}
