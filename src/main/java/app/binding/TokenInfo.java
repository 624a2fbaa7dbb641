/*
 * Immutable name and version pair with a validity check.
 */
package app.binding;

import app.util.AppIdValidator;

public final class TokenInfo {

    public final String name;

    public final int version;

    public TokenInfo(final String name, final int version) {
        this.name = name;
        this.version = version;
    }

    /**
     * Invalid on an empty name or a negative version; version zero passes.
     */
    public boolean isInvalid() {
        return AppIdValidator.isEmptyString(name)
                || version < 0;
    }
}
