package app.register.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Suspends; the caller supplies the coroutine scope.
 */
suspend fun ConsentViewModel.authTokenConsent() {
    repository.authTokenConsent()
}

/**
 * Launches authTokenConsent in viewModelScope; for callers written in Java.
 */
fun ConsentViewModel.launchAuthTokenConsent() = viewModelScope.launch {
    authTokenConsent()
}
