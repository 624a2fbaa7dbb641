package app.renew.repository

import app.common.AppConfig
import app.common.SingleLiveEvent
import app.model.NewsListModel
import app.model.RewardModel
import app.network.api.ApiProvider
import app.network.api.ApiService

class RewardRepository {

    /**
     * Every call here goes through the short-timeout client, so slow responses land in errorData.
     */
    private val api: ApiService = ApiProvider.getShortTimeoutApi()
    val profileData = SingleLiveEvent<NewsListModel>()
    val registerData = SingleLiveEvent<RewardModel>()
    val updateData = SingleLiveEvent<RewardModel>()
    val errorData = SingleLiveEvent<String>()

    suspend fun loginMember(
        phone: String?,
        email: String?,
        limit: Int,
        offset: Int
    ) {
        // Results go to updateData despite the method name; registerData is not touched.
        try {
            val response = api.getCampaignList(
                phone,
                email,
                AppConfig.DEFAULT_LANGUAGE,
                AppConfig.clubId ?: 0,
                AppConfig.levelId ?: 0,
                limit,
                offset
            )
            // A non-successful response sets nothing, not even errorData, so observers just wait.
            if (response.isSuccessful) {
                updateData.setValue(response.body())
            }
        } catch (e: Exception) {
            // setValue needs the main thread; e.message may be null and is posted as is.
            errorData.setValue(e.message)
        }
    }

    suspend fun fetchImage(imageId: Int) {
        try {
            val response = api.getNewsList(
                AppConfig.DEFAULT_LANGUAGE,
                imageId
            )
            if (response.isSuccessful) {
                // Body may be null on success and is posted unchanged.
                profileData.setValue(response.body())
            }
        } catch (e: Exception) {
            errorData.setValue(e.message)
        }
    }

    suspend fun registerMember(
        productId: String,
        phone: String,
        email: String,
        limit: Int,
        offset: Int,
        rewardType: Int
    ) {
        try {
            val response = api.getRewardList(
                phone,
                AppConfig.DEFAULT_LANGUAGE,
                email,
                AppConfig.clubId ?: 0,
                AppConfig.levelId ?: 0,
                limit,
                offset,
                rewardType,
                productId
            )
            if (response.isSuccessful) {
                registerData.setValue(response.body())
            }
        } catch (e: Exception) {
            errorData.setValue(e.message)
        }
    }
}
