/*
 * Wraps one payment repository and re-exposes its LiveData and message fields for observers. Each
 * action method launches a coroutine in viewModelScope that makes one repository call and returns
 * nothing, so callers read outcomes from the exposed fields. The coroutines are cancelled when the
 * view model is cleared.
 */
package payment.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.base.ToolbarActivity
import app.payment.handlers.PaymentRepository
import kotlinx.coroutines.launch

class PaymentViewModel : ViewModel() {
    /**
     * Declared first so that every field below can read from it during construction.
     */
    val repository = PaymentRepository()
    /**
     * These references are captured once at construction, so reassigning one of them does not
     * affect the repository.
     */
    var orderLiveData        = repository.orderLiveData
    var orderResponse            = repository.orderResponse
    var jwtLiveData              = repository.jwtLiveData
    var generateJwtMessage       = repository.generateJwtMessage
    var paymentTokenLiveData     = repository.paymentTokenLiveData
    var redeemLiveData           = repository.redeemLiveData
    var confirmRewardLiveData    = repository.confirmRewardLiveData
    var inQueryAndActiveLiveData = repository.inQueryAndActiveResponse
    var errorMessage             = repository.errorMessage

    var rewardResponse           = repository.rewardResponse
    var rewardMessage            = repository.rewardMessage
    fun confirmOrderForRedeem(data: String)
    {
        viewModelScope.launch {
          repository.getConfirmOrderPaymentReward(data)
        }
    }
    fun order(oderNumber:String)
    {
        viewModelScope.launch {
            repository.getOrder(oderNumber)
        }
    }
    /**
     * Only data is passed to the repository's JWT generation call.
     */
    fun execute(requestType:Int,data: String)
    {
        viewModelScope.launch {
            repository.getGenerateJwt(data)
        }
    }
    /**
     * The activity is passed through to the repository along with the encrypted string.
     */
    fun inQueryAndActive(activity: ToolbarActivity,encrypt:String)
    {
        viewModelScope.launch {
          repository.setInQueryAndActive(activity,encrypt)
        }
    }
}
