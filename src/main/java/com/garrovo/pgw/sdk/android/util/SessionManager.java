/*
 * Keeps SDK session state: it validates and copies configuration, persists a generated client ID
 * through ClientStorage, and screens each API call before it is sent. Instance methods work on one
 * ClientStorage. The static checks read the PGWSDKImpl singleton, so calling them can trigger its
 * lazy creation.
 */
package com.garrovo.pgw.sdk.android.util;

import android.content.Context;
import android.net.ConnectivityManager;

import com.garrovo.pgw.sdk.android.callback.APIResponseCallback;
import com.garrovo.pgw.sdk.android.core.PGWSDKImpl;
import com.garrovo.pgw.sdk.android.model.core.PGWSDKParams;

import java.lang.ref.WeakReference;
import java.util.UUID;

public final class SessionManager {
    private static final String LOG_TAG = "com.garrovo.pgw.sdk.android.a.c";

    /**
     * Holds the stored client ID under the key PGW_SDK_CLIENT_ID.
     */
    private ClientStorage clientStorage;

    public SessionManager(WeakReference<Context> context) {
        if (clientStorage == null) {
            clientStorage = new ClientStorage(context);
        }
    }

    /**
     * Fails only for a null params, and does so by throwing; a missing context is logged but still
     * returns true, so callers never get false.
     */
    public static boolean validateParams(PGWSDKParams params) {
        if (params == null) {
            throw new IllegalStateException("PGWSDKParams cannot be null or empty. Please set the mandatory params.");
        }

        if (params.getContext() == null) {
            Logger.log(LOG_TAG, "Context cannot be null or empty. Please set the context.");
        }

        return true;
    }

    public static PGWSDKParams copyParams(PGWSDKParams params) {
        PGWSDKParams tmpParams = null;
        if (params != null) {
            // Copies context, environment, client ID, locale and log flag into a new object; a
            // null input gives null.
            tmpParams = new PGWSDKParams(params.getContext().get(), params.getAPIEnvironment());
            tmpParams.setClientId(params.getClientId());
            tmpParams.setLocale(params.getLocale());
            tmpParams.setLog(params.isLog());
        }
        return tmpParams;
    }

    // Generates and stores a client ID when none has been stored yet.
    public final void ensureClientId() {
        String id = this.loadClientId();
        // An empty string, which is the default when nothing is stored, is treated the same as
        // having no ID.
        if (id != null && !StringUtils.isEmpty(id)) {
            return;
        }

        try {
            // Any failure while generating or storing the ID is logged and swallowed, so callers
            // carry on without an exception.
            id = UUID.randomUUID().toString();
            clientStorage.put("PGW_SDK_CLIENT_ID", id);
        } catch (Exception localException) {
            Logger.log(LOG_TAG, "Failed to generate client ID.");
        }
    }

    private String loadClientId() {
        return (String) clientStorage.get("PGW_SDK_CLIENT_ID", "");
    }

    // Prefers the client ID set in the SDK params, falls back to the stored one.
    public final String getClientId() {
        // Reads the singleton, not the instance that owns this manager, and calls getInstance up
        // to three times.
        if (PGWSDKImpl.getInstance().getPGWSDKParams().getClientId() != null && !StringUtils.isEmpty(PGWSDKImpl.getInstance().getPGWSDKParams().getClientId())){
            return PGWSDKImpl.getInstance().getPGWSDKParams().getClientId();
        }
        return this.loadClientId();
    }

    public static boolean checkRequest(Object request, APIResponseCallback callback) {
        // The checks run in a fixed order and stop at the first failure: callback, fallback
        // instance, context, request, then network. A null callback can only be logged, because
        // there is nothing to send onFailure to.
        if (callback == null) {
            Logger.log(LOG_TAG, "Callback unimplemented. Please implement callback.");
            return false;
        }

        // For example, once getInstance has built its no-context default, every call fails here
        // with the reinitialize message.
        if (PGWSDKImpl.getInstance().onNullInstance()) {
            callback.onFailure(new Throwable("PGWSDK on null instance. Please reinitialize PGWSDK."));
            return false;
        }

        if (PGWSDKImpl.getInstance().getPGWSDKParams().getContext() == null) {
            callback.onFailure(new Throwable("Context cannot be null or empty. Please set the context."));
            return false;
        }

        if (request == null) {
            callback.onFailure(new Throwable("Request object cannot be null. Please set create request object."));
            return false;
        }

        if (!isNetworkAvailable()) {
            callback.onFailure(new Throwable("Failed to connect to server."));
            return false;
        } else {
            return true;
        }
    }

    private static boolean isNetworkAvailable() {
        try{
            // Any exception, such as one raised when the context has been garbage collected, makes
            // this report that no network is available.
            ConnectivityManager connectivityManager = (ConnectivityManager) PGWSDKImpl.getInstance().getPGWSDKParams().getContext().get().getSystemService(Context.CONNECTIVITY_SERVICE);
            // Requires an active network that is both available and connected.
            return connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager.getActiveNetworkInfo().isConnected();
        } catch (Exception e){
            Logger.logError(e.getMessage());
            return false;
        }
    }

    private SessionManager() {

    }
}
