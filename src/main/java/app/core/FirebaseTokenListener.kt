/*
 * Handles the result of a Firebase instance-id request. On success it stores the push token in
 * AppConfig.playerId and passes it to MoEFireBaseHelper with the application context. A failed
 * task is only logged and changes nothing.
 */
package app.core

import app.common.AppConfig
import com.valvaria.mgen.MainApplication
import com.moengage.firebase.MoEFireBaseHelper
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.InstanceIdResult
import timber.log.Timber

class FirebaseTokenListener(
    val application: MainApplication
) : OnCompleteListener<InstanceIdResult> {
    override fun onComplete(task: Task<InstanceIdResult>) {
        if (!task.isSuccessful) {
            Timber.d(" getTokenFirebase getInstanceId failed ${task.exception}")
            return
        }

        val result = task.result
        val token = result?.token as String

        // Stored before the push checks, so the token is kept even when passPushToken rejects it.
        AppConfig.playerId = token

        MoEFireBaseHelper.getInstance().passPushToken(application.applicationContext, token)
    }

}
