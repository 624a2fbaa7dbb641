package app.register.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.AppConfig
import app.common.SingleLiveEvent
import app.core.base.ToolbarActivity
import app.core.base.selectable.BaseResponse
import app.core.base.selectable.BaseResponseDataModel
import app.log.queue.Logger
import app.core.util.AppUtils
import app.encrypt.model.MemberProfile
import app.encrypt.model.RegisterCheckAlreadyModel
import app.encrypt.model.RegisterMemberProfile
import app.encrypt.model.RegisterRequest
import app.mcard.register.callbacks.RegisterRepositoryImpl
import app.model.DistrictItem
import app.model.DistrictModel
import app.model.OccupationsResponse
import app.model.ProvinceModel
import app.repository.MemberRepository
import com.google.gson.Gson
import com.valvaria.mgen.R
import com.valvaria.mgen.ui.register.TakePhotoWithIdCardActivity
import kotlinx.coroutines.launch
import ui.picker.model.SinglePickerModel

/**
 * ViewModel for Register flows. Provides operations and LiveData for UI observation.
 */
class RegisterViewModel : ViewModel() {
    /**
     * ToolbarActivity.
     */
    lateinit var activity: ToolbarActivity

    /**
     * RegisterRepositoryImpl.
     */
    val repository = RegisterRepositoryImpl()

    /**
     * MemberRepository.
     */
    val helper = MemberRepository()

    /**
     * OccupationsResponse.
     */
    var careerLiveData: SingleLiveEvent<OccupationsResponse?> = repository.career

    /**
     * ProvinceModel.
     */
    var provinceLiveData: SingleLiveEvent<ProvinceModel?> = repository.province

    /**
     * DistrictModel.
     */
    var districtLiveData: SingleLiveEvent<DistrictModel?> = repository.district

    /**
     * DistrictItem.
     */
    var subDistrictLiveData: SingleLiveEvent<DistrictItem?> = repository.subDistrict

    /**
     * SingleLiveEvent<BaseResponse>.
     */
    var checkMemberLiveData: SingleLiveEvent<BaseResponse?> = repository.checkMember

    /**
     * BaseResponseDataModel.
     */
    var sentOtpLiveData: SingleLiveEvent<BaseResponseDataModel?> = repository.sentOTP

    /**
     * RegisterMemberProfile.
     */
    val informationRegisterLiveData: SingleLiveEvent<RegisterMemberProfile?> = repository.informationRegister

    /**
     * BaseResponseDataModel.
     */
    val registerLiveData: SingleLiveEvent<BaseResponseDataModel?> = repository.register

    /**
     * BaseResponse.
     */
    val updateProfileLiveData: SingleLiveEvent<BaseResponse?> = repository.memberUpdateProfile

    /**
     * MemberProfile.
     */
    var profileLiveData: SingleLiveEvent<MemberProfile?> = helper.profileLiveData

    /**
     * BaseResponseDataModel.
     */
    var registerIsMGenLiveData: SingleLiveEvent<BaseResponseDataModel?> = repository.registerIsMGen

    /**
     * BaseResponseDataModel.
     */
    var registerConfirmLiveData: SingleLiveEvent<BaseResponseDataModel?> = repository.registerConfirm

    /**
     * BaseResponse.
     */
    var saveImageLiveData: SingleLiveEvent<BaseResponse?> = repository.saveImageBase64

    /**
     * is m gen live data.
     */
    @get:JvmName("getIsMGenLiveData")
    var isMGenLiveData = MutableLiveData<Boolean>()

    /**
     * Check member.
     *
     * @param flagIdNo flag id no
     * @param model model
     */
    fun checkMember(flagIdNo: Int, model: RegisterRequest) {
        // Run only for its side effect: encoding with isEncode 1 stores the full encrypted
        // RegisterRequest in AppConfig.jsonToEncode, and the returned string is dropped. It must
        // run before the check request so the full payload is in place for later steps.
        encodeModel(flagIdNo, 1, model)

        // The check request sends the smaller RegisterCheckAlreadyModel payload (credentials,
        // contact fields, id number, flag and language), not the full profile.
        val params = encodeModel(flagIdNo, 0, model)
        // The result arrives through checkMemberLiveData, which is bound to repository.checkMember, not
        // through a return value.
        viewModelScope.launch { repository.getCheckMember(params) }
    }

    /**
     * Encode model.
     *
     * @param flagIdNo flag id no
     * @param isEncode is encode
     * @param model model
     * @return string
     */
    fun encodeModel(flagIdNo: Int, isEncode: Int, model: RegisterRequest): String {
        // Any isEncode other than 1 takes the check-member branch, so 0 is not the only value that
        // selects it.
        return if (isEncode == 1) {
            // flagIdNo comes from the parameter, not model.flagIdNo, so the caller's flag always
            // wins over whatever the model holds.
            val json = Gson().toJson(
                RegisterRequest(
                    model.username,
                    model.password,
                    flagIdNo,
                    model.firstName,
                    model.lastName,
                    model.firstNameEn,
                    model.lastNameEn,
                    model.gender,
                    model.idNo,
                    model.passport,
                    model.birthDay,
                    model.email,
                    model.phoneNo,
                    model.address,
                    model.addressProvince,
                    model.addressDistrict,
                    model.addressSubDistrict,
                    model.idProvince,
                    model.idDistrict,
                    model.idSubDistrict,
                    model.zipCode,
                    model.career
                )
            )
            // The !! throws a NullPointerException if encryption returns null. In that case
            // AppConfig.jsonToEncode keeps its previous value.
            AppUtils.encrypt(json)!!.also { encrypted ->
                AppConfig.jsonToEncode = encrypted
            }
        } else {
            // This logs model.flagIdNo, which can differ from the flagIdNo that is actually sent
            // below.
            Logger.log("setJsonToEncode -> ${model.flagIdNo} , ${model.idNo}")
            val checkMemberJson = Gson().toJson(
                RegisterCheckAlreadyModel(
                    model.username,
                    model.email,
                    model.idNo,
                    model.phoneNo,
                    model.password,
                    flagIdNo,
                    AppConfig.ordinalSuffix
                )
            )
            // Unlike the other branch, this result is only returned and never stored in AppConfig.
            AppUtils.encrypt(checkMemberJson)!!
        }
    }

    /**
     * Get district.
     *
     * @param provinceId province id
     */
    fun getDistrict(provinceId: Int) {
        viewModelScope.launch { repository.getDistrict(provinceId) }
    }

    /**
     * Get information register.
     *
     * @param encrypt encrypt
     */
    fun getInformationRegister(encrypt: String) {
        viewModelScope.launch { repository.getInformationRegister(encrypt) }
    }

    /**
     * Get province.
     */
    fun getProvince() {
        viewModelScope.launch { repository.getProvince() }
    }

    /**
     * Get sent o t p.
     *
     * @param type type
     * @param phone phone
     */
    fun getSentOTP(type: String, phone: String) {
        // This reads the lateinit activity, so activity must be assigned before this call or the
        // coroutine throws UninitializedPropertyAccessException.
        viewModelScope.launch { repository.getSentOTP(activity, type, phone) }
    }

    /**
     * After Member/CheckMember has accepted the new member: the photo with the ID card comes next,
     * and that screen asks for the OTP of the phone number (TakePhotoWithIdCardActivity).
     *
     * @param idCard the ID card number checked
     * @param phone the phone number the OTP goes to
     */
    fun registerPhone(idCard: String, phone: String) {
        activity.showProgress(false)
        TakePhotoWithIdCardActivity.start(activity, "register", phone)
    }

    /**
     * Get sub district.
     *
     * @param districtId district id
     */
    fun getSubDistrict(districtId: Int) {
        viewModelScope.launch { repository.getSubDistrict(districtId) }
    }

    /**
     * Get career.
     */
    fun getCareer() {
        viewModelScope.launch { repository.getCareer() }
    }

    /**
     * Sets register confirm.
     *
     * @param encrypt encrypt
     */
    fun setRegisterConfirm(encrypt: String){
        // The response is published on registerConfirmLiveData, which is bound to
        // repository.registerConfirm.
        viewModelScope.launch { repository.getRegisterConfirm(encrypt) }
    }

    /**
     * Sets register is m gen.
     *
     * @param encrypt encrypt
     */
    fun setRegisterIsMGen(encrypt: String){
        // The response is published on registerIsMGenLiveData, which is bound to
        // repository.registerIsMGen.
        viewModelScope.launch { repository.getRegisterIsMGen(encrypt) }
    }


    /**
     * A null data list gives an empty list. A missing id or code becomes 0, and a null name
     * becomes the text "null".
     */
    fun toDistrictItems(model: DistrictModel): List<SinglePickerModel> {
        return mutableListOf<SinglePickerModel>().apply {
            // code?.toInt() throws NumberFormatException on a non-numeric code such as "A1", so
            // one bad entry fails the whole list.
            model.data?.forEach {
                add(
                    SinglePickerModel(
                        it.id ?: 0, it.code?.toInt() ?: 0, it.name.toString()
                    )
                )
            }
        }
    }

    /**
     * Unlike toDistrictItems, data is read without a null check here.
     */
    fun toProvinceItems(model: ProvinceModel): List<SinglePickerModel> {
        return mutableListOf<SinglePickerModel>().apply {
            model.data.forEach {
                add(
                    SinglePickerModel(
                        it.id ?: 0, it.code?.toInt() ?: 0, it.name.toString()
                    )
                )
            }
        }
    }
    /**
     * Each option uses the same number for both of its first two fields: male 0, female 1, other
     * 2. Reordering or renumbering these changes what the selection maps to.
     */
    fun getGenderOptions(context: Context): List<SinglePickerModel> {
        return mutableListOf<SinglePickerModel>().apply {
            add(
                SinglePickerModel(
                    0, 0, context.getString(R.string.mgen_gender_male)
                )
            )
            add(
                SinglePickerModel(
                    1, 1, context.getString(R.string.mgen_gender_female)
                )
            )
            add(
                SinglePickerModel(
                    2, 2, context.getString(R.string.mgen_gender_other)
                )
            )
        }
    }
    /**
     * Each label joins both names with " | ", for example a name "ครู" with nameEn "Teacher" shows
     * as "ครู | Teacher". A null name shows as "null".
     */
    fun toCareerItems(model: DistrictItem): List<SinglePickerModel> {
        return mutableListOf<SinglePickerModel>().apply {
            model.data?.forEach {
                add(
                    SinglePickerModel(
                        it.id ?: 0,
                        it.code?.toInt() ?: 0,
                        "${it.name} | ${it.nameEn}"
                    )
                )
            }
        }
    }
}
