// Stand-in for Firebase Remote Config's settings (com.google.firebase:firebase-config is not served
// here). The stand-in reads a local file, so the fetch timeout the app sets is not needed.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {

    public static class Builder {

        public Builder setFetchTimeoutInSeconds(long seconds) {
            // Firebase keeps the timeout; this stub drops it.
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
