/*
 * Immutable triple of a nullable Integer and two nullable Strings. Unlike the request models
 * beside it, it has no Gson annotations and no null checks, and its fields are public. equals and
 * hashCode treat null as a valid value in every field.
 */
package app.encrypt.model;

import app.core.util.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class MainPosition {
    public final Integer position;
    public final String param;
    public final String param2;

    public MainPosition() {
        // The no-argument form delegates with all three fields null.
        this(null, null, null);
    }

    public MainPosition(Integer position, String param, String param2) {
        this.position = position;
        this.param = param;
        this.param2 = param2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MainPosition)) {
            return false;
        }
        MainPosition mainPosition = (MainPosition) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two default-constructed instances are
        // equal.
        if (!Intrinsics.areEqual(this.position, mainPosition.position)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.param, mainPosition.param)) {
            return false;
        }
        return Intrinsics.areEqual(this.param2, mainPosition.param2);
    }

    @Override
    public int hashCode() {
        Integer num = this.position;
        // Each null field contributes 0. Example: position 1 with both params null gives
        // (1*31+0)*31+0 = 961, and an all-null instance hashes to 0.
        int result = (num == null ? 0 : num.hashCode()) * 31;
        String first = this.param;
        result = (result + (first == null ? 0 : first.hashCode())) * 31;
        String second = this.param2;
        return result + (second != null ? second.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = Strings.newBuilder("MainPosition(position=");
        sb.append(this.position);
        sb.append(", param=");
        sb.append(this.param);
        sb.append(", param2=");
        return Strings.appendAndClose(sb, this.param2, ')');
    }
}
