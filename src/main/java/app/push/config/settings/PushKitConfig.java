/*
 * Holds no state; toString always reports token registration as disabled.
 */
package app.push.config.settings;

public final class PushKitConfig {
    public PushKitConfig(boolean isTokenRegistrationEnabled) {
    }

    @Override
    public String toString() {
        return "(isTokenRegistrationEnabled=false)";
    }
}
