/*
 * Passes a token string to every listener registered on MoEFireBaseHelper. If one listener throws,
 * the error is logged and the rest are still notified. A failure in getting the helper or its
 * listeners is logged and ends the run.
 */
package app.firebase.tasks

import app.log.queue.Logger
import com.moengage.firebase.MoEFireBaseHelper

/**
 * This class notifies the listeners about the new token received.
 */
class TokenNotifyTask(private val token: String) : Runnable {

    override fun run() {
        try {
            val helper = MoEFireBaseHelper.getInstance()
            for (listener in helper.listeners) {
                try {
                    listener.handleTokenAvailable(token)
                } catch (e: Exception) {
                    Logger.error("FCM_5.1.01_TokenHandler notifyListeners() : ", e)
                }
            }
        } catch (e: Exception) {
            Logger.error("FCM_5.1.01_TokenHandler notifyListeners() : ", e)
        }
    }
}
