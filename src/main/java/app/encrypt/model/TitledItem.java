package app.encrypt.model;

import k.r.b.g_2;

/**
 * A plain holder that defines no equals or hashCode, so two instances with the same values are
 * still unequal.
 */
public final class TitledItem {
    public final int code;
    public final String description;

    public final String title;

    public TitledItem(int code, String title, String description) {
        g_2.g(title, "title");
        g_2.g(description, "description");
        this.code = code;
        this.title = title;
        this.description = description;
    }
}
