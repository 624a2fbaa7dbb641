/*
 * Creates one Retrofit ApiService for the eKYC host when the class is first initialized, using
 * 60-second connect and read timeouts and an interceptor that forces a JSON Content-Type header.
 * The base URL comes from baseUrl(), which prefers an ekyc_url entry in a class-path properties
 * file and otherwise uses DEFAULT_URL. There is no lazy step, so the host is fixed for the life of
 * the class.
 */
package app.network.api;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class EkycApiProvider {
    public static final EkycApiProvider instance = new EkycApiProvider();
    /**
     * Assigned once in the static block; if that block throws, class initialization fails and
     * later uses of the class raise NoClassDefFoundError.
     */
    public static final ApiService ekycApi;
    /**
     * A compile-time constant, so it is available to baseUrl() while the static block is still
     * running.
     */
    public static final String DEFAULT_URL = "https://ekyc.brainergy.io/api/";

    static {
        // Configured but never added to a client
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        HttpLoggingInterceptor.Level logLevel = HttpLoggingInterceptor.Level.BODY;
        loggingInterceptor.level(logLevel);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    // Adds a JSON Content-Type header to every request
                    @Override
                    public Response intercept(Interceptor.Chain chain) throws IOException {
                        Request originRequest = chain.request();
                        Request.Builder builder = originRequest.newBuilder();
                        // Replaces any Content-Type the caller set; the next line keeps the
                        // original method and body unchanged.
                        builder.header("Content-Type", "application/json");
                        builder.method(originRequest.method(), originRequest.body());
                        return chain.proceed(builder.build());
                    }
                });
        // baseUrl() runs here, during class initialization, so the properties file is read only
        // once.
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(baseUrl());
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        ekycApi = retrofitBuilder
                .client(clientBuilder.build())
                .build().create(ApiService.class);
    }

    /**
     * The eKYC host: the setting "ekyc_url" of ekyc.properties on the class path when a build
     * carries one, otherwise the service's own address.
     */
    static String baseUrl() {
        // getResourceAsStream returns null when the file is absent; try-with-resources closes the
        // stream on every path.
        try (InputStream in = EkycApiProvider.class.getResourceAsStream("/ekyc.properties")) {
            if (in != null) {
                Properties settings = new Properties();
                settings.load(in);
                // A file that exists but lacks ekyc_url still yields DEFAULT_URL.
                return settings.getProperty("ekyc_url", DEFAULT_URL);
            }
        } catch (IOException e) {
            // The service's own address is used.
        }
        // Reached when the file is missing or when reading or closing it threw an IOException.
        return DEFAULT_URL;
    }
}
