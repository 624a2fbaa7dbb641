/*
 * Launches the repository's new-password request inside viewModelScope, passing the view model's
 * activity.
 */
package app.forget.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun MembershipViewModel.setNewPassword(password: String) = viewModelScope.launch {
    repository.getNewPassword(activity, password)
}
