/*
 * Wraps android.util.Log behind a single on/off switch and prefixes every tag with "AppUpdate.",
 * so debug("Net", msg) logs under "AppUpdate.Net".
 */
package app.util

import android.util.Log

class AppLogger {

    companion object {
        /**
         * When this is false, all three log methods return without writing anything.
         */
        private var isEnabled = true

        fun isLoggingEnabled(): Boolean {
            return isEnabled
        }

        fun debug(tag: String, msg: String) {
            if (isLoggingEnabled()) {
                Log.d("AppUpdate.$tag", msg)
            }
        }

        fun info(tag: String, msg: String) {
            if (isLoggingEnabled()) {
                Log.i("AppUpdate.$tag", msg)
            }
        }

        fun error(tag: String, msg: String) {
            if (isLoggingEnabled()) {
                Log.e("AppUpdate.$tag", msg)
            }
        }
    }
}
