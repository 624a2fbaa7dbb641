/*
 * Wraps the registration and consent API calls in suspend functions that each publish their result
 * into a matching SingleLiveEvent for observers. Each method builds or forwards its request, calls
 * the shared short-timeout ApiService and, in most methods, sets its event only when the response
 * is 2xx. Some methods publish a derived value instead of the whole body: a field of it, a checked
 * body, or a decoded and parsed profile. The consent methods report exception messages through
 * errorMessage. Three methods take a BaseActivity to show progress while their request runs.
 */
package app.mcard.register.callbacks

import app.common.AppConfig
import app.common.SingleLiveEvent
import app.core.base.BaseActivity
import app.core.base.selectable.BaseResponse
import app.core.base.selectable.BaseResponseDataModel
import app.core.util.AppUtils
import app.core.util.RegisterMemberProfileTypeToken
import app.encrypt.model.RegisterMemberProfile
import app.model.ConsentForm
import app.model.ConsentInformationResponse
import app.model.CreateConsentResponse
import app.model.DistrictItem
import app.model.DistrictModel
import app.model.OccupationsResponse
import app.model.ProvinceModel
import app.model.ResponseAuthTokenConsent
import app.model.ResponseCheckProfileConsent
import app.network.api.ApiProvider
import app.network.api.ApiService
import com.google.gson.Gson
import okhttp3.RequestBody.Companion.toRequestBody

class RegisterRepositoryImpl {
    /**
     * Every request in this class goes through this one short-timeout ApiService, obtained when
     * the repository is constructed.
     */
    private val apiService: ApiService = ApiProvider.getShortTimeoutApi()

    /**
     * Each call has its own event, and a method writes only to its own, so an observer of one call
     * never receives another call's result. The nullable types allow a null body or null field to
     * be published.
     */
    val consentForm = SingleLiveEvent<ConsentForm?>()
    val addConsentForm = SingleLiveEvent<BaseResponse?>()
    var career = SingleLiveEvent<OccupationsResponse?>()
    var province = SingleLiveEvent<ProvinceModel?>()
    var district = SingleLiveEvent<DistrictModel?>()
    var subDistrict = SingleLiveEvent<DistrictItem?>()
    var checkMember = SingleLiveEvent<BaseResponse?>()
    var register = SingleLiveEvent<BaseResponseDataModel?>()
    var registerIsMGen = SingleLiveEvent<BaseResponseDataModel?>()
    var registerConfirm = SingleLiveEvent<BaseResponseDataModel?>()
    var sentOTP = SingleLiveEvent<BaseResponseDataModel?>()
    var verifyOTP = SingleLiveEvent<BaseResponse?>()
    var informationRegister = SingleLiveEvent<RegisterMemberProfile?>()
    var memberUpdateProfile = SingleLiveEvent<BaseResponse?>()
    var saveImageBase64 = SingleLiveEvent<BaseResponse?>()
    var informationForConsent = SingleLiveEvent<ConsentInformationResponse?>()
    var authToken = SingleLiveEvent<ResponseAuthTokenConsent?>()
    var profileConsent = SingleLiveEvent<ResponseCheckProfileConsent?>()
    var consent = SingleLiveEvent<CreateConsentResponse?>()
    /**
     * Written only by authTokenConsent, checkProfileConsent, createConsent and
     * getInformationForConsent, with the exception's message, which can itself be null. The other
     * methods never touch it.
     */
    val errorMessage = SingleLiveEvent<String?>()

    /**
     * Requests a token with the client_credentials grant type. A 2xx response sets authToken, and
     * a non-2xx response leaves every event unchanged.
     */
    suspend fun authTokenConsent() {
        try {
            val response = apiService.getAuthToken(
                "client_credentials",
                "YOUR_CONSENT_CLIENT_ID",
                "YOUR_CONSENT_CLIENT_SECRET",
            )
            if (response.isSuccessful) {
                authToken.value = response.body()
            }
        } catch (e: Exception) {
            errorMessage.value = e.message
        }
    }

    suspend fun checkProfileConsent(json: String) {
        try {
            // OkHttp encodes the JSON string as UTF-8 with no content type attached. createConsent
            // and getInformationForConsent build their bodies the same way.
            val requestBody = json.toRequestBody()
            val response = apiService.checkConsentProfile(requestBody)
            if (response.isSuccessful) {
                profileConsent.value = response.body()
            }
        } catch (e: Exception) {
            errorMessage.value = e.message
        }
    }

    suspend fun createConsent(json: String) {
        try {
            val requestBody = json.toRequestBody()
            val response = apiService.createConsent(requestBody)
            if (response.isSuccessful) {
                consent.value = response.body()
            }
        } catch (e: Exception) {
            errorMessage.value = e.message
        }
    }

    suspend fun getAddConsentForm(data: String) {
        try {
            val response = apiService.addCondition(data)
            // A non-2xx response and an exception both leave addConsentForm unset, and neither
            // writes to errorMessage.
            if (response.isSuccessful) addConsentForm.value = response.body()
        } catch (e: Exception) {

        }
    }

    suspend fun getCareer() {
        try {
            val response = apiService.getOccupations()
            if (response.isSuccessful) {
                val model = response.body()
                // Publishes only when a body exists and its isSuccess() returns true. So a 2xx
                // response with a null body or a false result still leaves career unchanged.
                if (model?.isSuccess() == true) career.value = model
            }
        } catch (e: Exception) {

        }
    }

    suspend fun getCheckMember(data: String) {
        try {
            val response = apiService.checkMember(data)
            if (response.isSuccessful) checkMember.value = response.body()

        } catch (e: Exception) {

        }
    }

    suspend fun getConsentForm() {
        try {
            val response = apiService.getConsentForm(AppConfig.DEFAULT_LANGUAGE)
            if (response.isSuccessful) {
                // Publishes the body's data field rather than the whole body. A 2xx response with
                // no body, or with null data, therefore publishes null.
                consentForm.value = response.body()?.data
            }
        } catch (e: Exception) {

        }
    }

    suspend fun getDistrict(id: Int) {
        try {
            // The lookup sends the default language together with the given id. getProvince and
            // getSubDistrict follow the same language-plus-request pattern.
            val response = apiService.getDistrict(AppConfig.DEFAULT_LANGUAGE, id)
            if (response.isSuccessful) district.value = response.body()
        } catch (e: Exception) {

        }
    }

    suspend fun getInformationForConsent(json: String) {
        try {
            val requestBody = json.toRequestBody()
            val response = apiService.getConsentInformation(requestBody)
            if (response.isSuccessful) {
                informationForConsent.value = response.body()
            }
        } catch (e: Exception) {
            errorMessage.value = e.message
        }
    }

    suspend fun getInformationRegister(data: String) {
        try {
            val response = apiService.getRegisterInformation(data)
            if (response.isSuccessful) {
                // This local data holds the response's field and shadows the method's data
                // parameter. When it is null, null is published without any decoding.
                val data = response.body()?.data
                // The payload is decoded before it is parsed into the profile model
                val model = if (data != null) Gson().fromJson<RegisterMemberProfile>(
                    AppUtils.decodeData(data),
                    RegisterMemberProfileTypeToken().type
                ) else null
                informationRegister.value = model
            }
        } catch (e: Exception) {

        }
    }

    suspend fun getMemberUpdateProfile(activity: BaseActivity, data: String) {
        try {
            // Progress is shown before the request and hidden after the body is published, or when
            // an exception ends the request.
            activity.showProgress(true)
            val response = apiService.updateProfile(data)
            // Publishes whatever body() returns without checking isSuccessful, so an error
            // response still sets memberUpdateProfile.
            memberUpdateProfile.value = response.body()
            activity.showProgress(false)
        } catch (e: Exception) {
            // Hiding progress here means an exception thrown by updateProfile does not leave the
            // indicator showing.
            activity.showProgress(false)
        }
    }

    suspend fun getProvince() {
        try {
            val response = apiService.getProvinces(AppConfig.DEFAULT_LANGUAGE)
            // Takes only the default language; the chosen province's id is what getDistrict later
            // receives.
            if (response.isSuccessful) province.value = response.body()
        } catch (e: Exception) {

        }
    }

    suspend fun getRegister(data: String) {
        try {
            val response = apiService.register(data)
            // register, getRegisterConfirm and getRegisterIsMGen each forward the same kind of
            // data string and publish the body only on 2xx.
            if (response.isSuccessful) register.value = response.body()
        } catch (e: Exception) {

        }
    }

    suspend fun getRegisterConfirm(data: String) {
        try {
            val response = apiService.confirmMember(data)
            if (response.isSuccessful) registerConfirm.value = response.body()
        } catch (e: Exception) {

        }
    }

    suspend fun getRegisterIsMGen(data: String) {
        try {
            val response = apiService.saveRegisterInformation(data)
            if (response.isSuccessful) registerIsMGen.value = response.body()
        } catch (e: Exception) {

        }
    }

    suspend fun getSaveImageBase64(activity: BaseActivity, data: String) {
        try {
            activity.showProgress(true)
            val response = apiService.addImageSelfie(data)
            // As in getMemberUpdateProfile, the body is published without a status check, and
            // progress is hidden afterwards.
            saveImageBase64.value = response.body()
            activity.showProgress(false)
        } catch (e: Exception) {
            activity.showProgress(false)
        }
    }

    suspend fun getSentOTP(activity: BaseActivity, data: String, reference_id: String) {
        try {
            // Progress is hidden on any response or on an exception; only a 2xx response publishes
            // its body.
            activity.showProgress(true)
            // reference_id is sent alongside the request data; the existing comment above covers
            // how progress is handled.
            val response = apiService.sendOtp(data, reference_id)
            if (response.isSuccessful) {
                sentOTP.value = response.body()
                activity.showProgress(false)
            } else {
                activity.showProgress(false)
            }
        } catch (e: Exception) {

            activity.showProgress(false)
        }
    }

    suspend fun getSubDistrict(id: Int) {
        try {
            val response = apiService.getSubDistricts(AppConfig.DEFAULT_LANGUAGE, id)
            // The published type is DistrictItem rather than DistrictModel, so observers read a
            // different model shape than for districts.
            if (response.isSuccessful) subDistrict.value = response.body()
        } catch (e: Exception) {
        }
    }

    suspend fun getVerifyOTP(data: String, reference_id: String, ref: String, otpRef: String) {
        try {
            // The four strings are forwarded in the order received, with the default language
            // appended as the last argument.
            val response = apiService.verifyOtp(
                data,
                reference_id,
                ref,
                otpRef,
                AppConfig.DEFAULT_LANGUAGE
            )
            // Only a 2xx response sets verifyOTP. Failures and exceptions leave it unset and do
            // not write to errorMessage.
            if (response.isSuccessful) verifyOTP.value = response.body()
        } catch (e: Exception) {

        }
    }
}
