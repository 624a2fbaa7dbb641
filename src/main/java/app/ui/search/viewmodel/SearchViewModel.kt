/*
 * Starts reward searches through the view model's own repository on viewModelScope, which is
 * cancelled when the view model is cleared, and exposes the repository's reward event for
 * observers to read results.
 */
package app.ui.search.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.SingleLiveEvent
import app.model.RewardModel
import app.renew.repository.RewardRepository
import kotlinx.coroutines.launch

class SearchViewModel : ViewModel() {

    val repository: RewardRepository = RewardRepository()
    /**
     * Same object as the repository's rewardsData, read once when the view model is built; it is
     * nullable as declared.
     */
    val rewardsState: SingleLiveEvent<RewardModel>? = repository.rewardsData

    fun loadRewards(
        memberId: String,
        rewardKey: String,
        search: String,
        sort: Int,
        pageNo: Int,
        flagUser: Int,
        number: Boolean
    ) {
        viewModelScope.launch {
            repository.getRewardList(
                memberId,
                rewardKey,
                search,
                sort,
                pageNo,
                flagUser
            )
        }
    }


}
