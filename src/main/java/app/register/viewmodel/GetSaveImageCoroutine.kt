package app.register.viewmodel

/**
 * Needs activity set first; the result is not returned from here.
 */
suspend fun RegisterViewModel.getSaveImage(imageKey: String) {
    repository.getSaveImageBase64(activity, imageKey)
}
