/*
 * Immutable event carrying a single public boolean, isCallApi. It provides value equality, a
 * 0-or-1 hash and a text form built from that flag.
 */
package app.encrypt.model;

import app.core.util.Strings;

public final class RxBusCallApiByNotification {
    /**
     * The flag is final and set only in the one constructor. There is no default, so every caller
     * must choose the value.
     */
    public final boolean isCallApi;

    public RxBusCallApiByNotification(boolean isCallApi) {
        this.isCallApi = isCallApi;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RxBusCallApiByNotification)) {
            return false;
        }
        if (this.isCallApi == ((RxBusCallApiByNotification) object).isCallApi) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // true hashes to 1 and false to 0, consistent with equals comparing only this flag.
        boolean value = this.isCallApi;
        if (value) {
            return 1;
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = Strings.newBuilder("RxBusCallApiByNotification(isCallApi=");
        return Strings.appendAndClose(builder, this.isCallApi, ')');
    }
}
