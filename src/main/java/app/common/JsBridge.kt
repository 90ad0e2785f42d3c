/*
 * Exposes methods that page script in the hosting WebView can call, and turns them into native
 * actions on the owning activity. Payment and completion results are posted to the H5Activity view
 * model. Title and back requests go to the callbacks given at construction. Login, logout,
 * navigation, image saving and mini-program launch run directly. Work that touches views or starts
 * screens is handed to the UI thread with runOnUiThread or webView.post. Login state is read from,
 * and cleared in, the MMKV store passed in, together with UserPrefs.
 */
package app.common

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.JavascriptInterface
import android.webkit.WebStorage
import androidx.fragment.app.FragmentActivity
import app.event.EventMsg
import app.imageutil.AppConfig
import app.imageutil.LogUtils
import com.google.gson.Gson
import com.alibaba.android.arouter.launcher.ARouter
import com.garlenia.concentration.home.activity.H5Activity
import com.garlenia.kmbaselib.base.BaseApplication
import com.garlenia.kmbaselib.business.bean.LoginBean
import com.tencent.mmkv.MMKV
import com.tencent.smtt.sdk.WebView
import org.greenrobot.eventbus.EventBus

class JsBridge {
    private var activity: Activity
    private var mmkv: MMKV
    private var webView: WebView?=null

    private val titleCallback: ((title: String) -> Unit)?
    private val backCallback: ((backType: String) -> Unit)?

    private val TAG = "js"

    /**
     * When webView is null, a call to loginAndGetUserInfo while logged in sends nothing back to
     * the page.
     */
    constructor(
        context: Activity,
        mmkv: MMKV,
        webView: WebView?=null,
        titleCallback: ((title: String) -> Unit)?,
        backCallback: ((backType: String) -> Unit)?
    ) {
        this.activity = context
        this.mmkv = mmkv
        this.webView = webView
        this.titleCallback = titleCallback
        this.backCallback = backCallback
    }
    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    fun buyNowAndPay(payInfo: String?) {
        Log.i(TAG, "buyNowAndPay====================>" + payInfo)
    }

    @JavascriptInterface
    fun download_src(src: String?) {
        LogUtils.logInfoWithTag(TAG, "download_src.............." + src)
        // Saving is only attempted when the host is a FragmentActivity; any other host ignores the
        // call. A null src is passed on as an empty string.
        if (activity is FragmentActivity) {
            activity.runOnUiThread {
                PermissionImageSaver.saveImageWithPermission(activity as FragmentActivity, src.orEmpty())
            }
        }
    }

    @JavascriptInterface
  fun evalComplete(type: String?) {
        LogUtils.logInfoWithTag(TAG, "evalComplete====================>" + type)
        // The value goes out through postValue, so observers of the view model's result LiveData
        // get it on the main thread. A null type becomes an empty string.
        activity.runOnUiThread {
            (activity as H5Activity).viewModel?.getResultLiveData()?.postValue(type?:"")
        }
    }

    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    fun getTitleTxt(title: String?) {
        Log.i(JsBridge::class.java.simpleName, "getTitleTxt====================>" + title)
        // A null title is forwarded as an empty string. The callback runs on whichever thread
        // delivered the script call, because it is not wrapped in runOnUiThread.
        titleCallback?.invoke(title ?: "")
    }

    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    fun getUrl(url: String?) {
        Log.i(TAG, "getUrl====================>" + url)
    }

    @JavascriptInterface
    fun goBackType(data: String) {
        LogUtils.logInfoWithTag(TAG, "goBackType==============>" + data)
        backCallback?.invoke(data)
    }

    @JavascriptInterface
    fun goHome(data: String) {
        LogUtils.logInfoWithTag(TAG, "goHome==============>" + data)
        activity.runOnUiThread { activity.finish() }
    }

    @JavascriptInterface
    fun goReportList(type: String?) {
        LogUtils.logInfoWithTag(TAG, "goReportList====================>" + type)
        activity.runOnUiThread {
            // The report screen is opened before this activity finishes, so the H5 page does not
            // stay behind it.
            ARouter.getInstance().build("/app/ReportActivity").navigation()
            activity.finish()
        }
    }

    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    fun isShowTabbar(isShow: String?) {
        Log.i(JsBridge::class.java.simpleName, "isShowTabbar====================>" + isShow)
        // Only applies when the host is H5Activity. A null value defaults to "1".
        if (activity is H5Activity) {
            (activity as H5Activity).setTitleBarVisibility(isShow ?: "1")
        }
    }

    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    fun loginAndGetUserInfo(params: String?) {
        LogUtils.logInfoWithTag(
            JsBridge::class.java.simpleName,
            "loginAndGetUserInfo====================>" + params
        )
        // A missing or empty stored user JSON counts as logged out. Otherwise the stored
        // LoginBean's data is serialised again and passed to the page's loginSucceed function as a
        // quoted string argument.
        val userInfoJson = mmkv.decodeString(AppConfig.AppKeys.userInfoKey()) ?: ""
        if (TextUtils.isEmpty(userInfoJson)) {
            ReportRouter.openLogin()

        } else {
            val data = Gson().fromJson(
                userInfoJson,
                LoginBean::class.java
            ).data
            // The call is posted so that evaluateJavascript runs on the UI thread rather than on
            // the thread that delivered this call.
            webView?.post {
                webView?.evaluateJavascript(
                    "javascript:loginSucceed('" + Gson().toJson(
                        data
                    ) + "')"
                ) {
                }
            }
        }
    }

    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    fun logoutApp(params: String?) {
        Log.i(JsBridge::class.java.simpleName, "logoutApp====================>" + params)
        // Logout runs in this order: wipe the stored user JSON and UserPrefs, then all web storage
        // and cookies, then post EventMsg(1, "main"), open login and finish this screen.
        mmkv.encode(AppConfig.AppKeys.userInfoKey(), "")
        UserPrefs.instance.clear()
        WebStorage.getInstance().deleteAllData()
        CookieSyncManager.createInstance(BaseApplication.baseApplication)
        val cookieManager: CookieManager = CookieManager.getInstance()
        // From Lollipop on, flush persists the cookie removal. Older releases use
        // CookieSyncManager.sync, which relies on the createInstance call above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookies(null)
            cookieManager.removeAllCookie()
            cookieManager.flush()
        } else {
            cookieManager.removeSessionCookies(null)
            cookieManager.removeAllCookie()
            CookieSyncManager.getInstance().sync()
        }
        EventBus.getDefault().post(EventMsg(1, "main"))
        ReportRouter.openLogin()
        activity.finish()
    }

    @JavascriptInterface
    fun openMini(miniProgramId: String?) {
        LogUtils.logInfoWithTag(TAG, "openMini=========>" + miniProgramId)
        activity.runOnUiThread {
            // A null id is passed to launchMiniProgram unchanged.
            WeChatShare.instance
                .launchMiniProgram(activity,miniProgramId)
        }
    }

    @JavascriptInterface
    fun ravenPay(payInfo: String?) {
        LogUtils.logInfoWithTag(TAG, "ravenPay====================>" + payInfo)
        // The pay info string is forwarded unparsed to the pay-result LiveData. A null value
        // becomes an empty string.
        activity.runOnUiThread {
            (activity as H5Activity).viewModel?.getPayResultLiveData()?.postValue(payInfo?:"")
        }
    }

}
