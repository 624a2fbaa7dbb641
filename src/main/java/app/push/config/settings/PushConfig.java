/*
 * Groups the push settings: a token retry interval and the notification, MiPush, FCM and PushKit
 * sub-settings, all built with defaults when SdkConfig creates its instance.
 */
package app.push.config.settings;

public final class PushConfig {
    public  long tokenRetryInterval;
//    Notification configuration
    public  NotificationConfig meta;
//    MiPush configuration
    public  MiPushConfig miPush;
//    FCM configuration
    public  FcmConfig fcm;
//    PushKit configuration
    public  PushKitConfig pushKit;

    public PushConfig() {


        this.tokenRetryInterval = 20L;
        this.meta = new NotificationConfig();
        // MiPush starts with an empty id and key and registration off, FCM with an empty sender
        // id, and PushKit with registration off.
        this.miPush = new MiPushConfig("", "", false);
        this.fcm = new FcmConfig(true);
        this.pushKit = new PushKitConfig(false);
    }


    @Override
    public String toString() {
        return "(tokenRetryInterval=" + this.tokenRetryInterval + ", meta=" + this.meta + ", miPush=" + this.miPush + ", fcm=" + this.fcm + ", pushKit=" + this.pushKit + ')';
    }
}
