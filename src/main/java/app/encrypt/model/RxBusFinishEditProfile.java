/*
 * Immutable event holding one public boolean, isFinish, with value equality, a 0-or-1 hash and a
 * text form built from it.
 */
package app.encrypt.model;

import app.core.util.Strings;

public final class RxBusFinishEditProfile {
    public final boolean isFinish;

    /**
     * The no-argument constructor sets isFinish to false, so new RxBusFinishEditProfile() equals
     * new RxBusFinishEditProfile(false).
     */
    public RxBusFinishEditProfile() {
        this.isFinish = false;
    }

    public RxBusFinishEditProfile(boolean isFinish) {
        this.isFinish = isFinish;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RxBusFinishEditProfile)) {
            return false;
        }
        return this.isFinish == ((RxBusFinishEditProfile) object).isFinish;
    }

    @Override
    public int hashCode() {
        // true hashes to 1 and false to 0, so the two possible events always have distinct hashes.
        boolean value = this.isFinish;
        if (value) {
            return 1;
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = Strings.newBuilder("RxBusFinishEditProfile(isFinish=");
        return Strings.appendAndClose(builder, this.isFinish, ')');
    }
}
