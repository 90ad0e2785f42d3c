package app.imageutil

import android.content.pm.PackageManager
import android.text.TextUtils
import com.garlenia.kmbaselib.base.BaseApplication

object ChannelHelper {

    fun initChannel() {
        //设置渠道信息
        var qudao = PrefsHelper.getString(AppConfig.getChannelKey())
        // A stored non-empty channel wins and stops here, so the metadata is read only once per
        // install.
        if (qudao == null) {
            qudao = ""
        }
        if (!TextUtils.isEmpty(qudao)) {
            AppConfig.setChannel(qudao)
            return
        }
        // A missing key makes getString return null, which turns into the text "null" here and so
        // gets the default "27". The same default applies to any name not listed.
        val channel = "" + readChannelMetaData("CHANNEL")
        var channelInt: String? = "27"
        when (channel) {
            "xiaomi" -> channelInt = "25"
            "huawei" -> channelInt = "20"
            "tengxun" -> channelInt = "21"
            "wandoujia" -> channelInt = "22"
            "vivo" -> channelInt = "23"
            "baidu" -> channelInt = "24"
            "oppo" -> channelInt = "26"
            "samsung" -> channelInt = "28"
        }
        AppConfig.setChannel(channelInt!!)
        if (TextUtils.isEmpty(qudao)) {
            PrefsHelper.putString2(AppConfig.getChannelKey(), AppConfig.getChannel())
        }
    }

    fun readChannelMetaData(key: String): String? {
        if (TextUtils.isEmpty(key)) {
            return ""
        }
        // "qfj" is returned when there is no context or no metadata bundle, or the lookup throws.
        var str: String? = "qfj"
        try {
            val context = BaseApplication.baseApplication.applicationContext
            if (context != null) {
                val appInfo = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                val bundle = appInfo.metaData
                if (bundle != null) {
                    str = bundle.getString(key)
                }
            }
        } catch (e: Throwable) {
            // 读取失败时保留默认渠道
        }
        LogUtils.logError("--appchannl--$str")
        return str
    }

}
