package app.core

import app.common.AppConfig
import app.core.util.Strings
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
        // A failed task is logged and leaves the stored token unchanged.
        if (!task.isSuccessful) {
            Timber.d(" getTokenFirebase getInstanceId failed ${task.exception}")
            return
        }

        val result = task.result
        // The cast throws when the result or its token is null, so this path assumes a token is
        // present.
        val token = result?.token as String

        // Stored before any push checks, so the token is kept even when it is rejected below.
        AppConfig.token = token

        // Lazily create the shared push helper instance.
        if (MoEFireBaseHelper.c_3 == null) {
            // Double-checked creation so concurrent callbacks share one helper instance.
            synchronized(MoEFireBaseHelper::class.java) {
                if (MoEFireBaseHelper.c_3 == null) {
                    MoEFireBaseHelper.c_3 = MoEFireBaseHelper(null)
                }
            }
        }
        val helper = MoEFireBaseHelper.c_3 as MoEFireBaseHelper
        val applicationContext = application.applicationContext
        try {
            // Order matters: empty token first, then SDK disabled, then opt-out; only the
            // remaining case passes the token on.
            if (h.i.a.g.y.e_2.q(token)) {
                h.i.a.g.q.g_2.f("${helper.a} passPushToken() : Either Context is null or Token is empty/null.")
            } else if (!h.i.d.b.c.a(applicationContext).a().a) {
                h.i.a.g.q.g_2.e("${helper.a} passPushToken() : SDK disabled")
            } else if (!h.i.d.b.c.a(applicationContext).d()) {
                h.i.d.b.e_2.a(applicationContext, token, "App")
            } else {
                h.i.a.g.q.g_2.f("${helper.a} passPushToken() : Push notification opted out rejecting token.")
            }
        } catch (ex: Exception) {
            // Exceptions from the helper calls are logged and swallowed so the callback never
            // throws.
            Strings.logError(StringBuilder(), helper.a, " passPushToken() : Exception: ", ex)
        }
    }

}
