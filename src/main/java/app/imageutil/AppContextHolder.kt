/*
 * Keeps the application Context in a static slot set by setAppContext, which also initialises
 * PrefsHelper; reading context before that throws NullPointerException with the given message.
 */
package app.imageutil

import android.content.Context
import java.util.Objects

class AppContextHolder {

    companion object {

        private var appContext: Context? = null

        val context: Context
            get() {
                Objects.requireNonNull(appContext,
                    "should be initialized in application")
                return appContext!!
            }

        fun setAppContext(context: Context) {
            AppContextHolder.appContext = context.applicationContext
            PrefsHelper.init(context)
        }
    }

}
