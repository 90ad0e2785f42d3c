/*
 * Forwards messages to android.util.Log at error or info level, under AppConfig's tag or a
 * caller-supplied one; each method checks AppConfig.isDebug at call time.
 */
package app.imageutil

import android.util.Log

/**
 * @Description: log 日志工具类
 */
object LogUtils {

    /**
     * The tag is read once, when this object is first initialised.
     */
    private val TAG = AppConfig.getAppTag()

    fun logError(msg: String) {
        // Nothing is logged unless AppConfig.isDebug is true.
        if (AppConfig.isDebug) {
            Log.e(TAG, msg)
        }
    }

    fun logInfo(msg: String) {
        if (AppConfig.isDebug) {
            Log.i(TAG, msg)
        }
    }

    fun logErrorWithTag(tag: String, msg: String) {
        if (AppConfig.isDebug) {
            Log.e(tag, msg)
        }
    }

    fun logInfoWithTag(tag: String, msg: String) {
        if (AppConfig.isDebug) {
            Log.i(tag, msg)
        }
    }
}
