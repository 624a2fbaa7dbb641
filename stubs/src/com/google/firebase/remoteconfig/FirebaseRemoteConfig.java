// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config is not served here).
// It serves the values of the stand-in's settings file, firebase-remote-config.properties on the
// class path (stubs/resources), instead of fetching them from Firebase. A test may stand for a
// change made on the Firebase console with setServerValue; the next fetch serves it.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;
    private static final Map<String, String> serverValues = new HashMap<>();

    private final Properties fetched = new Properties();
    private final Properties active = new Properties();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Stands for a value set on the Firebase console: served by the next fetch over the settings file. */
    public static synchronized void setServerValue(String key, String value) {
        serverValues.put(key, value);
    }

    /** Drops the values set with setServerValue: fetches serve the settings file alone again. */
    public static synchronized void clearServerValues() {
        serverValues.clear();
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // Ignored in this stub; Firebase applies the settings.
        return Tasks.forResult(null);
    }

    /** Reads the settings file and makes its values the active ones; true when they changed. */
    public Task<Boolean> fetchAndActivate() {
        // Rereads the file on each call; Firebase may serve cached values within its minimum fetch
        // interval.
        fetched.clear();
        try (InputStream in = FirebaseRemoteConfig.class.getResourceAsStream("/firebase-remote-config.properties")) {
            if (in == null) {
                return Tasks.forException(new IOException("firebase-remote-config.properties not found"));
            }
            fetched.load(in);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        synchronized (FirebaseRemoteConfig.class) {
            fetched.putAll(serverValues);
        }
        boolean changed = !fetched.equals(active);
        active.clear();
        active.putAll(fetched);
        return Tasks.forResult(changed);
    }

    public FirebaseRemoteConfigValue getValue(String key) {
        final String value = active.getProperty(key, "");
        return () -> value;
    }
}
