package com.garlenia.concentration

import android.app.Activity
import com.garlenia.kmbaseui.activity.AppLauncherActivity
import com.garlenia.kmbaselib.base.BaseApplication

/**
 * The application named in the manifest. A crash restarts from the launcher; the crash screen is
 * CustomActivityOnCrash's own.
 */
class App : BaseApplication() {
    override val restartActivityClass: Class<out Activity?>? = AppLauncherActivity::class.java

    override val errorActivityClass: Class<out Activity?>? = null
}
