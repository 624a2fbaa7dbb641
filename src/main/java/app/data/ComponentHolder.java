/*
 * Lazily builds one AnalyticsComponent that all callers share, from a remote source over an
 * HttpAdapter and a local store. Only the first call that finds it null supplies the context and
 * config; the arguments of later calls are ignored.
 */
package app.data;

import android.content.Context;

import app.data.repository.AnalyticsComponent;
import app.data.repository.local.LocalDataStore;
import app.data.repository.remote.DataSourceWrapper;
import app.data.repository.remote.HttpAdapter;
import app.push.config.SdkConfig;
import app.sdk.core.internal.analytics.storage.PreferenceStore;

/**
 * Holds the marketing SDK's one shared AnalyticsComponent (and its preference store), built on
 * first use from the first caller's context and config.
 */
public final class ComponentHolder {

    public static final ComponentHolder INSTANCE = new ComponentHolder();

    public static volatile AnalyticsComponent component;

    public static volatile PreferenceStore preferenceStore;

    private ComponentHolder() {
    }

    public static AnalyticsComponent getComponent(Context context, SdkConfig config) {
        if (component == null) {
            synchronized (ComponentHolder.class) {
                // The check is repeated under the lock so that a thread which waited while another
                // built the component does not build a second one. The volatile field makes the
                // finished object visible to other threads.
                if (component == null) {
                    component = new AnalyticsComponent(new DataSourceWrapper(new HttpAdapter()),
                            new LocalDataStore(context, config), config);
                }
            }
        }
        return component;
    }

    public AnalyticsComponent getSdkComponent(Context context, SdkConfig config) {
        return getComponent(context, config);
    }
}
