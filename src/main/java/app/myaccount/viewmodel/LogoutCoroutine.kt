package app.myaccount.viewmodel

/** Suspend body launched by MyAccountViewModel.getLogout. */
class LogoutCoroutine(private val viewModel: MyAccountViewModel) {
    suspend operator fun invoke() {
        // fr is lateinit, so it must be assigned before logout runs.
        viewModel.logoutRepository.getLogout(viewModel.fr)
    }
}
