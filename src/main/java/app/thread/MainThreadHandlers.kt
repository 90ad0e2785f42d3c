/*
 * Creates Handlers on a given looper, asynchronous when asked and supported, and builds the main
 * dispatcher from a main-looper Handler at load time; if that construction throws, the dispatcher
 * is null.
 */
package app.thread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting

@VisibleForTesting
fun createHandler(looper: Looper, async: Boolean): Handler {
    return if (async && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        // On API 28 and above the public createAsync factory is called by reflection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val method =
                Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            method.invoke(null, looper) as Handler
        } else {
            // Below API 28 the hidden (Looper, Callback, Boolean) constructor is tried, with true
            // for async.
            try {
                val constructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.java
                )
                constructor.newInstance(looper, null, true)
            } catch (ignored: NoSuchMethodException) {
                // Hidden constructor absent. Fall back to non-async constructor.
                Handler(looper)
            }

        }
    } else {
        Handler(looper)
    }
}


/**
 * Volatile so a value written on one thread is seen by the others.
 */
@Volatile
private var choreographer: Choreographer? = null

private val mainDispatcher: MainDispatcherBase? = kotlin.runCatching { HandlerDispatcher(createHandler(Looper.getMainLooper(), true)) }.getOrNull()
