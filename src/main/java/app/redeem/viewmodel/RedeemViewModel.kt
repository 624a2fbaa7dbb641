/*
 * Wraps one repository and re-exposes its LiveData fields so the screen can observe them. Each
 * action method starts a coroutine in viewModelScope that calls one repository method and returns
 * nothing, so callers read outcomes from these LiveData fields. The coroutines are cancelled when
 * the view model is cleared.
 */
package app.redeem.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.base.BaseActivity
import app.redeem.RedeemRepository
import kotlinx.coroutines.launch

class RedeemViewModel : ViewModel() {

    /**
     * Declared before the LiveData fields because each of them reads this instance during
     * construction.
     */
    val repository = RedeemRepository()

    /**
     * Set this before calling GetNewsDetailCoroutine, which reads it; reading an unset lateinit
     * property throws.
     */
    lateinit var activity: BaseActivity

    /**
     * These references are taken once at construction, so reassigning one of these vars does not
     * change the repository's own field.
     */
    var rewardDetailLiveData = repository.rewardDetailLiveData
    var rewardsLiveData      = repository.rewardsLiveData

    var checkRedeemTimeLiveData = repository.checkRedeemTimeLiveData
    var checkRedeemLiveData     = repository.checkRedeemLiveData
    var digitalRedeemLiveData   = repository.digitalRedeemLiveData
    var physicalRedeemLiveData  = repository.physicalRedeemLiveData

    var redeemLiveData         = repository.redeemLiveData
    var summaryLiveData        = repository.summaryLiveData
    var myCardLiveData         = repository.myCardLiveData
    var paymentChannelsLiveData = repository.paymentChannelsLiveData
    var redeemErrorLiveData    = repository.redeemErrorLiveData

    var rewardInsertStatusLiveData = repository.rewardInsertStatusLiveData
    var errorLiveData              = repository.errorLiveData

    /**
     * Starts the repository's redeem call with the search text, reward code and city.
     */
    fun loadBranch(search: String, rewardCode: String, city: Int, checkLiveData: Boolean) {
        viewModelScope.launch {
            repository.redeem(search, rewardCode, city)
        }
    }

    fun checkRedeem(encrypt: String) {
        viewModelScope.launch {
            repository.getCheckRedeem(encrypt)
        }
    }

    /**
     * The type and encrypted payload go to the repository together in one call.
     */
    fun redeemRewards(type: String, encrypt: String) {
        viewModelScope.launch {
            repository.setRedeemReward(type, encrypt)
        }
    }
}
