/*
 * Each method launches one repository call in viewModelScope and returns at once, so outcomes
 * arrive only through repository state such as consentForm.
 */
package app.register.viewmodel

import app.mcard.register.callbacks.RegisterRepositoryImpl
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.launch

class ConsentViewModel : ViewModel() {
    val repository = RegisterRepositoryImpl()

    /**
     * Captured once at construction, so reassigning this var leaves the repository's field
     * unchanged.
     */
    var consentInfo = repository.consentForm

    fun getInformationRegister(encrypt: String) {
        viewModelScope.launch {
            repository.getInformationRegister(encrypt)
        }
    }

    fun getInformationForConsent(data: String) {
        viewModelScope.launch {
            repository.getInformationForConsent(data)
        }
    }

    fun checkProfileConsent(data: String) {
        viewModelScope.launch {
            repository.checkProfileConsent(data)
        }
    }
}
