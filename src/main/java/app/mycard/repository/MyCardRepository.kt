/*
 * Requests card details through a short-timeout API, decrypts the returned data and parses it with
 * Gson, then reports the outcome through three observable holders. A successful result goes to
 * cardDetail. Error code 111 sets errorMessage. Any other failure, including a thrown exception,
 * sets message. Callers run getMyaCardDetail from a coroutine and observe these fields.
 */
package app.mycard.repository

import app.common.SingleLiveEvent
import app.core.util.AppUtils
import app.core.util.DecryptionMGenCardDetailModelTypeToken
import app.encrypt.model.DecryptionMGenCardDetailModel
import app.network.api.ApiProvider
import com.google.gson.Gson
import androidx.lifecycle.MutableLiveData

class MyCardRepository {
    private val api = ApiProvider.getShortTimeoutApi()

    val cardDetail = SingleLiveEvent<DecryptionMGenCardDetailModel>()

    init {
        // An extra event instance is created here and never kept
        SingleLiveEvent<Any>()
    }

    val errorMessage = MutableLiveData<String>()
    val message = SingleLiveEvent<String>()

    suspend fun getMyaCardDetail(request: String) {
        try {
            val response = api.getMyCardDetail(request)
            // A non-successful HTTP response returns without setting any holder, so observers see
            // nothing.
            if (!response.isSuccessful) return
            response.body()?.let { baseResponseModel ->
                if (baseResponseModel.isSuccess) cardDetail.setValue(baseResponseModel.data?.let {
                    // If data is null, cardDetail is still set, with a null value.
                    Gson().fromJson<DecryptionMGenCardDetailModel>(AppUtils.decrypt(it), DecryptionMGenCardDetailModelTypeToken().type)
                })
                else if (baseResponseModel.errCode == 111) errorMessage.setValue(
                    baseResponseModel.errMsg
                )
                else message.setValue(response.body()?.errMsg)
            }
        } catch (e: Exception) {
            // Network, decryption and JSON parsing failures all end here.
            message.setValue(e.message)
        }
    }

}
