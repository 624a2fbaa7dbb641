/*
 * Fetches reward, redemption, news, card, summary and payment-channel data through one
 * short-timeout API service and publishes each result to a LiveData field that observers watch.
 * Each suspend method makes one request. On success it writes the body, or a decrypted or remapped
 * form of it, to its own field. An unsuccessful HTTP response or a thrown exception sends a
 * message to the shared errorLiveData instead. News and reward details are both converted into
 * RedeemDetailModel on rewardDetailLiveData, and three methods switch the progress indicator of a
 * caller-supplied BaseActivity on and off.
 */
package app.redeem

import androidx.lifecycle.MutableLiveData
import app.common.AppConfig
import app.common.SingleLiveEvent
import app.core.base.BaseActivity
import app.core.base.selectable.BaseResponse
import app.core.base.selectable.BaseResponseDataModel
import app.core.util.AppUtils
import app.encrypt.model.DecryptionMGenCardModel
import app.encrypt.model.DecryptionSummaryOfReward
import app.encrypt.model.RedeemDetailModel
import app.model.CategoryListModel
import app.model.NewsDetailModel
import app.model.PaymentChannel
import app.model.RedeemResult
import app.model.RewardDetailItem
import app.model.RewardDetailResponse
import app.network.api.ApiProvider
import app.network.api.ApiService
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.net.SocketTimeoutException

class RedeemRepository {

    /**
     * Every method in this class uses this one service instance.
     */
    private val api: ApiService = ApiProvider.getShortTimeoutApi()
    /**
     * The MutableLiveData fields set with setValue must be written on the main thread, so callers
     * need to run these suspend functions from a main-thread coroutine.
     */
    val rewardsLiveData = MutableLiveData<RewardDetailResponse>()
    val newsDetailLiveData = SingleLiveEvent<NewsDetailModel>()
    val detailLiveData = SingleLiveEvent<CategoryListModel>()
    val checkRedeemTimeLiveData = SingleLiveEvent<BaseResponse>()
    val checkRedeemLiveData = SingleLiveEvent<BaseResponse>()
    val rewardDetailLiveData = SingleLiveEvent<RedeemDetailModel>()
    val rewardInfoLiveData = SingleLiveEvent<RewardDetailItem>()
    val digitalRedeemLiveData = SingleLiveEvent<BaseResponseDataModel>()
    val physicalRedeemLiveData = SingleLiveEvent<BaseResponseDataModel>()
    val redeemLiveData = MutableLiveData<RedeemResult>()
    val summaryLiveData = SingleLiveEvent<DecryptionSummaryOfReward>()
    /**
     * Every method reports to this one field, so an observer cannot tell from the message alone
     * which request failed.
     */
    val errorLiveData = SingleLiveEvent<String>()
    val myCardLiveData = MutableLiveData<DecryptionMGenCardModel>()
    val paymentChannelsLiveData = MutableLiveData<List<PaymentChannel>>()
    /**
     * Only setRedeemReward writes here, and only when the request times out on the socket.
     */
    val redeemErrorLiveData = MutableLiveData<String>()
    val rewardInsertStatusLiveData = SingleLiveEvent<BaseResponse>()

    /**
     * Sends the reward id, the ordinal suffix, the quantity, the branch id and the current
     * latitude and longitude from AppConfig as strings, then publishes the RedeemResult.
     */
    suspend fun redeem(id: String, branchId: String, quantity: Int) {
        try {
            val response = api.searchBranch(
                id,
                AppConfig.ordinalSuffix,
                quantity,
                AppConfig.latitude.toString(),
                AppConfig.longitude.toString(),
                branchId
            )
            if (response.isSuccessful) {
                redeemLiveData.value = response.body()
            } else {
                // raw().message is the HTTP reason phrase, such as "Not Found" for a 404, not the
                // error body, and it can be empty.
                errorLiveData.value = response.raw().message
            }
        } catch (e: Exception) {
            // An exception with no message posts null, so error observers must accept null.
            errorLiveData.value = e.message
        }
    }

    suspend fun getCheckRedeem(id: String) {
        try {
            val response = api.checkRedeem(id)
            if (response.isSuccessful) {
                checkRedeemLiveData.value = response.body()
            } else {
                errorLiveData.value = response.raw().message
            }
        } catch (e: Exception) {
            errorLiveData.value = e.message
        }
    }

    suspend fun getCheckRedeemTime(id: String) {
        try {
            val response = api.checkRedeemTime(id)
            if (response.isSuccessful) {
                checkRedeemTimeLiveData.value = response.body()
            } else {
                errorLiveData.value = response.raw().message
            }
        } catch (e: Exception) {
            errorLiveData.value = e.message
        }
    }

    suspend fun getMyCard(rewardId: String) {
        try {
            val response = api.getMyCard(rewardId)
            if (response.isSuccessful) {
                // The card payload arrives encrypted
                myCardLiveData.value = response.body()?.data?.let {
                    AppUtils.decryptCard(it)
                }
            } else {
                errorLiveData.value = response.raw().message
            }
        } catch (e: Exception) {
            errorLiveData.value = e.message
        }
    }

    /**
     * Unlike the other methods, this one ignores an unsuccessful response; only exceptions reach
     * errorLiveData.
     */
    suspend fun getMyRewardInsertStatusExpiry(rewardId: String) {
        try {
            val response = api.insertRewardExpiry(rewardId)
            if (response.isSuccessful) {
                rewardInsertStatusLiveData.value = response.body()
            }
        } catch (e: Exception) {
            errorLiveData.value = e.message
        }
    }

    /**
     * Publishes the raw news response, then maps its data into RedeemDetailModel. The caller's
     * type is passed through, and fields that only rewards have get empty strings, false or 0, so
     * rewardDetailLiveData can carry either a news item or a reward.
     */
    suspend fun getNewsDetail(baseActivity: BaseActivity, type: String, id: Int) {
        try {
            // The progress indicator is shown before the request and hidden on every outcome
            // below.
            baseActivity.showProgress(true)
            val response = api.getNewsDetail(id, AppConfig.ordinalSuffix)
            if (response.isSuccessful) {
                newsDetailLiveData.value = response.body()
                response.body()?.data?.let {
                    rewardDetailLiveData.value = RedeemDetailModel(
                        it.newsId,
                        it.title,
                        it.description,
                        it.shortDescription,
                        "",
                        "",
                        it.image,
                        "",
                        it.activeDate,
                        false,
                        it.expireDate,
                        "",
                        it.createDate,
                        it.modifyDate,
                        type,
                        "",
                        "",
                        0,
                        0,
                        0
                    )
                }
                // The indicator is hidden only after both fields are set, and setValue notifies
                // active observers synchronously.
                baseActivity.showProgress(false)
            } else {
                baseActivity.showProgress(false)
                errorLiveData.value = response.raw().message
            }
        } catch (e: Exception) {
            // The catch also hides the indicator when showProgress(true) or the mapping threw, so
            // it is not left showing.
            errorLiveData.value = e.message
            baseActivity.showProgress(false)
        }
    }

    suspend fun getPaymentChanel() {
        try {
            val response = api.getPaymentChannels(AppConfig.ordinalSuffix)
            if (response.isSuccessful) {
                // Null data publishes a null list, not an empty one.
                paymentChannelsLiveData.value = response.body()?.data
            } else {
                errorLiveData.value = response.raw().message
            }
        } catch (e: Exception) {
            errorLiveData.value = e.message
        }
    }

    /**
     * On success three fields are set: the whole response, its data item, and that item mapped
     * into RedeemDetailModel with the caller's type.
     */
    suspend fun getRewardsDetail(baseActivity: BaseActivity, type: String, id: String, sortType: Int) {
        try {
            baseActivity.showProgress(true)
            // A null club id or level id is sent as 0 rather than left out of the request.
            val response = api.getRewardDetail(id, AppConfig.clubId ?: 0, AppConfig.levelId ?: 0,
                sortType, AppConfig.ordinalSuffix)
            if (response.isSuccessful) {
                rewardsLiveData.value = response.body()
                val item = response.body()?.data
                rewardInfoLiveData.value = item
                item?.let {
                    rewardDetailLiveData.value = RedeemDetailModel(
                        it.rewardId,
                        it.title,
                        it.description,
                        "",
                        it.typeBanner,
                        it.keysBanner,
                        it.image,
                        it.imageBanner,
                        it.activeDate,
                        it.isRedeem,
                        it.expireDate,
                        it.burnPoint.toString(),
                        it.createDate,
                        it.modifyDate,
                        type,
                        it.deliveryInProgress,
                        it.estimatedDate,
                        it.cashDefault ?: 0,
                        it.cashSale ?: 0,
                        it.typeBurn ?: 0
                    )
                }

                baseActivity.showProgress(false)
            } else {
                baseActivity.showProgress(false)
                errorLiveData.value = response.raw().message
            }
        } catch (e: Exception) {
            errorLiveData.value = e.message
            baseActivity.showProgress(false)
        }
    }

    /**
     * The summary's data field is encrypted. It is decrypted to JSON and parsed with Gson into
     * DecryptionSummaryOfReward.
     */
    suspend fun getSummaryOfReward(baseActivity: BaseActivity, id: String) {
        try {
            baseActivity.showProgress(true)
            val response = api.getRewardSummary(id)
            if (response.isSuccessful) {
                summaryLiveData.value = response.body()?.data?.let {
                    // The TypeToken supplies the target type to Gson. A decryption failure or
                    // malformed JSON throws into the catch below, which posts the error and hides
                    // the indicator.
                    Gson().fromJson(AppUtils.decryptString(it), object : TypeToken<DecryptionSummaryOfReward>() {}.type)
                }
                baseActivity.showProgress(false)
            } else {
                baseActivity.showProgress(false)
                errorLiveData.value = response.raw().message
            }
        } catch (e: Exception) {
            errorLiveData.value = e.message
            baseActivity.showProgress(false)
        }
    }

    suspend fun setRedeemReward(type: String, rewardId: String) {
        try {
            val response = api.redeemReward(rewardId)
            if (response.isSuccessful) {
                // Only "digital" and "physical" choose a target field; any other type drops a
                // successful body without notifying anyone.
                if (type == "digital") digitalRedeemLiveData.value = response.body()
                else if (type == "physical") physicalRedeemLiveData.value = response.body()
            } else {
                errorLiveData.value = response.raw().message
            }
        } catch (e: SocketTimeoutException) {
            redeemErrorLiveData.value = e.message
        } catch (e: Exception) {
            errorLiveData.value = e.message
        }
    }

}
