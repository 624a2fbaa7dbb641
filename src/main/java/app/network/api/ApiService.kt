/*
 * Each backend call is declared as a Retrofit endpoint, which maps the method to an HTTP verb, a
 * relative path resolved against the Retrofit base URL, and an encoding of its arguments. Most
 * POST calls are form-encoded with one Data field holding a string the caller has already
 * prepared, and they reply with the generic BaseResponse or BaseResponseDataModel. The GET calls
 * pass plain query parameters and get typed models back. A few calls send a ready-made JSON
 * RequestBody instead. Every method returns Retrofit's Response wrapper, so an HTTP error status
 * does not throw: it arrives with isSuccessful false and a null body, while a network failure
 * throws from the suspended call.
 */
package app.network.api

import app.core.base.selectable.BaseResponse
import app.core.base.selectable.BaseResponseDataModel
import app.model.CategoryListModel
import app.model.ConsentFormModel
import app.model.ConsentInformationResponse
import app.model.ContentModel
import app.model.CreateConsentResponse
import app.model.DistrictItem
import app.model.DistrictModel
import app.model.InBoxModel
import app.model.InboxBadgeModel
import app.model.MyRewardModel
import app.model.NewsDetailModel
import app.model.NewsListModel
import app.model.OccupationsResponse
import app.model.OcrIdCardModel
import app.model.PaymentChannelResponse
import app.model.ProvinceModel
import app.model.RedeemResult
import app.model.RenewBypassLoginResponse
import app.model.ResponseAuthTokenConsent
import app.model.ResponseCheckCallBack2C2PModel
import app.model.ResponseCheckProfileConsent
import app.model.RewardDetailResponse
import app.model.RewardModel

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit interface for the main backend; every method is a suspend function, so callers
 * suspend until the HTTP response arrives.
 */
interface ApiService {
    /**
     * The form encoding puts the single Data value, URL-encoded by Retrofit, into the request
     * body. A null value leaves the field out of the body altogether.
     */
    @FormUrlEncoded
    @POST("Notice/Notice_SelectALL")
    suspend fun getNoticeList(@Field("Data") data: String?): Response<InBoxModel>

    @FormUrlEncoded
    @POST("Notice/Notice_Badge")
    suspend fun getNoticeBadge(@Field("Data") data: String?): Response<InboxBadgeModel>

    @FormUrlEncoded
    @POST("Notice/Notice_Read")
    suspend fun markNoticeRead(@Field("Data") data: String?): Response<BaseResponse>

    @FormUrlEncoded
    @POST("Notice/Notice_DeleteByID")
    suspend fun deleteNotice(@Field("Data") data: String?): Response<BaseResponse>

    @FormUrlEncoded
    @POST("Member/NoticeAction")
    suspend fun noticeAction(@Field("Data") data: String?): Response<BaseResponse>

    @FormUrlEncoded
    @POST("Member/Register")
    suspend fun register(@Field(value = "Data", encoded = false) data: String?): Response<BaseResponseDataModel>

    /**
     * Retrofit drops null String parameters from the URL, but the Int parameters are always sent,
     * even when 0. pageNo picks which page of campaigns comes back.
     */
    @GET("Reward/CampaginList")
    suspend fun getCampaignList(
        @Query("MemberId") memberId: String?,
        @Query("KeyCampagin") keyCampagin: String?,
        @Query("lang") lang: String?,
        @Query("ClubId") clubId: Int,
        @Query("LevelId") levelId: Int,
        @Query("pageNo") pageNo: Int,
        @Query("FlagUser") flagUser: Int
    ): Response<RewardModel>

    /**
     * The query name is written LevelID here and LevelId in getCampaignList. Each string is sent
     * exactly as written, so each call must keep its own spelling.
     */
    @GET("Reward/RewardList")
    suspend fun getRewardList(
        @Query("rewardKey") rewardKey: String?,
        @Query("lang") lang: String?,
        @Query("Search") search: String?,
        @Query("ClubId") clubId: Int,
        @Query("LevelID") levelId: Int,
        @Query("Sort") sort: Int,
        @Query("pageNo") pageNo: Int,
        @Query("FlagUser") flagUser: Int,
        @Query("MemberId") memberId: String?
    ): Response<RewardModel>

    /**
     * Categories come back a page at a time, like the reward list. rewardKey and lang are left out
     * of the URL when null.
     */
    @GET("Reward/RewardCategory")
    suspend fun getRewardCategories(
        @Query("rewardKey") rewardKey: String?,
        @Query("lang") lang: String?,
        @Query("pageNo") pageNo: Int
    ): Response<CategoryListModel>

    /**
     * The reply type is RewardDetailResponse, whose Data holds one reward rather than a list.
     */
    @GET("Reward/RewardDetail")
    suspend fun getRewardDetail(
        @Query("RewardCode") rewardCode: String?,
        @Query("ClubId") clubId: Int,
        @Query("LevelId") levelId: Int,
        @Query("FlagUser") flagUser: Int,
        @Query("lang") lang: String?
    ): Response<RewardDetailResponse>

    /**
     * The query name "Longtitude" is spelled as the server expects it; the Kotlin parameter name
     * has no effect on the request.
     */
    @GET("Reward/SearchBranch")
    suspend fun searchBranch(
        @Query("Search") search: String?,
        @Query("Lang") lang: String?,
        @Query("pageNo") pageNo: Int,
        @Query("Latitude") latitude: String?,
        @Query("Longtitude") longitude: String?,
        @Query("RewardCode") rewardCode: String?
    ): Response<RedeemResult>

    /**
     * pageNo is always sent, and lang is dropped when null, as in the other paged lists.
     */
    @GET("News/NewsList")
    suspend fun getNewsList(
        @Query("lang") lang: String?,
        @Query("pageNo") pageNo: Int
    ): Response<NewsListModel>

    /**
     * The Int NewsId is always in the URL. This endpoint writes its language parameter as Lang,
     * with a capital L.
     */
    @GET("News/NewsDetail")
    suspend fun getNewsDetail(
        @Query("NewsId") newsId: Int,
        @Query("Lang") lang: String?
    ): Response<NewsDetailModel>

    /**
     * Content filtering uses the same ClubId, LevelId and FlagUser Int trio as the reward calls;
     * all three are always sent.
     */
    @GET("Content/ContentList")
    suspend fun getContentList(
        @Query("lang") lang: String?,
        @Query("ClubId") clubId: Int,
        @Query("LevelId") levelId: Int,
        @Query("FlagUser") flagUser: Int,
        @Query("MemberId") memberId: String?
    ): Response<ContentModel>

    /**
     * The reply is PaymentChannelResponse, so each channel arrives with its own list of payment
     * items.
     */
    @GET("Member/PaymentChanel")
    suspend fun getPaymentChannels(@Query("lang") lang: String?): Response<PaymentChannelResponse>

    /**
     * This is the only call with no arguments.
     */
    @GET("Member/Occupations")
    suspend fun getOccupations(): Response<OccupationsResponse>

    /**
     * Member calls that carry a Data string share one shape: a form POST with a single field and a
     * status reply.
     */
    @FormUrlEncoded
    @POST("Member/AddImageSelfie")
    suspend fun addImageSelfie(@Field(value = "Data", encoded = false) data: String?): Response<BaseResponse>

    @FormUrlEncoded
    @POST("Member/CheckMember")
    suspend fun checkMember(@Field(value = "Data", encoded = false) data: String?): Response<BaseResponse>

    @FormUrlEncoded
    @POST("Member/AddCondition")
    suspend fun addCondition(@Field(value = "Data", encoded = false) data: String?): Response<BaseResponse>

    /**
     * Both password calls reply with the data-model wrapper rather than the bare BaseResponse.
     */
    @FormUrlEncoded
    @POST("ForgetPassword/ForgetPassword")
    suspend fun forgetPassword(@Field(value = "Data", encoded = false) data: String?): Response<BaseResponseDataModel>

    /**
     * The province lookup takes only a language. getDistrict adds an Int provinceId, and
     * getSubDistricts an Int amphureId.
     */
    @GET("Member/GetProvice")
    suspend fun getProvinces(@Query("lang") lang: String?): Response<ProvinceModel>

    @GET("Member/GetDistrict")
    suspend fun getDistrict(
        @Query("lang") lang: String?,
        @Query("provinceId") provinceId: Int
    ): Response<DistrictModel>

    /**
     * Unlike the province and district lookups, which reply with list models, this one replies
     * with DistrictItem.
     */
    @GET("Member/GetSubDistrict")
    suspend fun getSubDistricts(
        @Query("lang") lang: String?,
        @Query("amphureId") amphureId: Int
    ): Response<DistrictItem>

    @FormUrlEncoded
    @POST("ForgetPassword/SaveNewPassword")
    suspend fun saveNewPassword(@Field(value = "Data", encoded = false) data: String?): Response<BaseResponseDataModel>

    @FormUrlEncoded
    @POST("Card/MyCard")
    suspend fun getMyCard(@Field("Data") data: String?): Response<BaseResponseDataModel>

    @FormUrlEncoded
    @POST("Card/MyCardDetail")
    suspend fun getMyCardDetail(@Field("Data") data: String?): Response<BaseResponseDataModel>

    /**
     * Of the MyReward calls, only the list has its own model type. Detail and summary fall back to
     * BaseResponseDataModel.
     */
    @FormUrlEncoded
    @POST("MyReward/MyRewardList")
    suspend fun getMyRewardList(@Field(value = "Data", encoded = false) data: String?): Response<MyRewardModel>

    @FormUrlEncoded
    @POST("MyReward/MyRewardDetail")
    suspend fun getMyRewardDetail(@Field(value = "Data", encoded = false) data: String?): Response<BaseResponseDataModel>

    @FormUrlEncoded
    @POST("MyReward/SummaryOfReward")
    suspend fun getRewardSummary(@Field(value = "Data", encoded = false) data: String?): Response<BaseResponseDataModel>

    /**
     * These three expiry calls return BaseResponse, which has no Data payload type, so callers can
     * read only the common response fields.
     */
    @FormUrlEncoded
    @POST("MyReward/CheckTimeExpiry_MyReward")
    suspend fun checkRewardTimeExpiry(@Field(value = "Data", encoded = false) data: String?): Response<BaseResponse>

    @FormUrlEncoded
    @POST("MyReward/InsertTimeExpiry_MyReward")
    suspend fun insertRewardExpiry(@Field(value = "Data", encoded = false) data: String?): Response<BaseResponse>

    @FormUrlEncoded
    @POST("MyReward/UpdateStatusExpiry_MyReward")
    suspend fun updateRewardExpiryStatus(@Field(value = "Data", encoded = false) data: String?): Response<BaseResponse>

    /**
     * The two redeem checks return only BaseResponse. Actual redemption goes through redeemReward
     * below.
     */
    @FormUrlEncoded
    @POST("Redeem/CheckRedeemTime")
    suspend fun checkRedeemTime(@Field(value = "Data", encoded = false) data: String?): Response<BaseResponse>

    @FormUrlEncoded
    @POST("Redeem/CheckRedeem")
    suspend fun checkRedeem(@Field(value = "Data", encoded = false) data: String?): Response<BaseResponse>

    @FormUrlEncoded
    @POST("Member/GetInformationRegister")
    suspend fun getRegisterInformation(@Field(value = "Data", encoded = false) data: String?): Response<BaseResponseDataModel>

    @FormUrlEncoded
    @POST("Member/SaveInformationRegister")
    suspend fun saveRegisterInformation(@Field(value = "Data", encoded = false) data: String?): Response<BaseResponseDataModel>

    /**
     * Redemption and the create/confirm payment-order pair all send Data as a form field and reply
     * with BaseResponseDataModel.
     */
    @FormUrlEncoded
    @POST("Redeem/RedeemReward")
    suspend fun redeemReward(@Field(value = "Data", encoded = false) data: String?): Response<BaseResponseDataModel>

    @FormUrlEncoded
    @POST("Redeem/CreateOrderPaymentReward")
    suspend fun createRewardPaymentOrder(@Field(value = "Data", encoded = false) data: String?): Response<BaseResponseDataModel>

    @FormUrlEncoded
    @POST("Redeem/ConfirmOrderPaymentReward")
    suspend fun confirmRewardPaymentOrder(@Field(value = "Data", encoded = false) data: String?): Response<BaseResponseDataModel>

    @FormUrlEncoded
    @POST("Member/CheckPhoneNo")
    suspend fun checkPhoneNo(@Field("Data") data: String?): Response<BaseResponse>

    @FormUrlEncoded
    @POST("Member/PaymentToken")
    suspend fun getPaymentToken(@Field(value = "Data", encoded = false) data: String?): Response<BaseResponseDataModel>

    /**
     * The path GennarateJWT2C2P is the server route as written. Renaming the Kotlin method does
     * not change the request.
     */
    @FormUrlEncoded
    @POST("Member/GennarateJWT2C2P")
    suspend fun generateJwt2C2P(@Field(value = "Data", encoded = false) data: String?): Response<BaseResponseDataModel>

    @FormUrlEncoded
    @POST("Member/InQueryAndActive")
    suspend fun inquireAndActivate(@Field(value = "Data", encoded = false) data: String?): Response<BaseResponseDataModel>

    @FormUrlEncoded
    @POST("Member/ConfirmMember")
    suspend fun confirmMember(@Field(value = "Data", encoded = false) data: String?): Response<BaseResponseDataModel>

    @FormUrlEncoded
    @POST("Member/TokenLogin")
    suspend fun tokenLogin(@Field(value = "Data", encoded = false) data: String?): Response<BaseResponseDataModel>

    /**
     * Reading the profile returns the data-model wrapper, while updateProfile below returns only
     * the status wrapper.
     */
    @FormUrlEncoded
    @POST("Member/MemberProfile")
    suspend fun getMemberProfile(@Field(value = "Data", encoded = false) data: String?): Response<BaseResponseDataModel>

    @FormUrlEncoded
    @POST("Member/UpdateProfile")
    suspend fun updateProfile(@Field(value = "Data", encoded = false) data: String?): Response<BaseResponse>

    @FormUrlEncoded
    @POST("Member/GetDataOrder")
    suspend fun getOrderData(@Field(value = "Data", encoded = false) data: String?): Response<BaseResponseDataModel>

    /**
     * The Renew calls for expired members share the Data form and the BaseResponseDataModel reply.
     */
    @FormUrlEncoded
    @POST("Renew/GetDataOrderExpire")
    suspend fun getExpiryOrderData(@Field(value = "Data", encoded = false) data: String?): Response<BaseResponseDataModel>

    @FormUrlEncoded
    @POST("Renew/ActiveMemberExpire")
    suspend fun activeMemberExpire(@Field(value = "Data", encoded = false) data: String?): Response<BaseResponseDataModel>

    /**
     * The caller builds this JSON RequestBody, and Retrofit sends it unchanged, with no converter
     * involved. The annotation fixes the Content-Type header.
     */
    @Headers("Content-Type:application/json")
    @POST("Renew/CheckCallBack_2C2P")
    suspend fun checkCallback2C2P(@Body body: RequestBody): Response<ResponseCheckCallBack2C2PModel>

    @FormUrlEncoded
    @POST("Renew/CheckFlagExpire")
    suspend fun checkFlagExpire(@Field(value = "Data", encoded = false) data: String?): Response<BaseResponseDataModel>

    /**
     * This is another JSON-body Renew call. Its reply has a model of its own rather than a generic
     * wrapper.
     */
    @Headers("Content-Type:application/json")
    @POST("Renew/ByPassLogIn")
    suspend fun byPassLogin(@Body body: RequestBody): Response<RenewBypassLoginResponse>

    @FormUrlEncoded
    @POST("Member/TokenLogout")
    suspend fun tokenLogout(@Field(value = "Data", encoded = false) data: String?): Response<BaseResponseDataModel>

    /**
     * The kiosk check is a form POST whose reply is only the status wrapper.
     */
    @FormUrlEncoded
    @POST("Redeem/CheckKiosk")
    suspend fun checkKiosk(@Field(value = "Data", encoded = false) data: String?): Response<BaseResponse>

    /**
     * Both headers in the annotation are fixed at compile time and added to every request of this
     * call. The caller supplies the JSON body.
     */
    @Headers("Content-Type:application/json", "x-api-key:YOUR_API_KEY")
    @POST("i_app/ocr_front")
    suspend fun ocrFront(@Body body: RequestBody): Response<OcrIdCardModel>

    /**
     * Unlike the Data-wrapped calls, OTP verification sends each value as its own form field. Any
     * null one is left out of the body.
     */
    @FormUrlEncoded
    @POST("Member/VerifyOTP")
    suspend fun verifyOtp(
        @Field("Type") type: String?,
        @Field("PhoneNo") phone: String?,
        @Field("OTPNo") otp: String?,
        @Field("RefNo") ref: String?,
        @Field("lange") lang: String?
    ): Response<BaseResponse>

    /**
     * Sending an OTP takes only the type and the phone number, and replies with the data-model
     * wrapper.
     */
    @FormUrlEncoded
    @POST("Member/SendOTP")
    suspend fun sendOtp(
        @Field("Type") type: String?,
        @Field("PhoneNo") phone: String?
    ): Response<BaseResponseDataModel>

    /**
     * Login sends one Data form field, like the other member calls.
     */
    @FormUrlEncoded
    @POST("Member/LoginV2")
    suspend fun loginV2(@Field(value = "Data", encoded = false) data: String?): Response<BaseResponseDataModel>

    /**
     * The consent form is fetched with a GET that carries only the lang query.
     */
    @GET("Member/ConsentForm")
    suspend fun getConsentForm(@Query("lang") lang: String?): Response<ConsentFormModel>

    /**
     * The ConSent calls send caller-built JSON bodies, and each reply has its own model type.
     */
    @Headers("Content-Type:application/json")
    @POST("ConSent/CheckProfile")
    suspend fun checkConsentProfile(@Body body: RequestBody): Response<ResponseCheckProfileConsent>

    @Headers("Content-Type:application/json")
    @POST("ConSent/GetInformationForConsent")
    suspend fun getConsentInformation(@Body body: RequestBody): Response<ConsentInformationResponse>

    @Headers("Content-Type:application/json")
    @POST("ConSent/CreateConsent")
    suspend fun createConsent(@Body body: RequestBody): Response<CreateConsentResponse>

    /**
     * The three form fields use the OAuth 2.0 token-request names. Any null argument is omitted
     * from the body.
     */
    @FormUrlEncoded
    @POST("ConSent/AuthToken")
    suspend fun getAuthToken(
        @Field("grant_type") grantType: String?,
        @Field("client_id") clientId: String?,
        @Field("client_secret") clientSecret: String?
    ): Response<ResponseAuthTokenConsent>
}
