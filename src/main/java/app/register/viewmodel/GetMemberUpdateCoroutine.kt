package app.register.viewmodel

/**
 * Passes the view model's activity, so activity must be set before calling.
 */
suspend fun RegisterViewModel.getMemberUpdate(memberId: String) {
    repository.getMemberUpdateProfile(activity, memberId)
}
