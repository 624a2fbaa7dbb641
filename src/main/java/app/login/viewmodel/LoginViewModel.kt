/*
 * Checks the login input, builds a login payload from the credentials and device details, turns it
 * into JSON with Gson, encrypts it and sends it through LoginRepository in viewModelScope. The
 * calls return nothing. Results arrive through the repository's own LiveData objects, which the
 * view model exposes under its own names. The activity must be assigned before login runs, because
 * it supplies strings, dialogs and the content resolver, and it is passed to the repository.
 */
package app.login.viewmodel

import android.provider.Settings
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.AppConfig
import app.common.SingleLiveEvent
import app.core.base.BaseActivity
import app.core.base.selectable.BaseResponseDataModel
import app.core.util.AppUtils
import app.core.util.encryptWithToken
import app.encrypt.model.EncryptionLogin
import app.main.MainRepository
import app.repository.LoginRepository
import app.repository.MemberRepository
import com.google.gson.Gson
import com.valvaria.mgen.R
import kotlinx.coroutines.launch

class LoginViewModel : ViewModel() {

    lateinit var activity: BaseActivity

    val loginRepository = LoginRepository()
    val loginEvents = MainRepository()
    val memberRepository = MemberRepository()

    val loginState: SingleLiveEvent<BaseResponseDataModel> = loginRepository.loginLiveData
    val profileResult: SingleLiveEvent<BaseResponseDataModel> = loginRepository.profileLiveData
    val logoutResult: SingleLiveEvent<Boolean> = loginRepository.logoutLiveData
    var loginMessage: MutableLiveData<String> = loginRepository.errorLiveData

    fun login(user: String, password: String) {

        // Empty input stops here with an error dialog and sends no request. Strings that hold only
        // whitespace are not empty, so they pass.
        if (user.isEmpty() || password.isEmpty()) {
            val stringRef = activity.getString(R.string.mgen_invalid_id_card_number_phone)
            activity.showErrorDialog(stringRef)
        } else {
            // Falls back to an empty id when the device id cannot be read
            val udid: String = try {
                Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID)
            } catch (e: Exception) {
                ""
            }
            val encryptionLogin = EncryptionLogin(
                user,
                password,
                AppConfig.DEFAULT_LANGUAGE,
                udid,
                AppConfig.playerId,
                1,
                "2.0.14"
            )
            // The whole payload is turned into JSON and then encrypted, so the repository gets
            // only the encrypted string.
            val json = Gson().toJson(encryptionLogin)
            val dataEncrypt = AppUtils.encryptData(json)!!

            viewModelScope.launch {
                loginRepository.getLogin(activity, dataEncrypt)
            }
        }
    }

    fun getMemberProfile(memberId: String) {
        viewModelScope.launch {
            // The member id is encrypted with encryptWithToken before it is sent. The profile
            // arrives through profileResult.
            loginRepository.getMemberProfile(encryptWithToken(memberId)!!)
        }
    }
}
