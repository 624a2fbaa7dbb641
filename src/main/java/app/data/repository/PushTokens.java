package app.data.repository;

/** The push tokens stored for the device (the FCM token is saved under "registration_id"). */
public final class PushTokens {

    public final String fcmToken;

    /**
     * The token is kept as given; nothing here checks it for null or blank.
     */
    public PushTokens(String fcmToken) {
        this.fcmToken = fcmToken;
    }
}
