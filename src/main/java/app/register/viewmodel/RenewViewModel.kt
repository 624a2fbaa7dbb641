/*
 * Sends a bypass-login request through RenewRepository in viewModelScope, so the call is cancelled
 * when the ViewModel is cleared, and exposes the repository's result event.
 */
package app.register.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.SingleLiveEvent
import app.core.base.ToolbarActivity
import app.model.RenewBypassLoginResponse
import app.repository.RenewRepository
import kotlinx.coroutines.launch

class RenewViewModel() : ViewModel() {

    /**
     * Must be set before postBypassLogin runs, or the launched coroutine throws on reading it.
     */
    lateinit var activity: ToolbarActivity
    private val repository = RenewRepository()
    var resultLiveData: SingleLiveEvent<RenewBypassLoginResponse> = repository.bypassLoginLiveData

    fun postBypassLogin(data: String) {
        viewModelScope.launch {
            repository.postRenewBypassLogin(activity, data)
        }
    }
}
