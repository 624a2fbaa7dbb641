package payment.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.base.ToolbarActivity
import app.payment.handlers.PaymentRepository
import kotlinx.coroutines.launch

/**
 * Each LiveData field is taken once from the repository when the ViewModel is built, so observers
 * keep the same instance the repository posts to.
 */
class PaymentViewModel : ViewModel() {
    val repository = PaymentRepository()
    var orderLiveData        = repository.orderLiveData
    var executeLiveData      = repository.orderResponse
    var executeForRedeemLiveData = repository.jwtLiveData
    var tokenLiveData        = repository.generateJwtMessage
    var inQueryLiveData      = repository.paymentTokenLiveData
    var paymentMethodLiveData = repository.redeemLiveData
    var redeemLiveData       = repository.confirmRewardLiveData
    var cardLiveData         = repository.paymentTokenResponse
    var confirmLiveData      = repository.errorMessage

    var tokenResultLiveData  = repository.rewardResponse
    var errorLiveData        = repository.rewardMessage
    fun confirmOrderForRedeem(data: String)
    {
        // viewModelScope cancels this call when the ViewModel is cleared, so a result that arrives
        // late is dropped.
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
    fun execute(requestType:Int,data: String)
    {
        viewModelScope.launch {
            repository.getGenerateJwt(data)
        }
    }
    /**
     * The activity is passed down to the repository, so the call must be made while that activity
     * is alive.
     */
    fun inQueryAndActive(activity: ToolbarActivity,encrypt:String)
    {
        viewModelScope.launch {
          repository.setInQueryAndActive(activity,encrypt)
        }
    }
}
