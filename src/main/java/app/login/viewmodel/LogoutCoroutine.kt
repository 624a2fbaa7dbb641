package app.login.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Suspends in the caller's scope rather than viewModelScope; activity must already be set.
 */
suspend fun LoginViewModel.logout() {
    loginRepository.getLogout(activity)
}

/**
 * Launches logout in viewModelScope; for callers written in Java.
 */
fun LoginViewModel.launchLogout() = viewModelScope.launch {
    logout()
}
