/*
 * Starts the member card request in viewModelScope; HomeViewModel exposes the repository's
 * cardLiveData for its result.
 */
package app.home.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun HomeViewModel.getMyCard(memberId: String) = viewModelScope.launch {
    memberRepository.getMyCard(memberId)
}
