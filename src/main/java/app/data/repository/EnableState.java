/*
 * Immutable holder of a single enabled flag, fixed at construction.
 */
package app.data.repository;

public final class EnableState {

    public final boolean enabled;

    public EnableState(boolean enabled) {
        this.enabled = enabled;
    }
}
