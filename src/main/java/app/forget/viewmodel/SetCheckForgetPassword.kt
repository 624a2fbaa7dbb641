/*
 * Launches the repository's forgot-password request for the given email inside viewModelScope.
 */
package app.forget.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun MembershipViewModel.setCheckForgetPassword(email: String) = viewModelScope.launch {
    repository.getForgetPassword(activity, email)
}
