package app.register.viewmodel

/**
 * Suspends; the caller supplies the coroutine scope.
 */
suspend fun ConsentViewModel.authTokenConsent() {
    repository.authTokenConsent()
}
