package app.login.viewmodel

/**
 * Suspends in the caller's scope rather than viewModelScope; activity must already be set.
 */
suspend fun LoginViewModel.logout() {
    loginRepository.logoutWithSession(activity)
}
