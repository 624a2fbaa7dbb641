package app.network.api;

import app.core.base.selectable.BaseResponse;
import app.core.base.selectable.BaseResponseDataModel;
import app.model.CategoryListModel;
import app.model.ConsentFormModel;
import app.model.ConsentInformationResponse;
import app.model.ContentModel;
import app.model.CreateConsentResponse;
import app.model.DistrictItem;
import app.model.DistrictModel;
import app.model.InBoxModel;
import app.model.InboxBadgeModel;
import app.model.MyRewardModel;
import app.model.NewsDetailModel;
import app.model.NewsListModel;
import app.model.OccupationsResponse;
import app.model.OcrIdCardModel;
import app.model.PaymentChannelResponse;
import app.model.ProvinceModel;
import app.model.RedeemResult;
import app.model.RenewBypassLoginResponse;
import app.model.ResponseAuthTokenConsent;
import app.model.ResponseCheckCallBack2C2PModel;
import app.model.ResponseCheckProfileConsent;
import app.model.RewardDetailResponse;
import app.model.RewardModel;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit interface for the main backend; each method takes a trailing Continuation and returns
 * Object, which is how a Kotlin suspend function looks from Java, so callers suspend until the
 * HTTP response arrives.
 */
public interface ApiService {

    /**
     * Most POST endpoints take a single form field named "Data" carrying the whole request payload
     * as one string; the server reads only that field, so splitting it into separate fields would
     * change the wire format.
     */
    @FormUrlEncoded
    @POST("Notice/Notice_SelectALL")
    Object getNoticeList(@Field("Data") String data, Continuation<? super Response<InBoxModel>> continuation);

    @FormUrlEncoded
    @POST("Notice/Notice_Badge")
    Object getNoticeBadge(@Field("Data") String data, Continuation<? super Response<InboxBadgeModel>> continuation);

    @FormUrlEncoded
    @POST("Notice/Notice_Read")
    Object markNoticeRead(@Field("Data") String data, Continuation<? super Response<BaseResponse>> continuation);


    @FormUrlEncoded
    @POST("Notice/Notice_DeleteByID")
    Object deleteNotice(@Field("Data") String data, Continuation<? super Response<BaseResponse>> continuation);

    @FormUrlEncoded
    @POST("Member/NoticeAction")
    Object noticeAction(@Field("Data") String data, Continuation<? super Response<BaseResponse>> continuation);


    /**
     * With encoded = false, Retrofit percent-encodes the Data value itself, so callers pass the
     * raw string and must not encode it first, or it would be encoded twice.
     */
    @FormUrlEncoded
    @POST("Member/Register")
    Object register(@Field(value = "Data", encoded = false) String data,
                    Continuation<? super Response<BaseResponseDataModel>> continuation);

    /**
     * Path and query names such as "CampaginList" and "KeyCampagin" must match the server exactly;
     * correcting their spelling here would point the request at a different URL or parameter.
     */
    @GET("Reward/CampaginList")
    Object getCampaignList(
            @Query("MemberId") String memberId,
            @Query("KeyCampagin") String keyCampagin,
            @Query("lang") String lang,
            @Query("ClubId") int clubId,
            @Query("LevelId") int levelId,
            @Query("pageNo") int pageNo,
            @Query("FlagUser") int flagUser,
            Continuation<? super Response<RewardModel>> continuation
    );


    /**
     * Parameter casing differs between endpoints ("LevelID" here, "LevelId" elsewhere; "lang"
     * versus "Lang"), and each must stay as the server expects it.
     */
    @GET("Reward/RewardList")
    Object getRewardList(
            @Query("rewardKey") String rewardKey,
            @Query("lang") String lang,
            @Query("Search") String search,
            @Query("ClubId") int clubId,
            @Query("LevelID") int levelId,
            @Query("Sort") int sort,
            @Query("pageNo") int pageNo,
            @Query("FlagUser") int flagUser,
            @Query("MemberId") String memberId,
            Continuation<? super Response<RewardModel>> continuation
    );

    @GET("Reward/RewardCategory")
    Object getRewardCategories(
            @Query("rewardKey") String rewardKey,
            @Query("lang") String lang,
            @Query("pageNo") int pageNo,
            Continuation<? super Response<CategoryListModel>> continuation
    );

    /**
     * A null String query argument is left out of the URL by Retrofit, while int arguments are
     * always sent, including zero.
     */
    @GET("Reward/RewardDetail")
    Object getRewardDetail(
            @Query("RewardCode") String rewardCode,
            @Query("ClubId") int clubId,
            @Query("LevelId") int levelId,
            @Query("FlagUser") int flagUser,
            @Query("lang") String lang,
            Continuation<? super Response<RewardDetailResponse>> continuation
    );

    /**
     * The query name "Longtitude" is spelled as the server expects it; the Java parameter name has
     * no effect on the request.
     */
    @GET("Reward/SearchBranch")
    Object searchBranch(
            @Query("Search") String search,
            @Query("Lang") String lang,
            @Query("pageNo") int pageNo,
            @Query("Latitude") String latitude,
            @Query("Longtitude") String longitude,
            @Query("RewardCode") String rewardCode,
            Continuation<? super Response<RedeemResult>> continuation
    );

    @GET("News/NewsList")
    Object getNewsList(
            @Query("lang") String lang,
            @Query("pageNo") int pageNo,
            Continuation<? super Response<NewsListModel>> continuation
    );

    @GET("News/NewsDetail")
    Object getNewsDetail(
            @Query("NewsId") int newsId,
            @Query("Lang") String lang,
            Continuation<? super Response<NewsDetailModel>> continuation
    );

    @GET("Content/ContentList")
    Object getContentList(
            @Query("lang") String lang,
            @Query("ClubId") int clubId,
            @Query("LevelId") int levelId,
            @Query("FlagUser") int flagUser,
            @Query("MemberId") String memberId,
            Continuation<? super Response<ContentModel>> continuation
    );

    @GET("Member/PaymentChanel")
    Object getPaymentChannels(
            @Query("lang") String lang,
            Continuation<? super Response<PaymentChannelResponse>> continuation
    );

    /**
     * This is the only call with no arguments besides the continuation.
     */
    @GET("Member/Occupations")
    Object getOccupations(
            Continuation<? super Response<OccupationsResponse>> continuation
    );

    @FormUrlEncoded
    @POST("Member/AddImageSelfie")
    Object addImageSelfie(@Field(value = "Data", encoded = false) String data, Continuation<? super Response<BaseResponse>> continuation);

    @FormUrlEncoded
    @POST("Member/CheckMember")
    Object checkMember(@Field(value = "Data", encoded = false) String data, Continuation<? super Response<BaseResponse>> continuation);


    @FormUrlEncoded
    @POST("Member/AddCondition")
    Object addCondition(@Field(value = "Data", encoded = false) String data, Continuation<? super Response<BaseResponse>> continuation);


    @FormUrlEncoded
    @POST("ForgetPassword/ForgetPassword")
    Object forgetPassword(@Field(value = "Data", encoded = false) String data,
                          Continuation<? super Response<BaseResponseDataModel>> continuation);

    /**
     * The path "GetProvice" is kept spelled as the server route.
     */
    @GET("Member/GetProvice")
    Object getProvinces(@Query("lang") String lang, Continuation<? super Response<ProvinceModel>> continuation);

    @GET("Member/GetDistrict")
    Object getDistrict(@Query("lang") String lang, @Query("provinceId") int provinceId, Continuation<? super Response<DistrictModel>> continuation);

    /**
     * The sub-district list is keyed by "amphureId", the district id returned by getDistrict, and
     * its response type is DistrictItem rather than a list model.
     */
    @GET("Member/GetSubDistrict")
    Object getSubDistricts(@Query("lang") String lang, @Query("amphureId") int amphureId, Continuation<? super Response<DistrictItem>> continuation);


    @FormUrlEncoded
    @POST("ForgetPassword/SaveNewPassword")
    Object saveNewPassword(@Field(value = "Data", encoded = false) String data,
                           Continuation<? super Response<BaseResponseDataModel>> continuation);


    @FormUrlEncoded
    @POST("Card/MyCard")
    Object getMyCard(@Field("Data") String data, Continuation<? super Response<BaseResponseDataModel>> continuation);

    @FormUrlEncoded
    @POST("Card/MyCardDetail")
    Object getMyCardDetail(@Field("Data") String data, Continuation<? super Response<BaseResponseDataModel>> continuation);


    @FormUrlEncoded
    @POST("MyReward/MyRewardList")
    Object getMyRewardList(@Field(value = "Data", encoded = false) String data, Continuation<? super Response<MyRewardModel>> continuation);

    @FormUrlEncoded
    @POST("MyReward/MyRewardDetail")
    Object getMyRewardDetail(@Field(value = "Data", encoded = false) String data, Continuation<? super Response<BaseResponseDataModel>> continuation);

    @FormUrlEncoded
    @POST("MyReward/SummaryOfReward")
    Object getRewardSummary(@Field(value = "Data", encoded = false) String data, Continuation<? super Response<BaseResponseDataModel>> continuation);

    @FormUrlEncoded
    @POST("MyReward/CheckTimeExpiry_MyReward")
    Object checkRewardTimeExpiry(@Field(value = "Data", encoded = false) String data, Continuation<? super Response<BaseResponse>> continuation);

    @FormUrlEncoded
    @POST("MyReward/InsertTimeExpiry_MyReward")
    Object insertRewardExpiry(@Field(value = "Data", encoded = false) String data, Continuation<? super Response<BaseResponse>> continuation);

    @FormUrlEncoded
    @POST("MyReward/UpdateStatusExpiry_MyReward")
    Object updateRewardExpiryStatus(@Field(value = "Data", encoded = false) String data, Continuation<? super Response<BaseResponse>> continuation);

    @FormUrlEncoded
    @POST("Redeem/CheckRedeemTime")
    Object checkRedeemTime(@Field(value = "Data", encoded = false) String data, Continuation<? super Response<BaseResponse>> continuation);

    @FormUrlEncoded
    @POST("Redeem/CheckRedeem")
    Object checkRedeem(@Field(value = "Data", encoded = false) String data, Continuation<? super Response<BaseResponse>> continuation);

    @FormUrlEncoded
    @POST("Member/GetInformationRegister")
    Object getRegisterInformation(@Field(value = "Data", encoded = false) String data,
                                  Continuation<? super Response<BaseResponseDataModel>> continuation);


    @FormUrlEncoded
    @POST("Member/SaveInformationRegister")
    Object saveRegisterInformation(@Field(value = "Data", encoded = false) String data, Continuation<? super Response<BaseResponseDataModel>> continuation);

    @FormUrlEncoded
    @POST("Redeem/RedeemReward")
    Object redeemReward(@Field(value = "Data", encoded = false) String data, Continuation<? super Response<BaseResponseDataModel>> continuation);

    @FormUrlEncoded
    @POST("Redeem/CreateOrderPaymentReward")
    Object createRewardPaymentOrder(@Field(value = "Data", encoded = false) String data, Continuation<? super Response<BaseResponseDataModel>> continuation);

    @FormUrlEncoded
    @POST("Redeem/ConfirmOrderPaymentReward")
    Object confirmRewardPaymentOrder(@Field(value = "Data", encoded = false) String data, Continuation<? super Response<BaseResponseDataModel>> continuation);

    /**
     * This field omits encoded = false, but that is Retrofit's default anyway, so it encodes
     * exactly like the fields that state it.
     */
    @FormUrlEncoded
    @POST("Member/CheckPhoneNo")
    Object checkPhoneNo(@Field("Data") String data, Continuation<? super Response<BaseResponse>> continuation);

    @FormUrlEncoded
    @POST("Member/PaymentToken")
    Object getPaymentToken(@Field(value = "Data", encoded = false) String data, Continuation<? super Response<BaseResponseDataModel>> continuation);

    /**
     * The path name "GennarateJWT2C2P" must stay spelled as the server route.
     */
    @FormUrlEncoded
    @POST("Member/GennarateJWT2C2P")
    Object generateJwt2C2P(@Field(value = "Data", encoded = false) String data, Continuation<? super Response<BaseResponseDataModel>> continuation);

    @FormUrlEncoded
    @POST("Member/InQueryAndActive")
    Object inquireAndActivate(@Field(value = "Data", encoded = false) String data, Continuation<? super Response<BaseResponseDataModel>> continuation);

    @FormUrlEncoded
    @POST("Member/ConfirmMember")
    Object confirmMember(@Field(value = "Data", encoded = false) String data, Continuation<? super Response<BaseResponseDataModel>> continuation);

    @FormUrlEncoded
    @POST("Member/TokenLogin")
    Object tokenLogin(@Field(value = "Data", encoded = false) String data, Continuation<? super Response<BaseResponseDataModel>> continuation);


    @FormUrlEncoded
    @POST("Member/MemberProfile")
    Object getMemberProfile(@Field(value = "Data", encoded = false) String data, Continuation<? super Response<BaseResponseDataModel>> continuation);

    @FormUrlEncoded
    @POST("Member/UpdateProfile")
    Object updateProfile(@Field(value = "Data", encoded = false) String data, Continuation<? super Response<BaseResponse>> continuation);


    @FormUrlEncoded
    @POST("Member/GetDataOrder")
    Object getOrderData(@Field(value = "Data", encoded = false) String data, Continuation<? super Response<BaseResponseDataModel>> continuation);

    @FormUrlEncoded
    @POST("Renew/GetDataOrderExpire")
    Object getExpiryOrderData(@Field(value = "Data", encoded = false) String data, Continuation<? super Response<BaseResponseDataModel>> continuation);

    @FormUrlEncoded
    @POST("Renew/ActiveMemberExpire")
    Object activeMemberExpire(@Field(value = "Data", encoded = false) String data, Continuation<? super Response<BaseResponseDataModel>> continuation);

    /**
     * JSON endpoints take a prebuilt RequestBody; the caller serializes the payload, and the
     * header here fixes the declared content type.
     */
    @Headers("Content-Type:application/json")
    @POST("Renew/CheckCallBack_2C2P")
    Object checkCallback2C2P(@Body RequestBody body, Continuation<? super Response<ResponseCheckCallBack2C2PModel>> continuation);

    @FormUrlEncoded
    @POST("Renew/CheckFlagExpire")
    Object checkFlagExpire(@Field(value = "Data", encoded = false) String data, Continuation<? super Response<BaseResponseDataModel>> continuation);

    @Headers("Content-Type:application/json")
    @POST("Renew/ByPassLogIn")
    Object byPassLogin(@Body RequestBody body, Continuation<? super Response<RenewBypassLoginResponse>> continuation);



    @FormUrlEncoded
    @POST("Member/TokenLogout")
    Object tokenLogout(@Field(value = "Data", encoded = false) String data, Continuation<? super Response<BaseResponseDataModel>> continuation);

    @FormUrlEncoded
    @POST("Redeem/CheckKiosk")
    Object checkKiosk(@Field(value = "Data", encoded = false) String data, Continuation<? super Response<BaseResponse>> continuation);


    /**
     * This call carries its own x-api-key header and a relative path; its host depends on which
     * provider created the ApiService, since the same interface is built against more than one
     * base URL.
     */
    @Headers({"Content-Type:application/json","x-api-key:YOUR_API_KEY"})
    @POST("i_app/ocr_front")
    Object ocrFront(@Body RequestBody body, Continuation<? super Response<OcrIdCardModel>> continuation);

    /**
     * Unlike the Data-wrapped calls, OTP verification sends separate form fields; the language
     * field is named "lange" on the server, not "lang".
     */
    @FormUrlEncoded
    @POST("Member/VerifyOTP")
    Object verifyOtp(
            @Field("Type") String type,
            @Field("PhoneNo") String phone,
            @Field("OTPNo") String otp,
            @Field("RefNo") String ref,
            @Field("lange") String lang,
            Continuation<? super Response<BaseResponse>> continuation
    );

    @FormUrlEncoded
    @POST("Member/SendOTP")
    Object sendOtp(
            @Field("Type") String type,
            @Field("PhoneNo") String phone,
            Continuation<? super Response<BaseResponseDataModel>> continuation
    );

    @FormUrlEncoded
    @POST("Member/LoginV2")
    Object loginV2(
            @Field(value = "Data", encoded = false) String data,
            Continuation<? super Response<BaseResponseDataModel>> continuation
    );

    @GET("Member/ConsentForm")
    Object getConsentForm(
            @Query("lang") String lang,
            Continuation<? super Response<ConsentFormModel>> continuation
    );

    @Headers("Content-Type:application/json")
    @POST("ConSent/CheckProfile")
    Object checkConsentProfile(
            @Body RequestBody body,
            Continuation<? super Response<ResponseCheckProfileConsent>> continuation
    );

    @Headers("Content-Type:application/json")
    @POST("ConSent/GetInformationForConsent")
    Object getConsentInformation(
            @Body RequestBody body,
            Continuation<? super Response<ConsentInformationResponse>> continuation
    );


    @Headers("Content-Type:application/json")
    @POST("ConSent/CreateConsent")
    Object createConsent(
            @Body RequestBody body,
            Continuation<? super Response<CreateConsentResponse>> continuation
    );

    /**
     * Form fields follow the OAuth2 client-credentials shape; the client secret is sent as a plain
     * form field, so its value must not be logged or hard-coded.
     */
    @FormUrlEncoded
    @POST("ConSent/AuthToken")
    Object getAuthToken(
            @Field("grant_type") String grantType,
            @Field("client_id") String clientId,
            @Field("client_secret") String clientSecret,
            Continuation<? super Response<ResponseAuthTokenConsent>> continuation
    );

}
