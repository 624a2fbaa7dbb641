package app.register.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Passes the view model's activity, so activity must be set before calling.
 */
suspend fun RegisterViewModel.getMemberUpdate(memberId: String) {
    repository.getMemberUpdateProfile(activity, memberId)
}

/**
 * Launches getMemberUpdate in viewModelScope; for callers written in Java.
 */
fun RegisterViewModel.launchGetMemberUpdate(memberId: String) = viewModelScope.launch {
    getMemberUpdate(memberId)
}
