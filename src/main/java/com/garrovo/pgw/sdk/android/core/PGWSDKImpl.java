/*
 * Implements the SDK as a process-wide singleton that validates its configuration, keeps a copy of
 * it and forwards each gateway call to an ApiClient. initialize always replaces the instance with
 * one built from the given parameters. getInstance builds one lazily, from the last parameters
 * passed to initialize or, if there were none, from a production default with no context. Every
 * operation first goes through SessionManager.checkRequest, which itself reads the singleton, so
 * the instance must exist and hold usable parameters before a call is forwarded.
 */
package com.garrovo.pgw.sdk.android.core;

import com.garrovo.pgw.sdk.android.util.Logger;
import com.garrovo.pgw.sdk.android.util.SessionManager;
import com.garrovo.pgw.sdk.android.callback.APIResponseCallback;
import com.garrovo.pgw.sdk.android.core.api.ApiClient;
import com.garrovo.pgw.sdk.android.core.api.ApiFactory;
import com.garrovo.pgw.sdk.android.enums.APIEnvironment;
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

public final class PGWSDKImpl implements PGWSDK {
    private static final String LOG_TAG = "com.garrovo.pgw.sdk.android.core.b";

    /**
     * Volatile so that the double-checked locking in getInstance sees a fully built instance.
     */
    private static volatile PGWSDK instance = null;
    /**
     * The last parameters passed to initialize, reused when getInstance has to build an instance.
     */
    private static PGWSDKParams sdkParams = null;
    /**
     * Every constructor run clears it, and it is set back to true only after getInstance builds
     * its fallback, so onNullInstance reports true only in that case.
     */
    private static boolean nullInstance = true; //indicate instance is created from null

    /**
     * A copy made by SessionManager.copyParams, so setters called later on the caller's object do
     * not reach this instance.
     */
    private PGWSDKParams params;
    private SessionManager sessionManager;
    private ApiClient apiClient;

    public static PGWSDK getInstance() {
        // The first check skips locking once an instance exists; the second, inside the lock,
        // stops two threads from both building one.
        if (instance == null) {
            synchronized (PGWSDKImpl.class) {
                if (instance == null) {
                    if (sdkParams != null) {
                        initialize(sdkParams);
                    } else {
                        // No params were set: fall back to a production instance without context
                        PGWSDKParams params = new PGWSDKParams(null, APIEnvironment.Production);
                        params.setLog(true);
                        initialize(params);
                        // Set after initialize because the constructor clears the flag; this order
                        // is what marks the fallback instance.
                        nullInstance = true;
                    }
                }
            }
        }

        return instance;
    }

    /**
     * Stores the parameters before constructing, so if the constructor throws, a later getInstance
     * retries with them; a new instance replaces any earlier one.
     */
    public static void initialize(PGWSDKParams params) {
        sdkParams = params;
        instance = new PGWSDKImpl(params);
    }

    private PGWSDKImpl() {
    }

    private PGWSDKImpl(PGWSDKParams params) {
        if (sessionManager == null) {
            // Created before validation, so a SessionManager exists even when params is null and
            // validateParams is about to throw.
            sessionManager = new SessionManager(params != null ? params.getContext() : null);
        }

        // Cleared before validation, so any constructor run resets the flag even if it later
        // throws.
        nullInstance = false;
        if (SessionManager.validateParams(params)) {
            // The copy becomes this instance's configuration; the ApiClient below takes its
            // context from the original params and its environment from the copy.
            this.params = SessionManager.copyParams(params);
            this.apiClient = new ApiClient(ApiFactory.create(params.getContext().get(), this.params.getAPIEnvironment()));

            // Logger.enabled is static, so the most recently constructed instance decides logging
            // for the whole SDK.
            Logger.enabled = this.params.isLog();
            // Runs after sessionManager exists, so a client ID is generated and stored the first
            // time one is missing.
            this.sessionManager.ensureClientId();
        }
    }

    @Override
    public String getClientId() {
        return this.sessionManager.getClientId();
    }

    @Override
    public PGWSDKParams getPGWSDKParams() {
        return this.params;
    }

    @Override
    public boolean onNullInstance() {
        return nullInstance;
    }

    @Override
    public void systemInitialization(SystemInitializationRequest request, APIResponseCallback<SystemInitializationResponse> callback) {
        // Every operation below follows this pattern: when checkRequest fails, the callback has
        // already been told (or the failure only logged if the callback is null) and apiClient is
        // not called.
        if (SessionManager.checkRequest(request, callback)) {
            this.apiClient.systemInitialization(request, callback);
        }
    }

    @Override
    public void paymentOption(PaymentOptionRequest request, APIResponseCallback<PaymentOptionResponse> callback) {
        if (SessionManager.checkRequest(request, callback)) {
            this.apiClient.paymentOption(request, callback);
        }
    }

    @Override
    public void paymentOptionDetail(PaymentOptionDetailRequest request, APIResponseCallback<PaymentOptionDetailResponse> callback) {
        if (SessionManager.checkRequest(request, callback)) {
            this.apiClient.paymentOptionDetail(request, callback);
        }
    }

    @Override
    public void paymentNotification(PaymentNotificationRequest request, APIResponseCallback<PaymentNotificationResponse> callback) {
        if (SessionManager.checkRequest(request, callback)) {
            this.apiClient.paymentNotification(request, callback);
        }
    }

    @Override
    public void proceedTransaction(TransactionResultRequest request, APIResponseCallback<TransactionResultResponse> callback) {
        if (SessionManager.checkRequest(request, callback)) {
            this.apiClient.proceedTransaction(request, callback);
        }
    }

    @Override
    public void transactionStatus(TransactionStatusRequest request, APIResponseCallback<TransactionStatusResponse> callback) {
        if (SessionManager.checkRequest(request, callback)) {
            this.apiClient.transactionStatus(request, callback);
        }
    }

    @Override
    public void cardTokenInfo(CardTokenInfoRequest request, APIResponseCallback<CardTokenInfoResponse> callback) {
        if (SessionManager.checkRequest(request, callback)) {
            this.apiClient.cardTokenInfo(request, callback);
        }
    }

    @Override
    public void exchangeRate(ExchangeRateRequest request, APIResponseCallback<ExchangeRateResponse> callback) {
        if (SessionManager.checkRequest(request, callback)) {
            this.apiClient.exchangeRate(request, callback);
        }
    }

    @Override
    public void cancelTransaction(CancelTransactionRequest request, APIResponseCallback<CancelTransactionResponse> callback) {
        if (SessionManager.checkRequest(request, callback)) {
            this.apiClient.cancelTransaction(request, callback);
        }
    }

    @Override
    public void userPreference(UserPreferenceRequest request, APIResponseCallback<UserPreferenceResponse> callback) {
        if (SessionManager.checkRequest(request, callback)) {
            this.apiClient.userPreference(request, callback);
        }
    }
}
