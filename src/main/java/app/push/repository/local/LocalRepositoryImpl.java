/*
 * Reads and writes device-side Push Amp data through process-wide objects held in static fields.
 * The last-sync methods share one PreferenceStore in ComponentHolder, and the state methods share
 * one AnalyticsComponent there. Each is created on first use from this instance's context and
 * config. Settings and interval come straight from AppStatusHolder.settings.
 */
package app.push.repository.local;

import android.content.Context;

import app.common.network.rest.RestUtils;
import app.push.config.SdkConfig;
import app.data.ComponentHolder;
import app.data.repository.AnalyticsComponent;
import app.data.repository.local.LocalDataStore;
import app.data.repository.remote.DataSourceWrapper;
import app.data.repository.remote.HttpAdapter;
import app.sdk.core.internal.analytics.storage.PreferenceStore;
import app.sdk.core.internal.network.BaseRequest;
import app.status.AppStatusHolder;
import app.sdk.core.internal.status.SyncSettings;
import app.sdk.core.sync.SyncState;

public final class LocalRepositoryImpl implements LocalRepository {

    /**
     * Used to build the base request and, when none exists yet, the shared store and component; if
     * another instance created those first, this context has no effect on them.
     */
    public final Context context;
    public final SdkConfig config;

    public LocalRepositoryImpl(Context context, SdkConfig config) {
        this.context = context;
        this.config = config;
    }

    @Override
    public BaseRequest getBaseRequest() {
        return RestUtils.getBaseRequest(context);
    }

    @Override
    public long getLastSyncTime() {
        // shared preference store, created once under the holder's lock
        PreferenceStore preferenceStore = ComponentHolder.preferenceStore;
        // Re-reads the field under the ComponentHolder lock so concurrent first callers build a
        // single store. The write-back also runs when another thread already set the field,
        // storing the same object.
        if (preferenceStore == null) {
            synchronized (ComponentHolder.class) {
                preferenceStore = ComponentHolder.preferenceStore;
                if (preferenceStore == null) {
                    preferenceStore = new PreferenceStore(this.context, this.config);
                }
                ComponentHolder.preferenceStore = preferenceStore;
            }
        }
        // A missing key yields 0, so a device that never synced reports epoch zero as its last
        // sync.
        return preferenceStore.getLong("last_message_sync", 0L);
    }

    @Override
    public void setLastSyncTime(long time) {
        PreferenceStore preferenceStore = ComponentHolder.preferenceStore;
        if (preferenceStore == null) {
            synchronized (ComponentHolder.class) {
                preferenceStore = ComponentHolder.preferenceStore;
                if (preferenceStore == null) {
                    preferenceStore = new PreferenceStore(this.context, this.config);
                }
                ComponentHolder.preferenceStore = preferenceStore;
            }
        }
        // Uses the same key as getLastSyncTime, so the timestamp the controller saves after a
        // successful fetch is what later reads return.
        preferenceStore.putLong("last_message_sync", time);
    }

    @Override
    public void clearSyncTime() {
        PreferenceStore preferenceStore = ComponentHolder.preferenceStore;
        if (preferenceStore == null) {
            synchronized (ComponentHolder.class) {
                preferenceStore = ComponentHolder.preferenceStore;
                if (preferenceStore == null) {
                    preferenceStore = new PreferenceStore(this.context, this.config);
                }
                ComponentHolder.preferenceStore = preferenceStore;
            }
        }
        // Removing the key makes getLastSyncTime fall back to 0 again.
        preferenceStore.remove("last_message_sync");
    }

    @Override
    public SyncSettings getSyncSettings() {
        return AppStatusHolder.settings;
    }

    @Override
    public long getSyncInterval() {
        // Reads the interval field directly, so this throws NullPointerException if
        // AppStatusHolder.settings has not been set. The controller passes the value to JobInfo in
        // milliseconds.
        return AppStatusHolder.settings.interval;
    }

    @Override
    public SyncState getSyncState() {
        // shared analytics component, created once under the holder's lock
        AnalyticsComponent component = ComponentHolder.component;
        // Same double-checked creation as the preference store. getSyncState and isEnabled share
        // this component, so whichever runs first builds it.
        if (component == null) {
            synchronized (ComponentHolder.class) {
                component = ComponentHolder.component;
                if (component == null) {
                    component = new AnalyticsComponent(new DataSourceWrapper(new HttpAdapter()), new LocalDataStore(context, config), config);
                }
                ComponentHolder.component = component;
            }
        }
        return component.getSyncState();
    }

    @Override
    public boolean isEnabled() {
        AnalyticsComponent component = ComponentHolder.component;
        if (component == null) {
            synchronized (ComponentHolder.class) {
                component = ComponentHolder.component;
                if (component == null) {
                    component = new AnalyticsComponent(new DataSourceWrapper(new HttpAdapter()), new LocalDataStore(context, config), config);
                }
                ComponentHolder.component = component;
            }
        }
        return component.getEnableState().enabled;
    }
}
