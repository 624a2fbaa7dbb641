package app.myaccount.viewmodel

/** Suspend body launched by EditProfileViewModel.getSentOTP. */
class SendOtpCoroutine(private val viewModel: EditProfileViewModel, private val phoneNo: String, private val otp: String) {
    suspend operator fun invoke() {
        // Phone number and OTP are fixed at construction; activity must be set before invoke.
        viewModel.repository.getSentOTP(viewModel.activity, phoneNo, otp)
    }
}
