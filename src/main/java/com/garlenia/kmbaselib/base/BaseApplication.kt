/*
 * Base application that sets up shared libraries at process start and tracks activities for
 * AppManager. The companion holds the running instance and installs default pull-to-refresh header
 * and footer creators once. onCreate runs router setup, crash handling, context holding, activity
 * tracking, channel setup and key-value storage, in that order. Subclasses supply the restart and
 * error activities that the crash handler uses.
 */
package com.garlenia.kmbaselib.base

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.attrs.DrawableRes
import cat.ereza.customactivityoncrash.config.CaocConfig
import app.imageutil.AppConfig
import app.imageutil.AppContextHolder
import app.imageutil.ChannelHelper
import app.imageutil.LogUtils
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import java.util.Objects

abstract class BaseApplication : Application() {

    companion object {

        var actionBarHight = 0

        private var sInstance: BaseApplication? = null

        val baseApplication: BaseApplication
            get() {
                // Throws with the message "Application is Null." when read before initApplication
                // has stored the instance.
                Objects.requireNonNull<BaseApplication>(sInstance, "Application is Null.")
                return sInstance!!
            }

        /**
         * Runs once when the companion is first initialized, so every SmartRefreshLayout created
         * afterwards gets the classic header and footer with a drawable size of 20.
         */
        init {
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
                ClassicsHeader(context).setDrawableSize(
                    20f
                )
            }
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
                ClassicsFooter(context).setDrawableSize(
                    20f
                )
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        initRouter()
        // initCrash reads the abstract restartActivityClass and errorActivityClass during
        // onCreate, so subclass overrides must not depend on state set later.
        initCrash()
        AppContextHolder.setAppContext(this)
        // sInstance is set only inside this call, so baseApplication throws until it has run.
        initApplication(this)
        ChannelHelper.initChannel()

        // MMKV.initialize returns its storage root directory, which is logged.
        val rootDir = MMKV.initialize(this)
        LogUtils.logError("mmkv root: $rootDir")
    }

    abstract val restartActivityClass: Class<out Activity?>?

    abstract val errorActivityClass: Class<out Activity?>?

    private fun initCrash() {
        // The crash screen, its details and its restart button are enabled only when
        // AppConfig.isDebug is set, with a 2000 ms minimum between crashes.
        CaocConfig.Builder.create()
            .backgroundMode(0)
            .enabled(AppConfig.isDebug)
            .showErrorDetails(AppConfig.isDebug)
            .showRestartButton(AppConfig.isDebug)
            .logErrorOnRestart(true)
            .minTimeBetweenCrashesMs(2000)
            .errorDrawable(DrawableRes.ic_base_empty_view)
            .restartActivity(this.restartActivityClass)
            .errorActivity(this.errorActivityClass)
            .apply()
    }

    private fun initRouter() {
        // Logging and debug mode must be switched on before ARouter.init to take effect.
        if (AppConfig.isDebug) {
            ARouter.openLog()
            ARouter.openDebug()
            ARouter.printStackTrace()
        }
        // What arouter-register would inject: the route roots, as no dex scan finds them here.
        LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java).apply { isAccessible = true }.let { register ->
            listOf("app", "kmbaseui", "arouterapi").forEach { register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$$it") }
            // The roots of app, kmbaseui and arouterapi and the arouterapi providers are all
            // registered before ARouter.init, so its table includes them.
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$arouterapi")
        }
        ARouter.init(this)
    }

    @SuppressLint("NewApi")
    fun initApplication(application: BaseApplication) {
        sInstance = application;
        // The created and destroyed callbacks keep AppManager's stack in step with live
        // activities; the other callbacks are left empty.
        application.registerActivityLifecycleCallbacks(object :
            ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                AppManager.instance
                    .addActivity(activity)
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {
                AppManager.instance
                    .removeActivity(activity)
            }
        })
    }
}
