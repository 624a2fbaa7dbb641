/*
 * Runs the two password-reset calls through a short-timeout ApiService and publishes their
 * outcomes on SingleLiveEvent holders. Each suspend function shows the activity's progress
 * indicator, awaits the call, then stores the response body on success or a message in
 * errorMessage, and hides progress on every path. Both calls share errorMessage, so an observer
 * cannot tell which request failed from that holder alone.
 */
package app.forget

import app.common.SingleLiveEvent
import app.core.base.BaseActivity
import app.core.base.selectable.BaseResponseDataModel
import app.network.api.ApiProvider
import app.network.api.ApiService

class ForgetPasswordRepository {

    private val api: ApiService = ApiProvider.getShortTimeoutApi()
    val forgetPasswordResult = SingleLiveEvent<BaseResponseDataModel>()
    val newPasswordResult = SingleLiveEvent<BaseResponseDataModel>()
    val errorMessage = SingleLiveEvent<String>()

    suspend fun getForgetPassword(activity: BaseActivity, encryptPayload: String) {

        try {

            activity.showProgress(true)

            val getForgetPassModel = api.forgetPassword(encryptPayload)

            if (getForgetPassModel.isSuccessful){
                // A successful response can still carry a null body, which is then stored as is.
                forgetPasswordResult.value = getForgetPassModel.body()

                // There is no finally block, so each branch, including the catch, hides progress
                // itself.
                activity.showProgress(false)

            } else {
                // Retrofit's message() is the HTTP status text, not the parsed error body.
                errorMessage.value = getForgetPassModel.message()
                activity.showProgress(false)
            }

        } catch (e: Exception) {
            // Covers network and parsing failures; e.message may be null.
            errorMessage.value = e.message
            activity.showProgress(false)

        }
    }

    suspend fun getNewPassword(activity: BaseActivity, encryptPayload: String) {

        try {

            activity.showProgress(true)

            val getNewPasswordModel = api.saveNewPassword(encryptPayload)

            // Same success, failure and exception handling as getForgetPassword, but the result
            // goes to newPasswordResult.
            if (getNewPasswordModel.isSuccessful){
                newPasswordResult.value = getNewPasswordModel.body()

                activity.showProgress(false)

            } else {
                errorMessage.value = getNewPasswordModel.message()
                activity.showProgress(false)
            }

        } catch (e: Exception) {
            errorMessage.value = e.message
            activity.showProgress(false)

        }
    }
}
