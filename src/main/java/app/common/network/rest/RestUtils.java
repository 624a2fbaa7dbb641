package app.common.network.rest;

import android.content.Context;

import app.push.config.SdkConfig;
import app.sdk.core.internal.analytics.storage.PreferenceStore;
import app.sdk.core.internal.network.BaseRequest;

import java.util.UUID;

/** Builds the base request of the marketing SDK's calls; the device id is made once and kept. */
public final class RestUtils {

    private RestUtils() {
    }

    public static BaseRequest getBaseRequest(Context context) {
        SdkConfig config = SdkConfig.getInstance();
        PreferenceStore store = new PreferenceStore(context, config);
        String uniqueId = store.getString("device_unique_id", null);
        // Only the first call makes an id. Later calls read the stored one, so every request
        // carries the same id until the preference is cleared.
        if (uniqueId == null) {
            uniqueId = UUID.randomUUID().toString();
            store.putString("device_unique_id", uniqueId);
        }
        return new BaseRequest(config.appId, uniqueId);
    }
}
