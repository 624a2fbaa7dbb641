package app.mycard.viewmodel

import app.common.AppConfig
import app.core.util.encrypt
import app.encrypt.model.EncryptionMemberIdTokenLangModel
import app.mycard.repository.MyCardRepository
import com.google.gson.Gson
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class MyCardViewModel : ViewModel() {

    private val repository = MyCardRepository()

    var cardDetail = repository.cardDetail
    var errorMessage = repository.errorMessage
    var message = repository.message

    fun getMyCardDetail() {
        try {
            viewModelScope.launch {
                val memberId = AppConfig.paymentNumber
                // The request is member id, token and language serialized to JSON, then encrypted
                // as a single string.
                val encryptedRequest = if (memberId == null) null
                else Gson().toJson(
                    EncryptionMemberIdTokenLangModel(
                        memberId,
                        AppConfig.memberToken.orEmpty(),
                        AppConfig.ordinalSuffix,
                    )
                ).encrypt()
                // A null memberId makes this throw inside the coroutine, which the surrounding try
                // does not catch, since it only wraps the launch call.
                repository.getMyaCardDetail(encryptedRequest!!)
            }
        } catch (_: Exception) {
        }
    }
}
