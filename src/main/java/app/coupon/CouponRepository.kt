/*
 * Runs reward and kiosk requests through one short-timeout API and publishes each successful body
 * to its own SingleLiveEvent. Every method except the insert call shows a loading indicator on the
 * passed fragment or activity first and hides it on each exit path. Exceptions from any method
 * land in the single errorMessage event, so one observer of that field sees failures from all
 * calls. A non-2xx response publishes nothing, so its only visible sign is the loader turning off.
 */
package app.coupon

import app.common.SingleLiveEvent
import app.core.base.BaseFragment
import app.core.base.ToolbarActivity
import app.core.base.selectable.BaseResponseDataModel
import app.core.base.selectable.BaseResponse
import app.core.util.AppUtils
import app.encrypt.model.DeMyRewardsDetailModel
import app.model.MyRewardModel
import app.network.api.ApiProvider
import app.network.api.ApiService
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class CouponRepository {
    /**
     * Shared by every method and created once per repository instance.
     */
    val api: ApiService = ApiProvider.getShortTimeoutApi()
    val myRewards = SingleLiveEvent<MyRewardModel?>()
    val rewardsDetail = SingleLiveEvent<DeMyRewardsDetailModel?>()
    /**
     * Each catch block writes e.message here, which can itself be null.
     */
    val errorMessage = SingleLiveEvent<String?>()
    val checkKiosk = SingleLiveEvent<BaseResponse?>()
    val myRewardCheckTimeExpiry = SingleLiveEvent<BaseResponse?>()
    val myRewardUpdateStatusExpiry = SingleLiveEvent<BaseResponse?>()
    val myRewardInsertStatusExpiry = SingleLiveEvent<BaseResponse?>()




    suspend fun getCheckKiosk(fragment: BaseFragment, str: String) {
        try {
            fragment.setLoading(true)
            val response = api.checkKiosk(str)
            // A non-2xx response posts nothing; every outcome turns the loading indicator off.
            if (response.isSuccessful) {
                // body() can be null even on a 2xx response, so observers of checkKiosk must
                // handle a null BaseResponse.
                checkKiosk.value = response.body()
                fragment.setLoading(false)
            } else {
                fragment.setLoading(false)
            }
        } catch (e: Exception) {
            errorMessage.value = e.message
            fragment.setLoading(false)
        }
    }
    /**
     * Follows the getCheckKiosk pattern but posts to myRewardCheckTimeExpiry.
     */
    suspend fun getMyRewardCheckTimeExpiry(fragment: BaseFragment, str: String) {
        try {
            fragment.setLoading(true)
            val response = api.checkRewardTimeExpiry(str)
            if (response.isSuccessful) {
                myRewardCheckTimeExpiry.value = response.body()
                fragment.setLoading(false)
            } else {
                fragment.setLoading(false)
            }
        } catch (e: Exception) {
            errorMessage.value = e.message
            fragment.setLoading(false)
        }
    }
    /**
     * Takes no fragment, so no loading state is touched, and a non-2xx response is dropped with no
     * signal at all.
     */
    suspend fun getMyRewardInsertStatusExpiry( str: String) {
        try {

            val response = api.insertRewardExpiry(str)
            if (response.isSuccessful) {
                myRewardInsertStatusExpiry.value = response.body()
             }
        } catch (e: Exception) {
            errorMessage.value = e.message

        }
    }
    /**
     * Follows the getCheckKiosk pattern but posts to myRewardUpdateStatusExpiry.
     */
    suspend fun getMyRewardUpdateStatusExpiry(fragment: BaseFragment, str: String) {
        try {
            fragment.setLoading(true)
            val response = api.updateRewardExpiryStatus(str)
            if (response.isSuccessful) {
                myRewardUpdateStatusExpiry.value = response.body()
                fragment.setLoading(false)
            } else {
                fragment.setLoading(false)
            }
        } catch (e: Exception) {
            errorMessage.value = e.message
            fragment.setLoading(false)
        }
    }

    suspend fun getMyRewards(fragment: BaseFragment, str: String, serviceProvided: Boolean) {
        try {
            // With serviceProvided false the loader is forced off rather than left as it was, so
            // the request runs with no visible loading.
            if (serviceProvided) {
                fragment.setLoading(true)
            } else {
                fragment.setLoading(false)
            }
            val response = api.getMyRewardList(str)
            if (response.isSuccessful) {
                // A null body is still posted, so observers cannot tell an empty 2xx response from
                // a missing list.
                myRewards.value = response.body()
                fragment.setLoading(false)
            } else {
                fragment.setLoading(false)
            }
        } catch (e: Exception) {
            errorMessage.value = e.message
            fragment.setLoading(false)
        }
    }

    /**
     * Reports through the activity's progress and error dialog, not a fragment loader. A response
     * with isSuccess false goes to showErrorDialog with errMsg instead of to errorMessage.
     */
    suspend fun getMyRewardsDetail(baseActivity: ToolbarActivity, str: String) {
        try {
            baseActivity.showProgress(true)
            val response = api.getMyRewardDetail(str)
            if (response.isSuccessful) {
                val data: BaseResponseDataModel? = response.body()
                if (data != null) {
                    if (data.isSuccess) {
                        // The payload arrives as a string that is decoded before parsing into the detail model
                        rewardsDetail.value = response.body()?.data?.let {
                            Gson().fromJson<DeMyRewardsDetailModel>(
                                AppUtils.decrypt(it),
                                object : TypeToken<DeMyRewardsDetailModel>() {}.type
                            )
                        }
                    } else {
                        baseActivity.showErrorDialog(data.errMsg)
                    }
                }
                // Progress is hidden for every successful HTTP response, including a null body or
                // an isSuccess of false, and for a non-2xx response.
                baseActivity.showProgress(false)
            } else {
                baseActivity.showProgress(false)
            }
        } catch (e: Exception) {
            errorMessage.value = e.message
            baseActivity.showProgress(false)
        }
    }
}
