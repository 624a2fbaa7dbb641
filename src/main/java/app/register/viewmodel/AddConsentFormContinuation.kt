package app.register.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Suspends; the caller supplies the coroutine scope.
 */
suspend fun ConsentViewModel.getAddConsentForm(formData: String) {
    repository.getAddConsentForm(formData)
}

/**
 * Launches getAddConsentForm in viewModelScope; for callers written in Java.
 */
fun ConsentViewModel.launchGetAddConsentForm(formData: String) = viewModelScope.launch {
    getAddConsentForm(formData)
}
