/*
 * Works out a numeric channel id once and caches it in preferences. initChannel reuses a stored
 * non-empty id; otherwise it reads the CHANNEL application meta-data through readChannelMetaData,
 * maps the listed names to ids with "27" as the fallback, passes the id to AppConfig and stores
 * it. If PrefsHelper is not initialised, the lookup yields empty and the save is dropped, so the
 * id is recomputed on every call.
 */
package app.imageutil

import android.content.pm.PackageManager
import android.text.TextUtils
import com.garlenia.kmbaselib.base.BaseApplication

object ChannelHelper {

    fun initChannel() {
        //设置渠道信息
        var storedChannel = PrefsHelper.getString(AppConfig.getChannelKey())
        if (storedChannel == null) {
            storedChannel = ""
        }
        if (!TextUtils.isEmpty(storedChannel)) {
            AppConfig.setChannel(storedChannel)
            return
        }
        // Concatenating with "" turns a null lookup into the text "null", which matches no case
        // and so falls to "27".
        val channel = "" + readChannelMetaData("CHANNEL")
        var channelId = "27"
        when (channel) {
            "xiaomi" -> channelId = "25"
            "huawei" -> channelId = "20"
            "tengxun" -> channelId = "21"
            "wandoujia" -> channelId = "22"
            "vivo" -> channelId = "23"
            "baidu" -> channelId = "24"
            "oppo" -> channelId = "26"
            "samsung" -> channelId = "28"
        }
        AppConfig.setChannel(channelId)
        if (TextUtils.isEmpty(storedChannel)) {
            PrefsHelper.putString(AppConfig.getChannelKey(), AppConfig.getChannel())
        }
    }

    fun readChannelMetaData(key: String): String? {
        if (TextUtils.isEmpty(key)) {
            return ""
        }
        var value: String? = "qfj"
        try {
            val context = BaseApplication.baseApplication.applicationContext
            if (context != null) {
                val appInfo = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                val bundle = appInfo.metaData
                if (bundle != null) {
                    value = bundle.getString(key)
                }
            }
        } catch (e: Throwable) {
            // 读取失败时保留默认渠道
        }
        LogUtils.logError("--appchannl--$value")
        return value
    }

}
