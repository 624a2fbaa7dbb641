package app.seeall.viewmodel

class LoadRewardsCoroutine(
    private val viewModel: SeeAllViewModel,
    private val memberId: String?,
    private val keyCampaign: String?,
    private val pageNo: Int,
    private val challenge: Boolean,
    private val flagUser: Int
) {

    /**
     * Reuses the view model's repository rather than building one, so both share its state.
     */
    suspend fun load() {
        val repository = viewModel.repository
        // memberId and keyCampaign may be null and are passed through unchanged.
        repository.getCampaignList(memberId, keyCampaign, pageNo, flagUser)

    }
}
