package app.redeem.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.base.BaseActivity
import app.redeem.RedeemRepository
import kotlinx.coroutines.launch

class RedeemViewModel : ViewModel() {

    /**
     * All LiveData below comes from this one repository, so it must exist before those fields are
     * set.
     */
    val repository = RedeemRepository()

    /**
     * This must be assigned before GetNewsDetailCoroutine runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activity: BaseActivity

    var rewardDetailLiveData = repository.getRewardDetailLiveData()
    var rewardsLiveData      = repository.getRewardsLiveData()

    var checkRedeemTimeLiveData = repository.getCheckRedeemTimeLiveData()
    var checkRedeemLiveData     = repository.getCheckRedeemLiveData()
    var digitalRedeemLiveData   = repository.getDigitalRedeemLiveData()
    var physicalRedeemLiveData  = repository.getPhysicalRedeemLiveData()

    var redeemLiveData         = repository.getRedeemLiveData()
    var summaryLiveData        = repository.getSummaryLiveData()
    var myCardLiveData         = repository.getMyCardLiveData()
    var paymentChannelsLiveData = repository.getPaymentChannelsLiveData()
    var redeemErrorLiveData    = repository.getRedeemErrorLiveData()

    var rewardInsertStatusLiveData = repository.getRewardInsertStatusLiveData()
    var errorLiveData              = repository.getErrorLiveData()

    /**
     * Of the inputs, only search, rewardCode and city reach the repository.
     */
    fun loadBranch(search: String, rewardCode: String, city: Int, checkLiveData: Boolean) {
        // Work started here is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            repository.redeem(search, rewardCode, city)
        }
    }

    fun checkRedeem(encrypt: String) {
        viewModelScope.launch {
            repository.checkRedeem(encrypt)
        }
    }

    fun redeemRewards(type: String, encrypt: String) {
        viewModelScope.launch {
            repository.setRedeemReward(type, encrypt)
        }
    }
}
