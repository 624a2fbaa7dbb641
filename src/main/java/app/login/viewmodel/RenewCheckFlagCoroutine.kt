package app.login.viewmodel

/**
 * Suspends in the caller's scope; activity must already be assigned.
 */
suspend fun RenewViewModel.checkFlagExpired(data: String) {
    renewRepository.getRenewCheckFlagExpired(activity, data)
}
