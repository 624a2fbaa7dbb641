/*
 * Holds a sender id; the one-argument constructor sets it to an empty string, and toString always
 * prints registration as enabled.
 */
package app.push.config.settings;

public final class FcmConfig {
    public  String senderId;


    public FcmConfig(boolean isRegistrationEnabled, String senderId) {

        this.senderId = senderId;
    }

    public FcmConfig(boolean isRegistrationEnabled) {
        this.senderId = "";
    }

    @Override
    public String toString() {
        return "(senderId=" + this.senderId + ", isRegistrationEnabled=" + true + ')';
    }
}
