// Stand-in for Firebase Remote Config's value (com.google.firebase:firebase-config is not served here).
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    /**
     * Only asString here; Firebase's value also has asLong and asBoolean.
     */
    String asString();
}
