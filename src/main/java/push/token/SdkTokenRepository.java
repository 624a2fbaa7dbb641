/*
 * Implements TokenRepository over the shared AnalyticsComponent held in ComponentHolder.component.
 * Each of the four methods first makes sure that component exists, building it lazily from this
 * repository's context and config with an HTTP-backed data source and a local data store. It then
 * reads or writes through the component: its config, the SDK's enabled status, a token saved under
 * one storage key, or the fcmToken of its push tokens.
 */
package push.token;

import android.content.Context;

import app.data.ComponentHolder;
import app.data.repository.AnalyticsComponent;
import app.data.repository.remote.DataSourceWrapper;
import app.data.repository.remote.HttpAdapter;
import app.data.repository.local.LocalDataStore;
import app.push.config.SdkConfig;
import app.data.repository.TokenConfig;

import kotlin.jvm.internal.Intrinsics;

/**
 * Token repository backed by the SDK's shared analytics component.
 */
public final class SdkTokenRepository implements TokenRepository {

	@Override
	public TokenConfig getConfig() {
		final Context context = this.context;
		final SdkConfig sdkConfig = this.sdkConfig;
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(sdkConfig, "config");
		AnalyticsComponent analyticsComponent = ComponentHolder.component;
		if (analyticsComponent == null) {
			// Double-checked creation: the component is built at most once under the class lock,
			// and whichever repository instance gets there first supplies the context and config
			// that later instances reuse.
			synchronized (ComponentHolder.class) {
				analyticsComponent = ComponentHolder.component;
				if (analyticsComponent == null) {
					analyticsComponent = new AnalyticsComponent(new DataSourceWrapper(new HttpAdapter()),
							new LocalDataStore(context, sdkConfig), sdkConfig);
				}
				// Written back inside the lock whether it was just built or already present; in
				// the latter case the same object is stored again.
				ComponentHolder.component = analyticsComponent;
			}
		}
		return analyticsComponent.getConfig();
	}

	@Override
	public boolean isEnabled() {
		final Context context = this.context;
		final SdkConfig sdkConfig = this.sdkConfig;
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(sdkConfig, "config");
		AnalyticsComponent analyticsComponent = ComponentHolder.component;
		if (analyticsComponent == null) {
			synchronized (ComponentHolder.class) {
				analyticsComponent = ComponentHolder.component;
				if (analyticsComponent == null) {
					analyticsComponent = new AnalyticsComponent(new DataSourceWrapper(new HttpAdapter()),
							new LocalDataStore(context, sdkConfig), sdkConfig);
				}
				ComponentHolder.component = analyticsComponent;
			}
		}
		// Result is the isEnabled field of the component's current SDK status.
		return analyticsComponent.getSdkStatus().isEnabled;
	}

	/**
	 * Method to save the token through the analytics component.
	 *
	 * @param token Token to be saved in the SDK Repository
	 */
	@Override
	public void saveToken(String token) {
		Intrinsics.checkNotNullParameter(token, "token");
		final Context context = this.context;
		final SdkConfig sdkConfig = this.sdkConfig;
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(sdkConfig, "config");
		AnalyticsComponent analyticsComponent = ComponentHolder.component;
		if (analyticsComponent == null) {
			synchronized (ComponentHolder.class) {
				analyticsComponent = ComponentHolder.component;
				if (analyticsComponent == null) {
					analyticsComponent = new AnalyticsComponent(new DataSourceWrapper(new HttpAdapter()),
							new LocalDataStore(context, sdkConfig), sdkConfig);
				}
				ComponentHolder.component = analyticsComponent;
			}
		}
		// The token is saved as a plain string under this key in the component's local data store.
		final String key = "registration_id";
		Intrinsics.checkNotNullParameter(key, "key");
		Intrinsics.checkNotNullParameter(token, "token");
		analyticsComponent.dataStore.saveString(key, token);
	}

	/**
	 * Method to retrieve the push token through the analytics component.
	 *
	 * @return stored push token.
	 */
	@Override
	public String getToken() {
		final Context context = this.context;
		final SdkConfig sdkConfig = this.sdkConfig;
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(sdkConfig, "config");
		AnalyticsComponent analyticsComponent = ComponentHolder.component;
		if (analyticsComponent == null) {
			synchronized (ComponentHolder.class) {
				analyticsComponent = ComponentHolder.component;
				if (analyticsComponent == null) {
					analyticsComponent = new AnalyticsComponent(new DataSourceWrapper(new HttpAdapter()),
							new LocalDataStore(context, sdkConfig), sdkConfig);
				}
				ComponentHolder.component = analyticsComponent;
			}
		}
		final String fcmToken = analyticsComponent.getPushTokens().fcmToken;
		// Throws if the component holds a null fcmToken, so getToken returns a non-null String or
		// raises an exception.
		Intrinsics.checkNotNullExpressionValue(fcmToken, "StorageProvider.getRepos\u2026.getPushTokens().fcmToken");
		return fcmToken;
	}

    /**
     * Every method checks this and sdkConfig for null, but they are only passed on while
     * ComponentHolder.component is still null.
     */
    public final Context context;

    public final SdkConfig sdkConfig;

    /**
     * Constructor to create the actual SDK Repository with the context and the SDK configuration
     *
     * @param context Context to fetch the token from the SDK
     * @param sdkConfig Configuration for the SDK
     */
    public SdkTokenRepository(Context context, SdkConfig sdkConfig) {
        // Null arguments are rejected here, and the fields are final, so the per-method null
        // checks pass for any object built by this constructor.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sdkConfig, "sdkConfig");
        this.context = context;
        this.sdkConfig = sdkConfig;
    }

}
