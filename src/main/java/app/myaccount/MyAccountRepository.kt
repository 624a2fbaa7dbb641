/*
 * Wraps short-timeout API calls for account screens: the notice badge and list, notice delete and
 * read, the phone-number check, OTP sending and notice switching. Every method makes one request
 * and publishes its result by setting a live-data field that observers watch. Some failures go to
 * errorMessage, one to a dialog, and some are dropped. Methods that take an activity or fragment
 * show a loading state before the request and clear it afterwards.
 */
package app.myaccount

import androidx.lifecycle.MutableLiveData
import app.common.DialogHelper
import app.common.SingleLiveEvent
import app.core.base.BaseActivity
import app.core.base.BaseFragment
import app.core.base.SimpleDismissCallback
import app.core.base.selectable.BaseResponse
import app.core.base.selectable.BaseResponseDataModel
import app.model.InBoxModel
import app.network.api.ApiProvider
import com.valvaria.mgen.R

class MyAccountRepository {
    private val api = ApiProvider.getShortTimeoutApi()
    val inboxList = SingleLiveEvent<InBoxModel>()
    val inboxDeleteResult = SingleLiveEvent<BaseResponse>()
    val inboxReadResult = SingleLiveEvent<BaseResponse>()
    /**
     * As a plain MutableLiveData, this keeps its last count for observers that subscribe later.
     */
    val badgeCount = MutableLiveData<Int>()
    var otpResult = SingleLiveEvent<BaseResponseDataModel>()
    val errorMessage = SingleLiveEvent<String>()
    val phoneCheckResult = SingleLiveEvent<BaseResponse>()
    val switchResult = SingleLiveEvent<BaseResponse>()

    suspend fun getBadge(token: String) {
        try {
            val response = api.getNoticeBadge(token)
            if (response.isSuccessful) {
                // A successful response with a missing body, data or count gives 0. For example, a
                // null data field sets the badge to 0 rather than keeping the old count.
                val count = response.body()?.data?.count ?: 0
                // Assigning value calls LiveData.setValue, which throws unless it runs on the main
                // thread.
                badgeCount.value = count
            }
        } catch (exception: Exception) {
            // Only exceptions reach this path, and their message may be null; an unsuccessful HTTP
            // status is ignored without any error.
            errorMessage.value = exception.message
        }
    }

    /**
     * The progress indicator is hidden on every path; a non-successful response posts its HTTP
     * message as an error.
     */
    suspend fun getCheckPhoneNo(activity: BaseActivity, phoneNo: String) {
        try {
            activity.showProgress(true)
            val response = api.checkPhoneNo(phoneNo)
            if (response.isSuccessful) {
                phoneCheckResult.value = response.body()
            } else {
                errorMessage.value = response.message()
            }
            activity.showProgress(false)
        } catch (exception: Exception) {
            // An exception only hides the indicator; unlike the inbox methods, no error message is
            // posted.
            activity.showProgress(false)
        }
    }


    suspend fun getInbox(token: String) {
        try {
            val response = api.getNoticeList(token)
            if (response.isSuccessful) {
                // Only a successful status updates the list; an unsuccessful one gives observers
                // no event and no error.
                inboxList.value = response.body()
            }
        } catch (exception: Exception) {
            errorMessage.value = exception.message
        }
    }

    /**
     * The result is posted even for an unsuccessful response, where the body may be null; an
     * exception hides the progress indicator and posts its message.
     */
    suspend fun getInboxDeleteById(activity: BaseActivity, id: String) {
        try {
            activity.showProgress(true)
            val response = api.deleteNotice(id)

            inboxDeleteResult.value = response.body()
            activity.showProgress(false)
        } catch (exception: Exception) {
            activity.showProgress(false)
            errorMessage.value = exception.message
        }
    }

    /**
     * Like delete, posts the body regardless of response status, and hides progress if the call
     * throws.
     */
    suspend fun getInboxRead(activity: BaseActivity,id: String) {
        try {
            activity.showProgress(true)
            val response = api.markNoticeRead(id)

            inboxReadResult.value = response.body()
            activity.showProgress(false)
        } catch (exception: Exception) {
            activity.showProgress(false)
            errorMessage.value = exception.message
        }
    }

    /**
     * Progress is hidden on every path; a non-successful response posts its HTTP message as an
     * error.
     */
    suspend fun getSentOTP(activity: BaseActivity,phoneNo: String, otpType: String) {

        try {
            activity.showProgress(true)
            val response = api.sendOtp(phoneNo, otpType)
            if (response.isSuccessful) {
                otpResult.setValue(response.body())
            } else {
                errorMessage.value = response.message()
            }
            activity.showProgress(false)
        } catch (exception: Exception) {
            // As in the phone check, the exception is swallowed once the indicator is hidden.
            activity.showProgress(false)
        }
    }

    /**
     * Toggles a notice through noticeAction, using the fragment's loading state instead of an
     * activity progress indicator. Success posts the body to switchResult and returns early; an
     * unsuccessful status falls through to an error dialog.
     */
    suspend fun getSwitchNotification(fragment: BaseFragment, id: String){
        try {
            fragment.setLoading(true)
            val response = api.noticeAction(id)
            if(response.isSuccessful){
                val data = response.body()
                switchResult.value = data
                fragment.setLoading(false)
                return
            }
            val msg = response.message()
            // Loading is cleared before the dialog opens, so the dialog is not shown over a
            // loading state.
            fragment.setLoading(false)
            // The dialog takes its title from the error string resource and shows the HTTP reason
            // phrase; the remaining arguments are passed as fixed values.
            DialogHelper.Dialogs.showErrorDefaults(DialogHelper.dialogs, fragment.activity, fragment.getString(R.string.error), msg, SimpleDismissCallback(), false, false, 48)

        } catch (ex : Exception) {
            // An exception clears loading but shows no dialog and sets no result.
            fragment.setLoading(false)
        }
    }

}
