/*
 * sendOtp and verifyOtp launch repository calls in viewModelScope and return immediately, so
 * callers watch sentOtpResult and verifyOtpResult for outcomes.
 */
package app.register.viewmodel

import app.core.base.BaseActivity
import app.mcard.register.callbacks.RegisterRepositoryImpl
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.launch

class OTPViewModel : ViewModel() {

    /**
     * Private, so the result fields below are the only view onto its state; launched calls end
     * when the view model is cleared.
     */
    private val repository = RegisterRepositoryImpl()

    var verifyOtpResult = repository.verifyOTP

    var sentOtpResult = repository.sentOTP

    fun sendOtp(activity: BaseActivity, type: String, phone: String) {
        viewModelScope.launch {
            repository.getSentOTP(activity, type, phone)
        }
    }

    fun verifyOtp(type: String, phone: String, otpNo: String, refNo: String) {
        viewModelScope.launch {
            repository.getVerifyOTP(type, phone, otpNo, refNo)
        }
    }

}
