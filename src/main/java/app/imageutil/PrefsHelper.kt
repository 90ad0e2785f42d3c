/*
 * Wraps one private SharedPreferences file named by AppConfig.getAppTag(). Until init runs, reads
 * return fallbacks and writes are dropped. Writes go through apply(). resetPrefs wipes the file
 * but first snapshots a fixed set of entries and writes them back, so those survive the reset.
 */
package app.imageutil

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import app.event.UserStateEvent

/**
 * @Description:  封装sp 存储
 */
object PrefsHelper {

    private var prefs: SharedPreferences? = null

    fun init(context: Context) {
        // Only the first call creates the instance; later calls, even with another context, change
        // nothing.
        if (prefs == null) prefs = context.getSharedPreferences(AppConfig.getAppTag(),
            Context.MODE_PRIVATE)
    }


    fun getString(key: String): String? {
        if (prefs == null) {
            return ""
        }
        return prefs!!.getString(key, "")
    }


    @Synchronized
    fun putString(key: String, value: String?) {
        if (prefs != null) prefs!!.edit().putString(key, value).apply()
    }


    fun getInt(key: String): Int {
        if (prefs != null) {
            return prefs!!.getInt(key, -1)
        }
        return -1
    }

    @Synchronized
    fun putInt(key: String, value: Int) {
        if (prefs != null) prefs!!.edit().putInt(key, value).apply()
    }

    fun getBoolean(key: String, def: Boolean): Boolean {
        if (prefs != null) {
            return prefs!!.getBoolean(key, def)
        }
        // Before init this returns false whatever def is.
        return false
    }

    @Synchronized
    fun putBoolean(key: String, boolean: Boolean) {
        if (prefs != null) prefs!!.edit().putBoolean(key, boolean).apply()
    }

    /*
    * 重置 SP 数据
    * */
    fun resetPrefs() {
        org.greenrobot.eventbus.EventBus.getDefault().post(UserStateEvent(2))
        AppConfig.saveAccessToken("")
        val imei = getString(AppConfig.getImeiKey())
        val isFirstLogin = getBoolean(AppConfig.getFirstLoginKey(), false)
        // An unset first-use flag is read as true, so it comes back as true after the clear.
        val isFirstUseApp = getBoolean(AppConfig.getFirstUseAppKey(), true)
        val isHomeCrowedShowed = getBoolean(AppConfig.getHomeCrowedShowedKey(), false)
        val channel = getString(AppConfig.getChannelKey())
        val authenticationCarStatus = getBoolean(AppConfig.getAuthenticationCarStatusKey(), false)

        // Each apply updates the in-memory map at once, so the puts below land after this clear.
        if (null != prefs) {
            prefs!!.edit().clear().apply()
        }

        // An empty IMEI is left out, while channel is written back even when empty.
        if (!TextUtils.isEmpty(imei)) {
            putString(AppConfig.getImeiKey(), imei!!)
        }
        putBoolean(AppConfig.getFirstLoginKey(), isFirstLogin)
        putBoolean(AppConfig.getFirstUseAppKey(), isFirstUseApp)
        putString(AppConfig.getChannelKey(), channel)
        putBoolean(AppConfig.getHomeCrowedShowedKey(), isHomeCrowedShowed)
        putBoolean(AppConfig.getAuthenticationCarStatusKey(), authenticationCarStatus)
    }
}
