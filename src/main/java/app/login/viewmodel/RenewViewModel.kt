/*
 * Holds the activity and a RenewRepository, and launches each renewal request in viewModelScope,
 * which cancels it when the view model is cleared. Each field exposes a LiveData that the
 * repository owns, so screens watch those fields for results instead of using return values.
 */
package app.login.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.SingleLiveEvent
import app.core.base.BaseActivity
import app.core.base.selectable.BaseResponseDataModel
import app.model.ResponseCheckCallBack2C2PModel
import app.repository.RenewRepository
import kotlinx.coroutines.launch

class RenewViewModel : ViewModel() {

    /**
     * Must be set before any request method runs. Reading it while unset throws inside the
     * launched coroutine.
     */
    @SuppressLint("StaticFieldLeak")
    lateinit var activity: BaseActivity

    var renewRepository = RenewRepository()

    var expireState: SingleLiveEvent<BaseResponseDataModel> = renewRepository.checkFlagLiveData
    var renewState: SingleLiveEvent<BaseResponseDataModel> = renewRepository.dataOrderLiveData
    var renewResult: SingleLiveEvent<BaseResponseDataModel> = renewRepository.activeMemberExpireLiveData
    var renewCheckState: SingleLiveEvent<ResponseCheckCallBack2C2PModel> = renewRepository.renewStatusLiveData

    fun getDataOrderExpire(data: String) {
        viewModelScope.launch {
            renewRepository.getRenewGetDataOrderExpire(activity, data)
        }
    }

    fun getRenewActiveExpire(data: String) {
        viewModelScope.launch {
            renewRepository.getRenewActiveMemberExpire(activity, data)
        }
    }

    /**
     * Unlike the other two request methods, this one passes only the data string to the
     * repository.
     */
    fun postCheckCallback2c2p(data: String) {
        viewModelScope.launch {
            // Only read to make sure the activity has been set
            activity
            renewRepository.getRenewStatus(data)
        }
    }
}
