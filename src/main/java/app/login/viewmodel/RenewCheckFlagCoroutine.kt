package app.login.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Suspends in the caller's scope; activity must already be assigned.
 */
suspend fun RenewViewModel.checkFlagExpired(data: String) {
    renewRepository.getRenewCheckFlagExpired(activity, data)
}

/**
 * Launches checkFlagExpired in viewModelScope; for callers written in Java.
 */
fun RenewViewModel.launchCheckFlagExpired(data: String) = viewModelScope.launch {
    checkFlagExpired(data)
}
