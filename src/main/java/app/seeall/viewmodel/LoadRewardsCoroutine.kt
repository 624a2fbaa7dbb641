package app.seeall.viewmodel

class LoadRewardsCoroutine(
    private val viewModel: SeeAllViewModel,
    private val channelName: String?,
    private val channelId: String?,
    private val offset: Int,
    private val challenge: Boolean,
    private val encrypt: Int
) {

    /**
     * Reuses the view model's repository rather than building one, so both share its state.
     */
    suspend fun load() {
        val repository = viewModel.repository
        // channelName and channelId may be null and are passed through unchanged.
        repository.loginMember(channelName, channelId, offset, encrypt)

    }
}
