/*
 * Builds an encrypted request from the stored payment number, member token and ordinalSuffix, then
 * runs the repository call in viewModelScope. The call is therefore cancelled when the ViewModel
 * is cleared. Results return through the repository's holders, which this class re-exposes.
 */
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

    /**
     * These refer to the repository's own holder objects, so observers of the ViewModel receive
     * every value the repository sets.
     */
    var cardDetail = repository.cardDetail
    var errorMessage = repository.errorMessage
    var message = repository.message

    fun getMyCardDetail() {
        try {
            viewModelScope.launch {
                val memberId = AppConfig.paymentNumber
                // A missing token becomes an empty string, while a missing payment number makes
                // the whole request null.
                val encryptedRequest = if (memberId == null) null
                else Gson().toJson(
                    EncryptionMemberIdTokenLangModel(
                        memberId,
                        AppConfig.memberToken.orEmpty(),
                        AppConfig.ordinalSuffix,
                    )
                ).encrypt()
                // With no stored memberId there is nothing to request, so the coroutine returns
                // without calling the repository.
                repository.getMyaCardDetail(encryptedRequest ?: return@launch)
            }
        } catch (_: Exception) {
        }
    }
}
