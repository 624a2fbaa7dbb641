/*
 * Builds two Retrofit clients for the same ApiService interface, one with 60-second and one with
 * 120-second connect and read timeouts, against the base URL held by AppConfig. Both getters are
 * static and synchronized on the class, and whichever is called first runs build(), which creates
 * both services at once. Because of this, the base URL is read only when the first service is
 * requested, not when the class loads. Each client adds an interceptor that forces a JSON
 * Content-Type header on every request.
 */
package app.network.api;

import app.common.AppConfig;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiProvider {
    /**
     * All state is static, so this instance holds none of its own.
     */
    public static final ApiProvider instance = new ApiProvider();
    /**
     * Stays null until build() runs; it is read and written only under the class lock that the
     * synchronized getters hold.
     */
    private static ApiService shortTimeoutApi;
    private static ApiService longTimeoutApi;

    /** The 60-second service, built on first use so that it takes the base URL the splash has set. */
    public static synchronized ApiService getShortTimeoutApi() {
        // The null check runs under the class lock, so concurrent first callers trigger only one
        // build.
        if (shortTimeoutApi == null) {
            build();
        }
        return shortTimeoutApi;
    }

    /** The 120-second service, built with the short one. */
    public static synchronized ApiService getLongTimeoutApi() {
        if (longTimeoutApi == null) {
            build();
        }
        return longTimeoutApi;
    }

    /**
     * Called only from the synchronized getters, so it runs under the class lock. It assigns both
     * fields, so after the first call the other getter finds its own field already set.
     */
    private static void build() {
        /*
         * API 60
         * */
        // Configured but never added to a client
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        HttpLoggingInterceptor.Level logLevel = HttpLoggingInterceptor.Level.BODY;
        loggingInterceptor.level(logLevel);
        // Both 60-second timeouts are applied to this builder.
        OkHttpClient.Builder httpClient =
                new OkHttpClient.Builder()
                        .connectTimeout(60L, TimeUnit.SECONDS)
                        .readTimeout(60L, TimeUnit.SECONDS)
                        .addInterceptor(new Interceptor() {
                            // Adds a JSON Content-Type header to every request
                            @Override
                            public Response intercept(Interceptor.Chain chain) throws IOException {
                                Request originRequest = chain.request();
                                Request.Builder builder = originRequest.newBuilder();
                                // header() replaces any Content-Type value the caller set instead
                                // of adding a second one.
                                builder.header("Content-Type", "application/json");
                                // Re-applies the original method and body so that only the header
                                // differs from the incoming request.
                                builder.method(originRequest.method(), originRequest.body());
                                return chain.proceed(builder.build());
                            }
                        });
        // Retrofit rejects a base URL whose path does not end in a slash, so a change to
        // AppConfig's value can fail here.
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(AppConfig.INSTANCE.getApiMainBase());
        // The Gson converter parses responses into the model types the interface declares.
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        // Assigned before the long service is built; if a later step throws, this field stays set
        // while the long one stays null, and the next getLongTimeoutApi call rebuilds both.
        shortTimeoutApi = retrofitBuilder
                .client(httpClient.build())
                .build()
                .create(ApiService.class);

        /*
        * API 2 นาที
        * */
        OkHttpClient.Builder longHttpClient =
                new OkHttpClient.Builder()
                        .connectTimeout(120L, TimeUnit.SECONDS)
                        .readTimeout(120L, TimeUnit.SECONDS);
        // Same header rewrite as the 60-second client.
        longHttpClient.addInterceptor(new Interceptor() {
            // Adds a JSON Content-Type header to every request
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request originRequest = chain.request();
                Request.Builder builder = originRequest.newBuilder();
                builder.header("Content-Type", "application/json");
                builder.method(originRequest.method(), originRequest.body());
                return chain.proceed(builder.build());
            }
        });

        // Reads the base URL a second time, so both services use the value AppConfig held when
        // build() ran.
        Retrofit.Builder longRetrofitBuilder = new Retrofit.Builder()
                .baseUrl(AppConfig.INSTANCE.getApiMainBase());
        longRetrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        longTimeoutApi = longRetrofitBuilder
                .client(longHttpClient.build())
                .build()
                .create(ApiService.class);
    }

}
