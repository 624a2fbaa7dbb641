/*
 * Calls renewal and payment-callback endpoints and publishes each response body to its own event
 * holder. Four methods take a BaseActivity and bracket the call with its progress indicator: they
 * show it, call the API, then hide it on HTTP failure, on exception or when emitting a non-null
 * body. On HTTP failure, errorMessage receives the raw response status message; on an exception,
 * it receives the exception message. getRenewStatus does not use the activity or any progress
 * indicator. String requests are sent as bodies built with toRequestBody and no media type.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import app.common.SingleLiveEvent
import app.core.base.BaseActivity
import app.core.base.selectable.BaseResponseDataModel
import app.model.RenewBypassLoginResponse
import app.model.ResponseCheckCallBack2C2PModel
import app.network.api.ApiProvider
import app.network.api.ApiService
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class RenewRepository {

    /**
     * A single short-timeout API instance serves all five methods.
     */
    private val apiService: ApiService = ApiProvider.getShortTimeoutApi()



    /**
     * Fed by getRenewCheckFlagExpired.
     */
    val checkFlagLiveData = SingleLiveEvent<BaseResponseDataModel>()
    /**
     * Fed by getRenewGetDataOrderExpire.
     */
    val dataOrderLiveData = SingleLiveEvent<BaseResponseDataModel>()
    val activeMemberLiveData = SingleLiveEvent<BaseResponseDataModel>()
    /**
     * Fed by getRenewActiveMemberExpire.
     */
    val activeMemberExpireLiveData = SingleLiveEvent<BaseResponseDataModel>()
    /**
     * Fed by postRenewBypassLogin.
     */
    val bypassLoginLiveData = SingleLiveEvent<RenewBypassLoginResponse>()
    /**
     * Fed by getRenewStatus, and may receive null.
     */
    val renewStatusLiveData = SingleLiveEvent<ResponseCheckCallBack2C2PModel>()
    /**
     * Shared by all five methods, so a later failure replaces an earlier message.
     */
    val errorMessage = MutableLiveData<String>()



    suspend fun getRenewActiveMemberExpire(baseActivity: BaseActivity, token: String) {


        try {
            // Shown before the request, so the indicator covers the whole network wait.
            baseActivity.showProgress(true)

            val result = apiService.activeMemberExpire(token)
            if (result.isSuccessful) {

                // Progress is hidden only inside let, so a successful response with a null body
                // leaves the indicator shown and emits nothing.
                result.body()?.let { baseResponseDataModel ->
                    baseActivity.showProgress(false)
                    activeMemberExpireLiveData.value = baseResponseDataModel
                }

            } else {

                // This uses the HTTP status message of the underlying OkHttp response, not the
                // error body.
                errorMessage.value = result.raw().message
                baseActivity.showProgress(false)
            }

        } catch (e: Exception) {

            // May post null when the exception carries no message.
            errorMessage.value = e.message
            baseActivity.showProgress(false)
        }

    }


    /**
     * Same progress and error flow as getRenewActiveMemberExpire, using the expiry flag endpoint.
     */
    suspend fun getRenewCheckFlagExpired(baseActivity: BaseActivity, token: String) {

        try {
            baseActivity.showProgress(true)
            val result = apiService.checkFlagExpire(token)
            if (result.isSuccessful) {
                result.body()?.let { baseResponseDataModel ->
                    baseActivity.showProgress(false)
                    checkFlagLiveData.value = baseResponseDataModel
                }
            } else {

                errorMessage.value = result.raw().message
                baseActivity.showProgress(false)
            }


        } catch (e: Exception) {
            errorMessage.value = e.message
            baseActivity.showProgress(false)
        }


    }



    /**
     * Same flow again; the order data body is published unchanged.
     */
    suspend fun getRenewGetDataOrderExpire(baseActivity: BaseActivity, token: String) {


        try {

            baseActivity.showProgress(true)

            val result = apiService.getExpiryOrderData(token)

            if (result.isSuccessful) {
                result.body()?.let { baseResponseDataModel ->
                    baseActivity.showProgress(false)
                    dataOrderLiveData.value = baseResponseDataModel
                }
            } else {
                errorMessage.value = result.raw().message
                baseActivity.showProgress(false)
            }


        } catch (e: Exception) {

            errorMessage.value = e.message
            baseActivity.showProgress(false)

        }
    }


    suspend fun postRenewBypassLogin(baseActivity: BaseActivity, request: String) {

        try {
            baseActivity.showProgress(true)
            // Because no media type is given, the body is sent without a Content-Type.
            val requestBody: RequestBody = request.toRequestBody()

            val result = apiService.byPassLogin(requestBody)
            if (result.isSuccessful) {
                result.body()?.let { baseResponseDataModel ->
                    baseActivity.showProgress(false)
                    bypassLoginLiveData.value = baseResponseDataModel
                }
            } else {
                errorMessage.value = result.raw().message
                baseActivity.showProgress(false)
            }
        } catch (e: Exception) {
            errorMessage.value = e.message
            baseActivity.showProgress(false)
        }
    }


    /**
     * Unlike the other methods, this one shows no progress, so the caller must handle any loading
     * state.
     */
    suspend fun getRenewStatus(request: String) {

        try {

            val requestBody: RequestBody = request.toRequestBody()
            val result = apiService.checkCallback2C2P(requestBody)
            if (result.isSuccessful) {
                // The body is emitted even when it is null, unlike the other methods, which skip a
                // null body.
                renewStatusLiveData.value = result.body()
            } else {
                errorMessage.value = result.raw().message
            }

        } catch (e: Exception) {
            errorMessage.value = e.message
        }

    }
}
