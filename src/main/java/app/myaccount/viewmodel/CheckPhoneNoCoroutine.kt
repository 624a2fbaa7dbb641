package app.myaccount.viewmodel

/** Suspend body launched by EditProfileViewModel.getCheckPhoneNo. */
class CheckPhoneNoCoroutine(private val viewModel: EditProfileViewModel, private val phoneNo: String) {
    suspend operator fun invoke() {
        // Reads activity, so it must be set on the view model before this runs.
        viewModel.repository.getCheckPhoneNo(viewModel.activity, phoneNo)
    }
}
