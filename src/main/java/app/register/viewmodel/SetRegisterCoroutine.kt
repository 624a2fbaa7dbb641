package app.register.viewmodel

/**
 * Forwards the key alone; this call takes no activity, unlike its siblings.
 */
suspend fun RegisterViewModel.setRegister(registerKey: String) {
    repository.getRegister(registerKey)
}
