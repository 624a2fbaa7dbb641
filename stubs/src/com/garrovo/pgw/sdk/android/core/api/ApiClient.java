// Stand-in for the payment gateway SDK (com.garrovo.pgw.sdk.android, not served here). The SDK's calls
// are answered locally, by the gateway stand-in of the backend stand-in on this machine (stubs/server),
// never by a remote gateway; a transaction is unpaid (declined) unless a test sets the answer for it.
package com.garrovo.pgw.sdk.android.core.api;

import android.os.Handler;
import android.os.Looper;

import com.garrovo.pgw.sdk.android.callback.APIResponseCallback;
import com.garrovo.pgw.sdk.android.core.api.retrofit.converter.JsonParser;
import com.garrovo.pgw.sdk.android.model.api.CancelTransactionRequest;
import com.garrovo.pgw.sdk.android.model.api.CancelTransactionResponse;
import com.garrovo.pgw.sdk.android.model.api.CardTokenInfoRequest;
import com.garrovo.pgw.sdk.android.model.api.CardTokenInfoResponse;
import com.garrovo.pgw.sdk.android.model.api.ExchangeRateRequest;
import com.garrovo.pgw.sdk.android.model.api.ExchangeRateResponse;
import com.garrovo.pgw.sdk.android.model.api.PaymentNotificationRequest;
import com.garrovo.pgw.sdk.android.model.api.PaymentNotificationResponse;
import com.garrovo.pgw.sdk.android.model.api.PaymentOptionDetailRequest;
import com.garrovo.pgw.sdk.android.model.api.PaymentOptionDetailResponse;
import com.garrovo.pgw.sdk.android.model.api.PaymentOptionRequest;
import com.garrovo.pgw.sdk.android.model.api.PaymentOptionResponse;
import com.garrovo.pgw.sdk.android.model.api.SystemInitializationRequest;
import com.garrovo.pgw.sdk.android.model.api.SystemInitializationResponse;
import com.garrovo.pgw.sdk.android.model.api.TransactionResultRequest;
import com.garrovo.pgw.sdk.android.model.api.TransactionResultResponse;
import com.garrovo.pgw.sdk.android.model.api.TransactionStatusRequest;
import com.garrovo.pgw.sdk.android.model.api.TransactionStatusResponse;
import com.garrovo.pgw.sdk.android.model.api.UserPreferenceRequest;
import com.garrovo.pgw.sdk.android.model.api.UserPreferenceResponse;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends the SDK's requests to the gateway stand-in as JSON (POST <base>transaction/result and
 * <base>transaction/status) and reports each answer or failure on the main thread. The requests the
 * app never makes are not served: they fail at once.
 */
public final class ApiClient {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final String NOT_SERVED = "Not served by the payment gateway stand-in.";

    private final ApiFactory api;
    private final Handler main = new Handler(Looper.getMainLooper());

    public ApiClient(ApiFactory api) {
        this.api = api;
    }

    public void proceedTransaction(TransactionResultRequest request, APIResponseCallback<TransactionResultResponse> callback) {
        send("transaction/result", request, new TransactionResultResponse(), callback);
    }

    public void transactionStatus(TransactionStatusRequest request, APIResponseCallback<TransactionStatusResponse> callback) {
        send("transaction/status", request, new TransactionStatusResponse(), callback);
    }

    public void systemInitialization(SystemInitializationRequest request, APIResponseCallback<SystemInitializationResponse> callback) {
        callback.onFailure(new Throwable(NOT_SERVED));
    }

    public void paymentOption(PaymentOptionRequest request, APIResponseCallback<PaymentOptionResponse> callback) {
        callback.onFailure(new Throwable(NOT_SERVED));
    }

    public void paymentOptionDetail(PaymentOptionDetailRequest request, APIResponseCallback<PaymentOptionDetailResponse> callback) {
        callback.onFailure(new Throwable(NOT_SERVED));
    }

    public void paymentNotification(PaymentNotificationRequest request, APIResponseCallback<PaymentNotificationResponse> callback) {
        callback.onFailure(new Throwable(NOT_SERVED));
    }

    public void cardTokenInfo(CardTokenInfoRequest request, APIResponseCallback<CardTokenInfoResponse> callback) {
        callback.onFailure(new Throwable(NOT_SERVED));
    }

    public void exchangeRate(ExchangeRateRequest request, APIResponseCallback<ExchangeRateResponse> callback) {
        callback.onFailure(new Throwable(NOT_SERVED));
    }

    public void cancelTransaction(CancelTransactionRequest request, APIResponseCallback<CancelTransactionResponse> callback) {
        callback.onFailure(new Throwable(NOT_SERVED));
    }

    public void userPreference(UserPreferenceRequest request, APIResponseCallback<UserPreferenceResponse> callback) {
        callback.onFailure(new Throwable(NOT_SERVED));
    }

    private <T> void send(String path, JsonParser request, JsonParser parser, APIResponseCallback<T> callback) {
        if (api.baseUrl == null) {
            callback.onFailure(new Throwable("Failed to connect to server."));
            return;
        }
        String body = request.toJson();
        Request httpRequest = new Request.Builder()
                .url(api.baseUrl.resolve(path))
                .post(RequestBody.create(body, JSON))
                .build();
        api.http.newCall(httpRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onFailure(new Throwable("Failed to connect to server.", e)));
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("Gateway answered HTTP " + response.code());
                    }
                    T result = (T) parser.parseJson(response.body().string());
                    main.post(() -> callback.onResponse(result));
                } catch (Exception e) {
                    main.post(() -> callback.onFailure(e));
                } finally {
                    response.close();
                }
            }
        });
    }
}
