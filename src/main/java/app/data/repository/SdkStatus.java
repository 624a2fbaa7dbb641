/*
 * Immutable value holding one isEnabled flag, set once in the constructor.
 */
package app.data.repository;

public final class SdkStatus {

    public final boolean isEnabled;

    public SdkStatus(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }
}
