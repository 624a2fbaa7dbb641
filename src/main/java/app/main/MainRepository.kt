/*
 * Logs in with a token through the short-timeout API and, only when the HTTP response succeeds,
 * publishes its body through tokenData; any exception is swallowed without any notification.
 */
package app.main

import app.common.SingleLiveEvent
import app.core.base.selectable.BaseResponseDataModel
import app.network.api.ApiProvider

class MainRepository {
    private val api = ApiProvider.getShortTimeoutApi()
    val tokenData = SingleLiveEvent<BaseResponseDataModel>()
    val token = SingleLiveEvent<String>()

    suspend fun setToken(token: String) {
        try {
            val response = api.tokenLogin(token)
            if (response.isSuccessful) {
                tokenData.value = response.body()
            }
        } catch (exception: Exception) {
            // failures are ignored
        }
    }
}
