package app.register.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Needs activity set first; the result is not returned from here.
 */
suspend fun RegisterViewModel.getSaveImage(imageKey: String) {
    repository.getSaveImageBase64(activity, imageKey)
}

/**
 * Launches getSaveImage in viewModelScope; for callers written in Java.
 */
fun RegisterViewModel.launchGetSaveImage(imageKey: String) = viewModelScope.launch {
    getSaveImage(imageKey)
}
