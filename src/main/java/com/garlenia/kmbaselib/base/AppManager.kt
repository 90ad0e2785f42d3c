/*
 * Keeps a process-wide stack of live activities and offers queries and bulk actions over it.
 * BaseApplication's lifecycle callbacks push each created activity and remove it on destruction,
 * so the stack mirrors what is alive. The query methods match activities by their full class name.
 * backMain and removeLoginActivity only finish activities and rely on the destroy callback to drop
 * them, while clearActivity empties the stack itself.
 */
package com.garlenia.kmbaselib.base

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import app.imageutil.AppConfig
import java.util.Stack

class AppManager private constructor() {

    companion object {
    /**
     * Built on first access; Kotlin's default lazy is synchronized, so every thread gets the same
     * instance.
     */
    val instance: AppManager by lazy { AppManager() }
    }

    val activityStack = Stack<Activity>()

    fun addActivity(activity: Activity) {
        activityStack.add(activity)
    }

    /**
     * Ignores activities not in the stack; otherwise finishes the activity before dropping it.
     */
    fun removeActivity(activity: Activity) {
        if (activityStack.contains(activity)) {
            activity.finish()
            activityStack.remove(activity)
        }
    }

    /**
     * Compares the exact class name, so a subclass or an activity under another name is not
     * counted.
     */
    fun isHaveMain(): Boolean {
        for (activity in activityStack) {
            var classname = activity.componentName.className
            if (classname == "com.garlenia.concentration.MainActivity") {
                return true
            }
        }
        return false
    }

    fun isHaveHomeMain(): Boolean {
        for (activity in activityStack) {
            var classname = activity.componentName.className
            if (classname == "com.garlenia.concentration.MainActivity") {
                return true
            }
        }
        return false
    }

    /**
     * Finishes without removing; each entry leaves the stack when its destroy callback calls
     * removeActivity.
     */
    fun removeLoginActivity() {
        for (activity in activityStack) {
            var activityclassname = activity.componentName.className
            if (activityclassname == "com.garlenia.concentration.base.LoginPhoneAty"
            ) {
                activity.finish()
            }
        }
    }

    fun isHaveAPP(): Boolean {
        for (activity in activityStack) {
            val className = activity.componentName.className
            if (className == "com.garlenia.kmbaseui.activity.AppLauncherActivity") {
                return true
            }
        }
        return false
    }

    fun isEmpty(): Boolean {
        return activityStack.isEmpty()
    }

    // Finishes every activity except the main screen
    fun backMain() {
        // The shared back-to-main flag is set before any activity is finished.
        AppConfig.setBackMain(true)
        for (activity in activityStack) {
            var classname = activity.componentName.className
            // A substring match, so any activity whose class name contains MainActivity stays
            // open.
            if (!classname.contains("MainActivity")) {
                activity.finish()
            }
        }
    }

    fun clearActivity() {
        for (activity in activityStack) {
            activity.finish()
        }
        // Cleared right away instead of waiting for the destroy callbacks, whose removeActivity
        // then finds nothing to remove.
        activityStack.clear()
    }

    fun exitApp(context: Context) {
        clearActivity()
        val activityManager = context
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Kills this package's background processes and then ends the VM, so nothing after this
        // call runs.
        activityManager.killBackgroundProcesses(context.packageName)
        System.exit(0)
    }

    fun getTopActivity(): Activity {
        // Throws NoSuchElementException on an empty stack; callers can check isEmpty first.
        return activityStack.lastElement()
    }
}
