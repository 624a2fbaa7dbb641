/*
 * Loads the signed-in member's profile and card through the short-timeout API, then publishes the
 * results to event holders and shared AppConfig state. For a profile success, the body data is
 * parsed, profile-derived fields are written into AppConfig, and then the profile is emitted. For
 * a profile failure flag, errCode 111 goes to profileMessage and any other code goes to
 * errorMessage. For the card, a success emits the parsed card, while errCode 111 sets
 * AppConfig.rxBusTimeout and posts RxBusTimeout on the EventBus. Non-successful HTTP responses,
 * null bodies and every exception produce no output at all.
 */
package app.repository

import app.common.AppConfig
import app.common.EventBus
import app.common.SingleLiveEvent
import app.core.util.AppUtils
import app.encrypt.model.DecryptionMGenCardModel
import app.encrypt.model.MemberProfile
import app.encrypt.model.RxBusTimeout
import app.network.api.ApiProvider
import app.network.api.ApiService
import app.log.queue.Logger

class MemberRepository {

    /**
     * Created once per repository instance; every call in this class goes through this
     * short-timeout API.
     */
    private val apiService: ApiService = ApiProvider.getShortTimeoutApi()

    /**
     * Written only by getMyCard; receives null when the response data is null.
     */
    val cardLiveData = SingleLiveEvent<DecryptionMGenCardModel>()
    /**
     * Receives errMsg only for profile failures whose errCode is 111.
     */
    val profileMessage = SingleLiveEvent<String>()
    /**
     * Only a non-null profile is assigned here, although the type allows null.
     */
    val profileLiveData = SingleLiveEvent<MemberProfile?>()
    /**
     * Receives errMsg for every other profile failure code; getMyCard never writes here.
     */
    val errorMessage = SingleLiveEvent<String>()


    /**
     * AppConfig is written before profileLiveData, so observers of the profile can already read
     * the fields derived from it.
     */
    suspend fun getMemberProfile(token: String) {
        try {
            // An exception from the network call is caught by the outer try and dropped silently.
            val result = apiService.getMemberProfile(token)
            try {
                if (result.isSuccessful) {

                    // A null body does nothing, so no holder fires and the caller gets no signal.
                    result.body()?.let { baseResponseDataModel ->
                        when (baseResponseDataModel.isSuccess) {
                            true -> {
                                val profile =
                                    AppUtils.parseMemberProfile(baseResponseDataModel.data)
                                Logger.log("getMemberProfile -> $profile")
                                AppConfig.memberProfile = profile
                                // The payment number is taken from memberId.
                                AppConfig.paymentNumber = profile.memberId
                                AppConfig.clubId = profile.club
                                // A null level leaves AppConfig.levelId null; a non-numeric level
                                // string throws NumberFormatException, caught silently, after the
                                // earlier AppConfig fields were already written.
                                AppConfig.levelId = profile.level?.toInt()
                                // Reached only if the level conversion succeeds; if it fails,
                                // AppConfig stays partly updated and observers are never notified.
                                profileLiveData.value = profile

                            }
                            false -> {

                                when (baseResponseDataModel.errCode) {
                                    // Code 111 separates profile-specific messages from general
                                    // errors.
                                    111 -> {
                                        profileMessage.value = baseResponseDataModel.errMsg
                                    }
                                    else -> errorMessage.value = baseResponseDataModel.errMsg
                                }

                            }
                        }

                    }
                }
            } catch (e: Exception) {
            }
        } catch (e: Exception) {
        }
    }


    /**
     * Same error handling as getMemberProfile, but failures are signalled through AppConfig and
     * the EventBus instead of an error holder.
     */
    suspend fun getMyCard(token: String) {
        try {
            apiService.getMyCard(token).let { response ->
                try {
                    if (response.isSuccessful) {
                        response.body()?.let { responseBody ->
                            when (responseBody.isSuccess) {
                                true -> {
                                    // If data is null, the holder is set to null rather than being
                                    // left unchanged.
                                    cardLiveData.value =
                                        responseBody.data?.run {
                                            AppUtils.parseDecryptionCard(this)
                                        }
                                    Logger.log("getMyCard > ${cardLiveData.value}")
                                }

                                false -> {

                                    // Logged for every failure flag, not only for code 111.
                                    Logger.log("RxBusTimeout")

                                    // Failure codes other than 111 are ignored after logging.
                                    when (responseBody.errCode) {

                                        111 -> {
                                            // The flag is set before the post, so subscribers
                                            // reacting to RxBusTimeout already see it as true.
                                            AppConfig.rxBusTimeout = true
                                            EventBus.post(RxBusTimeout(responseBody.errMsg))
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
        } catch (e: Exception) {
        }
    }


}
