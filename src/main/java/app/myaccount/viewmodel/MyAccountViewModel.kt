/*
 * getBadge and getSwitchNotification each launch a repository call in viewModelScope, so that work
 * is cancelled when the view model is cleared; badgeCount is the repository's badge value.
 */
package app.myaccount.viewmodel

import app.core.base.BaseFragment
import app.myaccount.MyAccountRepository
import app.repository.LoginRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class MyAccountViewModel : ViewModel() {

    val repository = MyAccountRepository()
    val logoutRepository = LoginRepository()

    var badgeCount: MutableLiveData<Int> = repository.badgeCount

    /**
     * Must be assigned before getSwitchNotification or a logout call runs, or lateinit access
     * throws.
     */
    lateinit var fr: BaseFragment

    fun getBadge(encrypt: String) {
        viewModelScope.launch {
            repository.getBadge(encrypt)
        }
    }

    fun getSwitchNotification(encrypt: String) {
        viewModelScope.launch {
            repository.getSwitchNotification(fr, encrypt)
        }
    }

}
