/*
 * Creates Handlers on a given Looper, optionally asynchronous so their messages are not held back
 * by sync barriers. It also tries to turn an asynchronous main-thread Handler into a coroutine
 * dispatcher.
 */
package app.thread

import android.os.Build
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object HandlerFactory {
    // API 28+ offers createAsync; older versions fall back to the hidden (Looper, Callback, boolean) constructor.
    fun createMainHandler(looper: Looper, async: Boolean): Handler {
        if (!async) {
            return Handler(looper)
        } else if (Build.VERSION.SDK_INT >= 28) {
            val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            // createAsync is static, so invoke receives null as its target.
            return method.invoke(null, looper) as Handler
        } else {
            try {
                val constructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
                // Passes true for the async flag; if the constructor is missing, a plain
                // synchronous Handler is returned instead.
                return constructor.newInstance(looper, null, true)
            } catch (ex: NoSuchMethodException) {
                return Handler(looper)
            }

        }
    }

    /**
     * Any reflection or dispatcher failure leaves this null instead of throwing while the object
     * initializes.
     */
    private val handlerInstance: HandlerDispatcher? = runCatching {
        createMainHandler(
            Looper.getMainLooper(),
            true
        ).asCoroutineDispatcher(null)
    }.getOrNull()
}
