/*
 * Inbox state for one screen: loadInbox launches repository.getInbox in viewModelScope, and
 * results arrive through the repository's event fields exposed here.
 */
package app.myaccount.viewmodel

import app.common.SingleLiveEvent
import app.core.base.BaseActivity
import app.core.base.selectable.BaseResponse
import app.model.InBoxModel
import app.myaccount.MyAccountRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class InBoxViewModel : ViewModel() {

    lateinit var activity: BaseActivity

    val repository = MyAccountRepository()

    /**
     * These are read once at construction, so a later reassignment inside the repository is not
     * seen here.
     */
    var inboxList: SingleLiveEvent<InBoxModel> = repository.inboxList

    var readStatus: SingleLiveEvent<BaseResponse> = repository.inboxReadResult

    var deleteStatus: SingleLiveEvent<BaseResponse> = repository.inboxDeleteResult

    fun loadInbox(encrypt: String) {
        viewModelScope.launch {
            repository.getInbox(encrypt)
        }
    }

}
