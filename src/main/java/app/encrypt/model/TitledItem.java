/*
 * Immutable holder of an int code with a title and description, both null-checked at construction;
 * it defines no equals or hashCode, so instances compare by identity.
 */
package app.encrypt.model;

import kotlin.jvm.internal.Intrinsics;

public final class TitledItem {
    public final int code;
    public final String description;

    public final String title;

    public TitledItem(int code, String title, String description) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        this.code = code;
        this.title = title;
        this.description = description;
    }
}
