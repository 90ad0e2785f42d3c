package app.imageutil

import android.content.Context
import com.tencent.mmkv.MMKV

/**
 * Settings, storage keys and server URLs. Every URL is built on the base URL, a setting that points
 * at the backend on this machine; set it before the first request (RetrofitClient reads it once).
 */
object AppConfig {

    @JvmField
    val isDebug = false

    private var baseUrl = "http://localhost:8080/"

    fun getBaseUrl() = baseUrl

    fun setBaseUrl(url: String) {
        baseUrl = url
    }

    private fun api(path: String) = getBaseUrl() + "api/v1/client/" + path

    private fun h5(path: String) = getBaseUrl() + "h5/" + path

    /** Held in memory; ChannelHelper fills it from the stored channel or the manifest. */
    private var channel = ""

    fun getChannel() = channel

    fun setChannel(value: String) {
        channel = value
    }

    fun getChannelKey() = "SP_CHANNEL"

    fun getAppTag() = "concentration"

    fun getAppVersion(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    // Keys of the PrefsHelper store. The token lives there only.
    fun tokenKey() = AppKeys.tokenKey()

    fun token() = PrefsHelper.getString(tokenKey()) ?: ""

    fun saveAccessToken(token: String?) = PrefsHelper.putString(tokenKey(), token)

    const val deviceTokenKey = "SP_DEVICE_TOKEN"

    fun getImeiKey() = "SP_IMEI"

    fun getFirstLoginKey() = "SP_FIRST_LOGIN"

    fun getFirstUseAppKey() = "isAPPFrist"

    fun getHomeCrowedShowedKey() = "SP_HOME_CROWED_SHOWED"

    fun getAuthenticationCarStatusKey() = "SP_AUTHENTICATION_CAR_STATUS"

    /** The login JSON kept in MMKV under AppKeys.userInfoKey(). */
    fun setLoginInfo(info: String) {
        MMKV.defaultMMKV().encode(AppKeys.userInfoKey(), info)
    }

    // Extras of the simple web page (/base/WebviewActivity).
    fun webViewTitleKey() = "TITLE"

    fun webViewUrlKey() = "URL"

    /** The data state a view model starts in: nothing loaded yet. */
    fun state() = 0

    private var backMain = false

    fun setBackMain(value: Boolean) {
        backMain = value
    }

    /** Grade names by the 1-based grade value the server stores in edu. */
    private val eduNames = arrayOf("学龄前", "一年级", "二年级", "三年级", "四年级", "五年级", "六年级",
        "初一", "初二", "初三", "高一", "高二", "高三", "其他")

    fun getEduName(edu: Int) = eduNames.getOrElse(edu - 1) { "" }

    /** The grade names are fixed, so there is nothing to reload. */
    fun refresh() {}

    // Server calls
    fun smsUrl() = api("sms/code")

    fun loginUrl() = api("login")

    fun commonUser() = api("user/kefu")

    fun payConfigUrl() = api("pay/config")

    fun appUpgradeUrl() = api("app/upgrade")

    val CEPING_LIST get() = api("question/eval/list")

    // Web pages
    fun getKefuUrl() = h5("kefu")

    fun aboutUrl() = h5("about")

    fun getPrivacyPolicyUrl() = h5("privacy")

    fun getUserAgreementUrl() = h5("agreement")

    fun getChildPrivacyPolicyUrl() = h5("child-privacy")

    // Test pages ({token}, {id}, {age}, {level} are filled by ReportRouter and UiUtils)
    fun urlType1() = h5("eval/1?token={token}&id={id}")

    fun urlType2() = h5("eval/2?token={token}&id={id}")

    fun urlType2V2() = h5("eval/2?version=2&token={token}&id={id}")

    fun urlType3() = h5("eval/3?token={token}&id={id}")

    fun urlType15() = h5("eval/15?token={token}&id={id}&age={age}")

    // Reports by type of the logged-in user
    fun reportUrlType1() = h5("report/1?token={token}")

    fun reportUrlType2() = h5("report/2?token={token}")

    fun reportUrlType2V2() = h5("report/2?version=2&token={token}")

    fun reportUrlType3() = h5("report/3?token={token}")

    fun reportUrlType5() = h5("report/5?token={token}")

    fun reportUrlType7() = h5("report/7?token={token}")

    fun reportUrlType8() = h5("report/8?token={token}&level={level}")

    fun reportUrlType9() = h5("report/9?token={token}&level={level}")

    fun reportUrlType10() = h5("report/10?token={token}&level={level}")

    fun reportUrlType11() = h5("report/11?token={token}&level={level}")

    fun reportUrlType12() = h5("report/12?token={token}&level={level}")

    fun reportUrlType13() = h5("report/13?token={token}&level={level}")

    fun reportUrlType14() = h5("report/14?token={token}&level={level}")

    fun reportUrlType15() = h5("report/15?token={token}&age={age}")

    // One report by id
    fun tokenUrlType1() = h5("test/1?token={token}&id={id}")

    fun tokenUrlType2() = h5("test/2?token={token}&id={id}")

    fun tokenUrlType2V2() = h5("test/2?version=2&token={token}&id={id}")

    fun tokenUrlType3() = h5("test/3?token={token}&id={id}")

    fun tokenUrlType5() = h5("test/5?token={token}&id={id}")

    fun tokenUrlType7() = h5("test/7?token={token}&id={id}")

    fun tokenUrlType8() = h5("test/8?token={token}&id={id}&level={level}")

    fun tokenUrlType9() = h5("test/9?token={token}&id={id}&level={level}")

    fun tokenUrlType10() = h5("test/10?token={token}&id={id}&level={level}")

    fun tokenUrlType11() = h5("test/11?token={token}&id={id}&level={level}")

    fun tokenUrlType12() = h5("test/12?token={token}&id={id}&level={level}")

    fun tokenUrlType13() = h5("test/13?token={token}&id={id}&level={level}")

    fun tokenUrlType14() = h5("test/14?token={token}&id={id}")

    fun tokenUrlType15() = h5("test/15?token={token}&id={id}&age={age}")

    object AppKeys {
        fun tokenKey() = "SP_TOKEN"

        fun mobileKey() = "SP_MOBILE"

        /** MMKV key of the login JSON (written at login, read by the H5 pages, cleared at logout). */
        fun userInfoKey() = "SP_LOGIN_INFO"

        fun evalUrl() = api("question/eval/open")

        fun unlockUrl() = api("question/eval/unlock")

        fun purchasedUrl() = api("user/purchased")

        fun defaultUrl() = h5("")

        fun wxReferer() = getBaseUrl()

        fun jsInterfaceName() = "android"

        fun fileChooserRequestCode() = 1002
    }
}
