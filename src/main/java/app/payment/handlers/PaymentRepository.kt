/*
 * Wraps the payment and reward network calls, each suspend method calling one ApiService endpoint
 * and publishing its outcome on a SingleLiveEvent field that callers observe. Some endpoints
 * return an encoded data string, which is decoded with AppUtils.decodeData and then parsed with
 * Gson through a TypeToken. Order, JWT and reward failures go to rewardMessage, while payment
 * token and inquiry failures go to errorMessage and also drive the activity's progress indicator.
 * The code enforces no order between the calls, so callers must sequence them.
 */
package app.payment.handlers

import app.common.SingleLiveEvent
import app.core.base.selectable.BaseResponse
import app.core.base.selectable.BaseResponseDataModel
import app.core.base.ToolbarActivity
import app.core.util.AppUtils
import app.core.util.RedeemOrderRequestTypeToken
import app.core.util.EncryptionDecodeJWTModelTypeToken
import app.encrypt.model.EncryptionDecodeJWTModel
import app.encrypt.model.OrderPaymentModel
import app.encrypt.model.RedeemOrderRequest
import app.network.api.ApiProvider
import app.network.api.ApiService
import com.google.gson.Gson
import retrofit2.Response
import timber.log.Timber
import java.net.SocketTimeoutException
import java.io.IOException

class PaymentRepository {

    /**
     * Every request in this class goes through this short-timeout service.
     */
    private val api:ApiService = ApiProvider.getShortTimeoutApi()
    private val backupApi:ApiService = ApiProvider.getLongTimeoutApi()
    /**
     * Receives the OrderPaymentModel parsed from the order body, or null when that body has no
     * data.
     */
    val orderLiveData = SingleLiveEvent<OrderPaymentModel>()
    val orderResponse = SingleLiveEvent<BaseResponseDataModel>()
    val jwtLiveData = SingleLiveEvent<EncryptionDecodeJWTModel>()
    val redeemLiveData = SingleLiveEvent<RedeemOrderRequest>()
    val confirmRewardLiveData = SingleLiveEvent<BaseResponseDataModel>()
    val getDataResp = SingleLiveEvent<Any>()
    val generateJwtMessage = SingleLiveEvent<String>()
    val rewardStatusMessage = SingleLiveEvent<String>()
    val paymentTokenMessage = SingleLiveEvent<String>()
    val rewardInfo = SingleLiveEvent<BaseResponse>()
    val paymentTokenLiveData = SingleLiveEvent<BaseResponseDataModel>()
    val inQueryAndActiveResponse = SingleLiveEvent<BaseResponseDataModel>()
    val rewardMessage = SingleLiveEvent<String>()
    val redeemResponse = SingleLiveEvent<BaseResponse>()
    val rewardResponse = SingleLiveEvent<BaseResponseDataModel>()
    val errorMessage = SingleLiveEvent<String>()

    /**
     * On a 2xx response this posts the parsed model before the raw body. A non-2xx response posts
     * nothing, and exceptions go to rewardMessage.
     */
    suspend fun getOrder(orderId: String) {

        try {
            val resp = api.getOrderData(orderId)

            if (resp.isSuccessful) {
                val data = resp.body()?.data
                orderLiveData.value = data?.let {
                    AppUtils.parseOrderPayment(it)
                }

                orderResponse.value = resp.body()
            }
        } catch (err: Exception) {
            rewardMessage.value = err.message
        }
    }

    /**
     * The response data is decoded and parsed into EncryptionDecodeJWTModel. Null data posts null,
     * and a non-2xx response posts nothing.
     */
    suspend fun getGenerateJwt(payload: String) {
        Timber.d("getGenerateJwt -> $payload")
        try {
            val resp = api.generateJwt2C2P(payload)

            if (resp.isSuccessful) {
                val data = resp.body()?.data
                val dataDecrypted = data?.let {
                    Gson().fromJson<EncryptionDecodeJWTModel>(
                        AppUtils.decodeData(it),
                        EncryptionDecodeJWTModelTypeToken().type
                    )
                }

                jwtLiveData.value = dataDecrypted
            }
        } catch (err: Exception) {
            rewardMessage.value = err.message
        }
    }


    /**
     * Both the 2xx status and the body's isSuccess flag must hold before the data is parsed.
     */
    suspend fun getCreateOrderPaymentReward(orderId: String) {

        try {
            val resp = api.createRewardPaymentOrder(orderId)

            // A successful response without a body fails here and ends up in the catch block
            if (resp.isSuccessful && resp.body()?.isSuccess!!) {
                resp.body()?.data?.let {
                    // The trailing let runs even when data is null, so redeemLiveData can receive
                    // null.
                    Gson().fromJson<RedeemOrderRequest>(
                        AppUtils.decodeData(it),
                        RedeemOrderRequestTypeToken().type
                    )
                }.let { data: RedeemOrderRequest? ->
                    redeemLiveData.value = data
                }

            } else {
                // This covers both a non-2xx status and an isSuccess value of false.
                rewardMessage.value = resp.body()?.errMsg
            }
        } catch (err: Exception) {
            rewardMessage.value = err.message
        }

    }

    /**
     * On a 2xx response the body is always posted to confirmRewardLiveData. When isSuccess is
     * false, control falls through so that rewardMessage also gets errMsg.
     */
    suspend fun getConfirmOrderPaymentReward(orderId: String) {

        try {
            val resp = api.confirmRewardPaymentOrder(orderId)

            if (resp.isSuccessful) {
                if (resp.body()?.isSuccess!!) {
                    confirmRewardLiveData.value = resp.body()
                    return
                }
                confirmRewardLiveData.value = resp.body()
            }

            // This is reached only when the body is not marked successful. For a non-2xx response
            // Retrofit's body() is null, so errMsg is null.
            rewardMessage.value = resp.body()?.errMsg
        } catch (err: Exception) {
            rewardMessage.value = err.message
        }

    }

    /**
     * The encoded payload is written to the debug log before the request.
     */
    suspend fun setPaymentToken(activity: ToolbarActivity, payload: String) {
        Timber.d("setPaymentToken -> $payload")
        // The progress indicator is shown before the request and hidden once it completes or fails with an I/O error.
        activity.showProgress(true)
        try {
            val resp:Response<BaseResponseDataModel> = api.getPaymentToken(payload)

            if(resp.isSuccessful){
                paymentTokenLiveData.value = resp.body()
                activity.showProgress(false)
            }else{
                // raw().message is the HTTP status reason phrase from the OkHttp response, not an
                // error taken from the body.
                errorMessage.value = resp.raw().message
                activity.showProgress(false)
            }
        }catch (err: IOException){
            errorMessage.value = err.message
            activity.showProgress(false)
        }
    }

    /**
     * This follows the same flow as setPaymentToken, but posts to inQueryAndActiveResponse.
     */
    suspend fun setInQueryAndActive(activity: ToolbarActivity,payload: String) {
        activity.showProgress(true)
        try {
            val resp:Response<BaseResponseDataModel> = api.inquireAndActivate(payload)

            if(resp.isSuccessful){
                inQueryAndActiveResponse.value = resp.body()
                activity.showProgress(false)
            }else{
                errorMessage.value = resp.raw().message
                activity.showProgress(false)
            }

        } catch (err: IOException){
            // I/O errors go to errorMessage, while the reward methods report theirs on
            // rewardMessage.
            errorMessage.value = err.message
            activity.showProgress(false)
        }
    }

}
