/*
 * Forwards coupon and reward requests to its own CouponRepository, each in a viewModelScope
 * coroutine, and re-exposes the repository's result holders so observers read outcomes there
 * instead of from return values. Requests that pass fr or activity need that property assigned
 * first; otherwise Kotlin throws UninitializedPropertyAccessException.
 */
package app.coupon.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.base.BaseFragment
import app.core.base.ToolbarActivity
import app.coupon.CouponRepository
import kotlinx.coroutines.launch

class MyCouponViewModel : ViewModel() {

    /**
     * Must be set before loadMyRewards, getCheckKiosk, getCheckTimeExpiry or getCheckUpdateTime is
     * called.
     */
    lateinit var fr: BaseFragment
    /**
     * Only getMyRewardsDetail uses this host.
     */
    lateinit var activity: ToolbarActivity

    /**
     * The fields below point at this repository instance's holders, so its updates reach observers
     * of this ViewModel.
     */
    val repository = CouponRepository()
    val rewardsDetail = repository.rewardsDetail
    val checkKiosk = repository.checkKiosk
    val checkTimeExpiry = repository.myRewardCheckTimeExpiry
    val checkUpdateTime = repository.myRewardUpdateStatusExpiry
    val checkInsertTime = repository.myRewardInsertStatusExpiry
    val myRewards = repository.myRewards

    fun loadMyRewards(encrypt: String,isPullToRefresh:Boolean) {
        viewModelScope.launch {
            repository.getMyRewards(fr, encrypt,isPullToRefresh)
        }
    }

    fun getMyRewardsDetail(utilityModel: String) {
        viewModelScope.launch {
            repository.getMyRewardsDetail(activity, utilityModel)
        }
    }

    fun getCheckKiosk(payload: String) {
        viewModelScope.launch {
            repository.getCheckKiosk(fr, payload)
        }
    }


    fun getCheckTimeExpiry(payload: String) {
        viewModelScope.launch {
            repository.getMyRewardCheckTimeExpiry(fr, payload)
        }
    }


    fun getCheckUpdateTime(payload: String) {
        viewModelScope.launch {
            repository.getMyRewardUpdateStatusExpiry(fr, payload)
        }
    }


    /**
     * Passes no fragment or activity, so it works even when fr and activity were never assigned.
     */
    fun getCheckInsertTime(payload: String) {
        viewModelScope.launch {
            repository.getMyRewardInsertStatusExpiry(payload)
        }
    }

}
