package app.register.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Suspends; the caller supplies the coroutine scope.
 */
suspend fun ConsentViewModel.getConSentForm() {
    repository.getConsentForm()
}

/**
 * Launches getConSentForm in viewModelScope; for callers written in Java.
 */
fun ConsentViewModel.launchGetConSentForm() = viewModelScope.launch {
    getConSentForm()
}
