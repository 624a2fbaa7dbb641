// Stand-in for the payment gateway SDK (com.garrovo.pgw.sdk.android, not served here). The SDK's calls
// are answered locally, by the gateway stand-in of the backend stand-in on this machine (stubs/server),
// never by a remote gateway; a transaction is unpaid (declined) unless a test sets the answer for it.
package com.garrovo.pgw.sdk.android.core.api;

import android.content.Context;

import com.garrovo.pgw.sdk.android.enums.APIEnvironment;

import java.io.InputStream;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * The gateway's address and HTTP client for an environment. The address is the setting
 * "<environment>_url" (e.g. production_url) of pgw-sdk.properties on the class path, which points
 * at the gateway stand-in on this machine; with no such setting the base URL is null and ApiClient
 * sends nothing.
 */
public final class ApiFactory {
    private static final String SETTINGS = "/pgw-sdk.properties";

    final HttpUrl baseUrl;
    final OkHttpClient http;

    private ApiFactory(HttpUrl baseUrl) {
        this.baseUrl = baseUrl;
        this.http = new OkHttpClient.Builder().callTimeout(30, TimeUnit.SECONDS).build();
    }

    /** The context is not used and may be null. */
    public static ApiFactory create(Context context, APIEnvironment environment) {
        Properties settings = new Properties();
        try (InputStream in = ApiFactory.class.getResourceAsStream(SETTINGS)) {
            if (in != null) {
                settings.load(in);
            }
        } catch (Exception ignored) {
            // no settings: no gateway address
        }
        String url = environment == null ? null : settings.getProperty(environment.name().toLowerCase() + "_url");
        return new ApiFactory(url == null ? null : HttpUrl.parse(url));
    }
}
