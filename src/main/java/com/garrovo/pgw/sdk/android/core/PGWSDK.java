/*
 * Declares the SDK's entry points: accessors for the client ID and configuration, and one
 * asynchronous call per gateway operation. Each call takes a request model and an
 * APIResponseCallback typed with the matching response, so results come back through the callback
 * rather than as a return value.
 */
package com.garrovo.pgw.sdk.android.core;

import com.garrovo.pgw.sdk.android.callback.APIResponseCallback;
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
import com.garrovo.pgw.sdk.android.model.core.PGWSDKParams;

public interface PGWSDK {
    /**
     * PGWSDKImpl returns the client ID from the parameters when one is set, otherwise the one kept
     * in client storage.
     */
    String getClientId();

    PGWSDKParams getPGWSDKParams();

    /**
     * True in PGWSDKImpl when getInstance has built its fallback production instance with no
     * context; checkRequest then rejects every call.
     */
    boolean onNullInstance();

    /**
     * In PGWSDKImpl each of these calls must first pass SessionManager.checkRequest. If it fails,
     * the callback gets onFailure, or with a null callback only a log line is written, and no
     * request is sent.
     */
    void systemInitialization(SystemInitializationRequest request, APIResponseCallback<SystemInitializationResponse> callback);

    void paymentOption(PaymentOptionRequest request, APIResponseCallback<PaymentOptionResponse> callback);

    void paymentOptionDetail(PaymentOptionDetailRequest request, APIResponseCallback<PaymentOptionDetailResponse> callback);

    void paymentNotification(PaymentNotificationRequest request, APIResponseCallback<PaymentNotificationResponse> callback);

    /**
     * Uses the transaction-result request and response types.
     */
    void proceedTransaction(TransactionResultRequest request, APIResponseCallback<TransactionResultResponse> callback);

    void transactionStatus(TransactionStatusRequest request, APIResponseCallback<TransactionStatusResponse> callback);

    void cardTokenInfo(CardTokenInfoRequest request, APIResponseCallback<CardTokenInfoResponse> callback);

    void exchangeRate(ExchangeRateRequest request, APIResponseCallback<ExchangeRateResponse> callback);

    void cancelTransaction(CancelTransactionRequest request, APIResponseCallback<CancelTransactionResponse> callback);

    void userPreference(UserPreferenceRequest request, APIResponseCallback<UserPreferenceResponse> callback);
}
