/*
 * Fetches campaign, news and reward pages from the short-timeout API and publishes each successful
 * body on its own SingleLiveEvent. An exception's message goes to the shared errorData instead. A
 * response that is not successful publishes nothing on any channel.
 */
package app.renew.repository

import app.common.AppConfig
import app.common.SingleLiveEvent
import app.model.NewsListModel
import app.model.RewardModel
import app.network.api.ApiProvider
import app.network.api.ApiService

class RewardRepository {

    private val api: ApiService = ApiProvider.getShortTimeoutApi()
    val newsData = SingleLiveEvent<NewsListModel>()
    val rewardsData = SingleLiveEvent<RewardModel>()
    val campaignData = SingleLiveEvent<RewardModel>()
    val errorData = SingleLiveEvent<String>()

    suspend fun getCampaignList(
        memberId: String?,
        keyCampaign: String?,
        pageNo: Int,
        flagUser: Int
    ) {
        // Results go to campaignData; rewardsData is not touched.
        try {
            // A null clubId or levelId is sent as 0, and the language is always
            // AppConfig.DEFAULT_LANGUAGE.
            val response = api.getCampaignList(
                memberId,
                keyCampaign,
                AppConfig.DEFAULT_LANGUAGE,
                AppConfig.clubId ?: 0,
                AppConfig.levelId ?: 0,
                pageNo,
                flagUser
            )
            // Non-2xx responses are dropped, so observers of errorData see nothing for them.
            if (response.isSuccessful) {
                // body() can be null, and that null is then published.
                campaignData.setValue(response.body())
            }
        } catch (e: Exception) {
            // e.message can be null, so error observers may receive null.
            errorData.setValue(e.message)
        }
    }

    suspend fun getNewsList(pageNo: Int) {
        try {
            // Sends no member or club filters, only language and page number.
            val response = api.getNewsList(
                AppConfig.DEFAULT_LANGUAGE,
                pageNo
            )
            if (response.isSuccessful) {
                newsData.setValue(response.body())
            }
        } catch (e: Exception) {
            errorData.setValue(e.message)
        }
    }

    suspend fun getRewardList(
        memberId: String,
        rewardKey: String,
        search: String,
        sort: Int,
        pageNo: Int,
        flagUser: Int
    ) {
        try {
            // memberId goes last here but first in getCampaignList. rewardKey, search and memberId
            // are all Strings, so swapping them would still compile and send the wrong fields.
            val response = api.getRewardList(
                rewardKey,
                AppConfig.DEFAULT_LANGUAGE,
                search,
                AppConfig.clubId ?: 0,
                AppConfig.levelId ?: 0,
                sort,
                pageNo,
                flagUser,
                memberId
            )
            if (response.isSuccessful) {
                rewardsData.setValue(response.body())
            }
        } catch (e: Exception) {
            errorData.setValue(e.message)
        }
    }
}
