package app.mcard.register.callbacks

import app.common.SingleLiveEvent
import app.model.OcrIdCardModel
import app.network.api.ApiService
import app.network.api.EkycApiProvider
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Results are delivered through the two events below rather than returned, so observers must be
 * attached before calling.
 */
class OcrRepository {
    private val apiService: ApiService = EkycApiProvider.ekycApi

    val ocrResult = SingleLiveEvent<OcrIdCardModel>()

    val ocrError = SingleLiveEvent<String?>()

    /**
     * Sends the ID card data to OCR; posts the body on success or the error message on failure.
     * */
    suspend fun getOcrIdCard(base64: String) {
        // A non-successful response posts its status message to the error event.
        try {
            val encryptmsg = base64.toRequestBody()
            val response = apiService.ocrFront(encryptmsg)
            if (response.isSuccessful) {
                // LiveData setValue must run on the main thread, so this must be called from a
                // main-thread coroutine.
                ocrResult.value = response.body()
            } else {
                ocrError.value = response.message()
            }
        } catch (e: Exception) {
            ocrError.value = e.message
        }
    }
}
