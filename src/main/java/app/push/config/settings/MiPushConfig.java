/*
 * Holds an app id, an app key and a registration flag; PushConfig creates one with empty strings
 * and registration off.
 */
package app.push.config.settings;

import kotlin.jvm.internal.Intrinsics;

public final class MiPushConfig {

//    Mi Push appId
    public  String appId;

//    Mi Push appKey
    public  String appKey;
    public boolean isRegistrationEnabled;


    public MiPushConfig(String appId, String appKey, boolean isRegistrationEnabled) {
        // A null id or key throws here, so both fields start out non-null, though they stay public
        // and can be reassigned.
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(appKey, "appKey");

        this.appId = appId;
        this.appKey = appKey;
        this.isRegistrationEnabled = isRegistrationEnabled;
    }


    @Override
    public String toString() {
        return "MiPushConfig(appId='" + this.appId + "', appKey='" + this.appKey + "', isRegistrationEnabled=" + this.isRegistrationEnabled + ')';
    }
}
