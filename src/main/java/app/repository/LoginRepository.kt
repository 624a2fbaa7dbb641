/*
 * Runs the login, logout and member-profile calls and reports the outcomes through LiveData
 * fields. Around the network calls it shows and hides progress on the activity or fragment it is
 * given. Login and logout send failure messages to errorLiveData, while profile failures are
 * dropped. errorLiveData is a MutableLiveData set with setValue, so these suspend functions must
 * run on the main thread.
 */
package app.repository

import app.common.AppConfig
import app.common.SingleLiveEvent
import app.core.base.BaseActivity
import app.core.base.BaseFragment
import app.core.base.selectable.BaseResponseDataModel
import app.core.util.encryptSimple
import app.core.util.stringify
import app.network.api.ApiProvider

import androidx.lifecycle.MutableLiveData

import java.net.SocketTimeoutException

import timber.log.Timber

class LoginRepository {

    private val api = ApiProvider.getShortTimeoutApi()
    val loginLiveData = SingleLiveEvent<BaseResponseDataModel>()
    val profileLiveData = SingleLiveEvent<BaseResponseDataModel>()
    val logoutLiveData = SingleLiveEvent<Boolean>()
    /**
     * Unlike the other outputs this is not a SingleLiveEvent, and setValue() is used to post
     * errors to it.
     */
    val errorLiveData = MutableLiveData<String>()

    /**
     * Send the encrypted login data and publish the result.
     */
    suspend fun getLogin(
        activity: BaseActivity,
        encryptedData: String
    ) {
        try {
            activity.showProgress(true)
            val response = api.loginV2(
                data = encryptedData)

            // On a failed response the progress indicator is hidden in the else branch.
            if (response.isSuccessful) {
                // A successful response with a null body publishes nothing and leaves progress
                // shown, and when isSuccess is true progress is also not hidden here.
                response.body()?.let {
                    if (it.isSuccess == true){
                        // The category list is emptied before the result is published, so
                        // observers of loginLiveData already see it empty.
                        AppConfig.categories.clear()
                        loginLiveData.value = it
                    } else {
                        loginLiveData.value = it
                        Timber.d("it > $it // ${stringify(it.data)}")

                        activity.showProgress(false)
                    }
                }

            } else {
                // The error text joins the HTTP status code and message, for example "401
                // Unauthorized".
                errorLiveData.value = response.raw().code.toString() + " " + response.raw().message
                activity.showProgress(false)
            }
        } catch (e: SocketTimeoutException) {
            // The exception message can be null, so errorLiveData may receive null.
            errorLiveData.value = e.message
            activity.showProgress(false)

        } catch (e: Exception) {
            // Other exceptions hide progress as well.
            errorLiveData.value = e.message
            activity.showProgress(false)

        }
    }

    suspend fun getLogout(fragment: BaseFragment) {
        try {
            fragment.setLoading(true)

            // When paymentNumber is null the !! throws NullPointerException, which the catch below
            // turns into an error event and a cleared loading state.
            val response = api.tokenLogout(
                data = AppConfig.paymentNumber?.encryptSimple()!!)
            // An HTTP failure publishes false here instead of an error message, and the response
            // body is ignored.
            logoutLiveData.value = response.isSuccessful
            fragment.setLoading(false)
        } catch (e: Exception) {
            errorLiveData.value = e.message

            fragment.setLoading(false)

        }
    }

    /**
     * Same as the fragment overload, except that progress is shown through the activity's
     * showProgress.
     */
    suspend fun getLogout(activity: BaseActivity) {
        try {
            activity.showProgress(true)

            val response = api.tokenLogout(
                data = AppConfig.paymentNumber?.encryptSimple()!!)
            logoutLiveData.value = response.isSuccessful
            activity.showProgress(false)

        } catch (e: Exception) {
            errorLiveData.value = e.message

            activity.showProgress(false)
        }
    }

    /**
     * Shows no progress, and failures, unsuccessful responses and null bodies all publish nothing.
     */
    suspend fun getMemberProfile(encryptedData: String) {
        try {
            val response = api.getMemberProfile(
                data = encryptedData)

            if (response.isSuccessful) {
                response.body()?.let {
                    profileLiveData.value = it
                }

            }
        } catch (e: Exception) {
        }
    }

}
