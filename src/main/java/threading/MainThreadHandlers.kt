/*
 * Builds Handlers that can post asynchronous messages, and exposes one bound to the main looper as
 * a coroutine dispatcher.
 */
package threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainThreadHandlers {
    /**
     * runCatching turns any failure while building the handler, such as a reflection error, into a
     * null dispatcher.
     */
    val mainThreadHandler: HandlerDispatcher? = runCatching {
        createHandler(Looper.getMainLooper(), async = true).asCoroutineDispatcher()
    }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    fun createHandler(looper: Looper, async: Boolean): Handler {
        val createHandlerMethodName = "createAsync"
        if (async) {
            // Public factory from Android P on, the hidden async constructor before that
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // createAsync is static, so invoke gets null as its receiver.
                Handler::class.java.getDeclaredMethod(createHandlerMethodName, Looper::class.java)
                    .invoke(null, looper) as Handler
            } else {
                // Only NoSuchMethodException falls back to a plain synchronous Handler; other
                // reflection errors propagate to the caller.
                try {
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                        .newInstance(looper, null, true)
                } catch (e: NoSuchMethodException) {
                    Handler(looper)
                }
            } as Handler
        } else {
            return Handler(looper)
        }
    }

}
