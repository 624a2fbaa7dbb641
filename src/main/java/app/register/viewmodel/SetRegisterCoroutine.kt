package app.register.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Forwards the key alone; this call takes no activity, unlike its siblings.
 */
suspend fun RegisterViewModel.setRegister(registerKey: String) {
    repository.getRegister(registerKey)
}

/**
 * Launches setRegister in viewModelScope; for callers written in Java.
 */
fun RegisterViewModel.launchSetRegister(registerKey: String) = viewModelScope.launch {
    setRegister(registerKey)
}
