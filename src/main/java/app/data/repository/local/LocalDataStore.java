/*
 * Keeps each piece of SDK state under its own key in one PreferenceStore, built from the context
 * and config. Each getter reads a key with a fixed fallback, and the matching setter writes that
 * same key. Device attributes share the "device_attribute_" prefix followed by the attribute name.
 * A session is spread over four keys that are written, read and removed together.
 */
package app.data.repository.local;

import android.content.Context;

import app.push.config.SdkConfig;
import app.push.data.attribute.DeviceAttributeValue;
import app.sdk.core.internal.analytics.storage.PreferenceStore;
import app.sdk.core.internal.model.Session;
import app.sdk.core.internal.model.TrafficSource;

/**
 * The marketing SDK's state kept on the device: push token, device attributes sent, install
 * tracking, last tracked app version, config sync time and the user session.
 */
public final class LocalDataStore {

    private final PreferenceStore store;

    public LocalDataStore(Context context, SdkConfig config) {
        this.store = new PreferenceStore(context, config);
    }

    public void saveString(String key, String value) {
        store.putString(key, value);
    }

    public String getString(String key, String defaultValue) {
        return store.getString(key, defaultValue);
    }

    public DeviceAttributeValue getDeviceAttribute(String name) {
        // A missing key gives null rather than an attribute with an empty value, so callers can
        // tell an absent attribute from a stored one.
        String value = store.getString("device_attribute_" + name, null);
        return value == null ? null : new DeviceAttributeValue(name, value);
    }

    public void storeDeviceAttribute(DeviceAttributeValue attribute) {
        // Writes under the same prefixed key that getDeviceAttribute reads; for example, name "os"
        // is stored at "device_attribute_os".
        store.putString("device_attribute_" + attribute.name, attribute.value);
    }

    public boolean isInstallTracked() {
        return store.getBoolean("install_tracked", false);
    }

    public void setInstallTracked(boolean tracked) {
        store.putBoolean("install_tracked", tracked);
    }

    public void storeAppVersion(int versionCode) {
        store.putInt("app_version", versionCode);
    }

    /** The version code stored at the last install/update check, 0 if none. */
    public int getAppVersion() {
        return store.getInt("app_version", 0);
    }

    public void setSynced(boolean synced) {
        store.putBoolean("config_synced", synced);
    }

    public long getLastSyncTime() {
        // Returns 0 while no sync time has been stored.
        return store.getLong("config_sync_time", 0L);
    }

    public void setLastSyncTime(long time) {
        store.putLong("config_sync_time", time);
    }

    public Session getUserSession() {
        // The session id alone decides whether a session exists; without it the other three keys
        // are ignored and null is returned.
        String id = store.getString("session_id", null);
        if (id == null) {
            return null;
        }
        TrafficSource source = new TrafficSource(store.getString("session_source", null));
        // A missing start time comes back as null and a missing last interaction time as 0.
        return new Session(id, store.getString("session_start", null), source,
                store.getLong("session_last_interaction", 0L));
    }

    public void storeUserSession(Session session) {
        store.putString("session_id", session.sessionId);
        store.putString("session_start", session.startTime);
        // A session with no source stores null here; getUserSession still wraps that null in a new
        // TrafficSource.
        store.putString("session_source", session.source == null ? null : session.source.toJson());
        store.putLong("session_last_interaction", session.lastInteractionTime);
    }

    public void clearUserSession() {
        // Removes all four session keys, so getUserSession returns null afterwards.
        store.remove("session_id");
        store.remove("session_start");
        store.remove("session_source");
        store.remove("session_last_interaction");
    }
}
