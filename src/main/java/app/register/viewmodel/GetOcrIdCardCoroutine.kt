package app.register.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Launches the OCR of an ID card photo (the JSON of RequestOcr) in viewModelScope; for callers
 * written in Java. The answer comes through the repository's ocrResult or ocrError.
 */
fun SearchStateViewModel.launchGetOcrIdCard(json: String) = viewModelScope.launch {
    // The launch ends when viewModelScope is cancelled, that is when the view model is cleared.
    repository.getOcrIdCard(json)
}
