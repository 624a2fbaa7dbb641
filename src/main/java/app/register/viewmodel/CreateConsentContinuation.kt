package app.register.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Suspends; the caller supplies the coroutine scope.
 */
suspend fun ConsentViewModel.createConsent(data: String) {
    repository.createConsent(data)
}

/**
 * Launches createConsent in viewModelScope; for callers written in Java.
 */
fun ConsentViewModel.launchCreateConsent(data: String) = viewModelScope.launch {
    createConsent(data)
}
