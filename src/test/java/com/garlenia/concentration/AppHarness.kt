package com.garlenia.concentration

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.common.UserPrefs
import app.imageutil.AppConfig
import app.imageutil.PrefsHelper
import backend.BackendServer
import com.alibaba.android.arouter.core.LogisticsCenter
import com.garlenia.kmbaselib.base.AppManager
import com.garlenia.kmbaselib.business.bean.LoginBean
import com.garlenia.kmbaseui.activity.AppLauncherActivity
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Drives the app as a user does on this host: the backend stand-in on loopback, the launcher from
 * the manifest, and each activity the app starts, followed as the system would start it.
 */
object AppHarness {
    val server: BackendServer by lazy {
        BackendServer().apply { start() }
    }

    /**
     * Points the app at the stand-in; call before anything builds the Retrofit client. Robolectric
     * gives each test a new application while statics live on: ARouter keeps the first application
     * it was given, AppManager and EventBus the activities of earlier tests; those are reset.
     */
    fun useServer(): BackendServer {
        val app = RuntimeEnvironment.getApplication()
        listOf(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), LogisticsCenter::class.java).forEach {
            it.getDeclaredField("mContext").apply { isAccessible = true }.set(null, app)
        }
        AppManager.instance.activityStack.clear()
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        return server.also { AppConfig.setBaseUrl(it.baseUrl()) }
    }

    /** Stores a login for [mobile] as the login page does after a right code. */
    fun loginAs(mobile: String) {
        val json = server.loginJson(mobile)
        MMKV.defaultMMKV().encode(AppConfig.AppKeys.userInfoKey(), json)
        UserPrefs.instance.saveLogin(Gson().fromJson(json, LoginBean::class.java))
    }

    /** Starts the app from its launcher (not on first use) and follows it to the main screen. */
    fun startMain(): MainActivity {
        useServer()
        PrefsHelper.putBoolean(AppConfig.getFirstUseAppKey(), false)
        Robolectric.buildActivity(AppLauncherActivity::class.java).setup()
        return followTo<MainActivity>()
    }

    /** Runs the main looper until [done] holds, letting background requests and timers finish. */
    fun waitUntil(timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** Starts the next activity the app asked for, or returns null when it asked for none. */
    fun follow(): Activity? {
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Waits for the app to start an activity of type [T] and starts it. */
    inline fun <reified T : Activity> followTo(timeoutMs: Long = 15000): T {
        var found: Activity? = null
        waitUntil(timeoutMs) { follow()?.let { found = it }; found is T }
        return found as T
    }

    /** The texts of the shown views under [root], in layout order. */
    fun texts(root: View): List<String> = when {
        !root.isShown -> emptyList()
        root is TextView -> listOf(root.text.toString()).filter { it.isNotBlank() }
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }
}
