/*
 * Shows a web page taken from the launching intent's "URL" extra inside a Tencent smtt WebView and
 * keeps the title, progress bar and title bar in step with it. initData builds the final URL, may
 * ask for microphone access, and then calls setupWebView, which registers with EventBus, installs
 * the page clients and a JsBridge, and loads the page. The page reports back through the bridge's
 * title and status callbacks, and the activity calls into the page with evaluateJavascript after a
 * login event. File-chooser requests go out through startActivityForResult and are answered in
 * onActivityResult, with one pending callback kept at a time. Pay events and view-model live data
 * close the page, and the pay paths can open the report screen.
 */
package com.garlenia.concentration.home.activity

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.garlenia.concentration.BR
import com.garlenia.concentration.R
import com.garlenia.concentration.databinding.ActivityH5Binding
import com.garlenia.concentration.entity.PaySuccessEvent
import com.garlenia.concentration.viewModel.H5VModel
import com.garlenia.kmbaselib.base.activity.KmBaseActivity
import com.garlenia.kmbaselib.business.bean.Data
import com.garlenia.kmbaselib.business.bean.LoginBean
import com.gyf.immersionbar.ImmersionBar
import com.tencent.mmkv.MMKV
import com.tencent.smtt.export.external.interfaces.PermissionRequest
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebStorage
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.common.JsBridge
import app.common.PayConfigManager
import app.common.PermissionHelper
import app.common.ReportRouter
import app.common.UserPrefs
import common.WebViewSetting
import app.common.showShortToast
import app.imageutil.AppConfig
import app.imageutil.AppContextHolder
import app.imageutil.AppConfig.AppKeys
import app.imageutil.LogUtils
import com.google.gson.Gson
import event.LoginEvent

@Route(path = "/app/H5Activity")
class H5Activity :
    KmBaseActivity<ActivityH5Binding, H5VModel>() {

    /**
     * Handed to the base activity through getLayoutId.
     */
    private val layoutId: Int = R.layout.activity_h5

    // data binding variable id of the view model
    private val viewModelId: Int = BR.mH5VModel

    /**
     * initData always overwrites this before setupWebView loads it, even with an empty string when
     * the intent has no URL extra.
     */
    private var url: String = AppKeys.defaultUrl()
    /**
     * Read by dismissDialogAndFinish together with orderType and payAmount; a blank value there
     * keeps the activity open and opens no report.
     */
    private var orderId: String = ""
    private var orderType: String = ""
    private var payAmount: String = "0"
    /**
     * Single-Uri chooser callback; onActivityResult answers it only when no array callback is
     * pending, then clears it.
     */
    private var uriCallback: ValueCallback<Uri>? = null
    /**
     * Array chooser callback stored by onShowFileChooser; it is cleared after every delivery so
     * each chooser is answered once.
     */
    private var uriArrayCallback: ValueCallback<Array<Uri>>? = null

    /**
     * The override has an empty body, so this hook applies no sizing here.
     */
    override fun autoSize(sizeInDp: Float) {}

    override fun getLayoutId(): Int = layoutId

    override fun getViewModelId(): Int = viewModelId

    override fun initData() {
        // The title goes into the live data returned by getUrlLiveData, which the JsBridge title
        // callback also updates later.
        val title: String = intent?.extras?.getString("TITLE") ?: ""
        viewModel?.getUrlLiveData()?.value = title
        var targetUrl: String = intent?.extras?.getString("URL") ?: ""
        val mobile: String = UserPrefs.instance.mobile
        if (!mobile.isBlank()) {
            targetUrl =
                if (targetUrl.contains("?")) "$targetUrl&phone=$mobile" else "$targetUrl?phone=$mobile"
        }
        LogUtils.logInfoWithTag(H5Activity::class.java.simpleName, "---$targetUrl")
        url = targetUrl
        // Pages whose URL contains "stroop" get the microphone request before loading; passing
        // true means a missing permission triggers the system request rather than the toast.
        if (url.contains("stroop")) {
            requestRecordAudioPermission(true)
        }

        // This must come after url is assigned, because setupWebView ends by loading url.
        setupWebView()
        viewDataBinding?.backImage?.setOnClickListener { view -> onBackClick(view) }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.color_white)
            statusBarDarkFont(true)
            navigationBarDarkIcon(true)
            autoDarkModeEnable(true)
            autoStatusBarDarkModeEnable(true, 0.2f)
            fitsSystemWindows(true)
            init()
        }
    }

    override fun initViewObservable() {
        // Each observer posts to the UI thread, reports success through onJsResult and finishes;
        // the pay-result path opens ReportActivity first.
        viewModel?.getPayResultLiveData()?.observe(this){
            runOnUiThread {
                onJsResult(true)
                ARouter.getInstance().build("/app/ReportActivity").navigation()
                finish()
            }
        }

        viewModel?.getResultLiveData()?.observe(this){
            runOnUiThread {
                onJsResult(true)
                finish()
            }
        }
    }

    private fun setupWebView() {
        // The guard stops a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        val webView: WebView = viewDataBinding!!.webView
        webView.apply {
            webViewClient = object  : WebViewClient(){

                override fun onReceivedSslError(
                    webView: WebView?,
                    sslErrorHandler: SslErrorHandler?,
                    sslError: SslError?
                ) {
                    super.onReceivedSslError(webView, sslErrorHandler, sslError)
                    // Every SSL error cancels that load instead of continuing.
                    sslErrorHandler?.cancel()
                }

                override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                    try {
                        // Wallet schemes are handed to the system as a VIEW intent; a null url or
                        // an intent with no app to handle it lands in the catch, which returns
                        // false and lets the WebView handle the URL.
                        if (url!!.startsWith("weixin://") || url.startsWith("alipays://")) {
                            val intent = Intent()
                            intent.action = "android.intent.action.VIEW"
                            val uri = Uri.parse(url)
                            intent.data = uri
                            startActivity(intent)
                            return true
                        }
                    } catch (e: Exception) {
                        return false
                    }
                    // WeChat pay pages are loaded with a Referer header taken from
                    // AppKeys.wxReferer().
                    if (url!!.contains("https://wx.tenpay.com")) {
                        val extraHeaders: MutableMap<String, String> = HashMap()
                        extraHeaders["Referer"] = AppKeys.wxReferer()
                        view.loadUrl(url, extraHeaders)
                        return true
                    }
                    // Every other URL stays inside this WebView, so returning true only marks the
                    // load as handled here.
                    view.loadUrl(url)
                    return true
                }
            }
            settings.apply {
                val originalUserAgent = userAgentString
                // Appends the app version, giving "<original
                // agent>;exampleEvaluationAPP/<version>".
                userAgentString = "$originalUserAgent;exampleEvaluationAPP/${AppConfig.getAppVersion(AppContextHolder.context)}"

                isClickable = true
                WebViewSetting.applySettings(this)
            }
            // The bridge shares this activity's mmkv; the title callback uses postValue so it can
            // be called from any thread, and only the status string "2" counts as success.
            addJavascriptInterface(
                JsBridge(
                    this@H5Activity,
                    mmkv,
                    this,
                    { title ->
                        viewModel?.getUrlLiveData()?.postValue(title)
                    },
                    { status ->
                        onJsResult(status == "2")
                    }
                ), AppKeys.jsInterfaceName()
            )
            webChromeClient = object : WebChromeClient() {
                @SuppressLint("CheckResult")
                override fun onPermissionRequest(permissionRequest: PermissionRequest?) {
                    super.onPermissionRequest(permissionRequest)
                    // Only the app's own pages get what they ask for; any other origin is refused.
                    if (permissionRequest?.origin?.host == Uri.parse(AppConfig.getBaseUrl()).host) {
                        permissionRequest?.grant(permissionRequest.resources)
                    } else permissionRequest?.deny()
                }

                override fun onProgressChanged(view: WebView?, progress: Int) {
                    super.onProgressChanged(view, progress)
                    viewDataBinding?.let {
                        // Values 0 to 99 show the bar with that progress, and 100 hides it; for
                        // example, 40 shows 40 while 100 sets GONE.
                        if (progress in 0..99) {
                            it.progressBar.progress = progress
                            it.progressBar.visibility = View.VISIBLE
                        } else {
                            it.progressBar.visibility = View.GONE
                        }
                    }
                }

                override fun onShowFileChooser(
                    webView: WebView?,
                    valueCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: WebChromeClient.FileChooserParams?
                ): Boolean {
                    // Release a pending callback before storing the new one
                    if (uriArrayCallback != null) {
                        uriArrayCallback!!.onReceiveValue(null)
                        uriArrayCallback = null
                    }
                    uriArrayCallback = valueCallback
                    // When createIntent gives null, nothing is started but true is still returned,
                    // so the stored callback stays pending until the next chooser call releases
                    // it.
                    val intent = fileChooserParams?.createIntent()
                    if (intent != null)
                        startActivityForResult(intent, AppKeys.fileChooserRequestCode())
                    return true
                }
            }
            loadUrl(this@H5Activity.url)
        }
    }

    /**
     * Posting to the layout's queue runs the change on the UI thread, so callers on other threads
     * can use this.
     */
    fun setTitleBarVisibility(visibility: String) {
        viewDataBinding?.containerLayout?.post {
            updateTitleBarVisibility(visibility)
        }
    }

    private fun updateTitleBarVisibility(visibility: String) {
        // Only "1" shows the bar; any other string, including an empty one, hides it.
        viewDataBinding?.containerLayout?.visibility =
            if (visibility == "1") View.VISIBLE else View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results with other request codes are ignored here, and the method returns early when no
        // callback is waiting.
        if (requestCode == AppKeys.fileChooserRequestCode()) {
            if (uriCallback == null && uriArrayCallback == null) {
                return;
            }
            var result: Uri? = null;
            if (data != null && resultCode == RESULT_OK) {
                result = data.data;
            }
            // The array callback takes priority; result is only used for the single-Uri callback.
            if (uriArrayCallback != null) {
                handleFileChooserResult(requestCode, resultCode, data);
            } else {
                uriCallback?.let {
                    it.onReceiveValue(result)
                    uriCallback = null;
                }
            }
        }
    }

    @TargetApi(value = 21)
    private fun handleFileChooserResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == AppKeys.fileChooserRequestCode()) {
            if (uriArrayCallback == null) {
                return;
            }
            val result: Uri?
            // Here we know that our WebChromeClient is returning an array
            var results: Array<Uri?>? = null
            // A cancelled or empty result leaves results null, which tells the page that nothing
            // was picked.
            if (data != null && resultCode == RESULT_OK) {
                result = data.dataString?.let { Uri.parse(it) }
                // Multi-select returns clipData and becomes one array entry per item.
                data.clipData?.let { clipData ->
                    val items = Array<Uri?>(clipData.itemCount) { i -> clipData.getItemAt(i).uri }
                    results = items
                }
                // A non-null dataString replaces the clipData array with a single entry; for
                // example, a one-file pick with both set yields an array of one Uri.
                result?.let { uri ->
                    results = arrayOf<Uri?>(uri)
                }
            }
            uriArrayCallback!!.onReceiveValue(results?.map { it!! }?.toTypedArray())
            // Clearing the field stops the next onShowFileChooser from answering this callback a
            // second time.
            uriArrayCallback = null
        }
    }

    override fun onDestroy() {
        // Web storage, cache, history and form data are wiped before destroy so nothing from the
        // page outlives the activity; unregistering comes after super.onDestroy.
        WebStorage.getInstance().deleteAllData()
        viewDataBinding?.webView?.apply {
            clearCache(true)
            clearHistory()
            clearFormData()
            clearMatches()
            destroy()
        }
        super.onDestroy()
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(mLoginEvent: LoginEvent) {
        // Only type 1 reloads login data into the page; other types are ignored.
        when (mLoginEvent.type) {
            1 -> {
                viewDataBinding?.webView?.post { loadLoginData() }
            }
        }
    }

    private fun loadLoginData() {
        // Reads the login JSON stored under AppKeys.userInfoKey() in the default MMKV and parses
        // it with Gson.
        val loginInfoStr = mmkv.decodeString(AppKeys.userInfoKey()) ?: ""
        val loginBean: LoginBean = Gson().fromJson(loginInfoStr, LoginBean::class.java)
        val loginData: Data = loginBean.data
        viewDataBinding?.webView?.post {
            sendLoginSucceedToJs(loginData)
        }
    }

    /**
     * Created on first use and shared with the JsBridge.
     */
    val mmkv: MMKV by lazy { MMKV.defaultMMKV() }

    private fun ignoreJsResult(@Suppress("UNUSED_PARAMETER") ignoredValue: String) {}

    private fun sendLoginSucceedToJs(loginData: Data) {
        viewDataBinding?.webView?.apply {
            // The Data object is serialised to JSON inside a single-quoted argument to the page's
            // loginSucceed function, and the script's return value is dropped.
            evaluateJavascript("javascript:loginSucceed('${Gson().toJson(loginData)}')",::ignoreJsResult)
        }
    }

    fun onJsResult(isSuccess : Boolean){
    
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 1001 matches the request made in requestRecordAudioPermission; the permission is
        // checked again with isFirst false, so a refusal now shows a toast instead of asking
        // again.
        if (requestCode == 1001) {
            requestRecordAudioPermission(false)
        }
    }

    private fun requestRecordAudioPermission(
        isFirst: Boolean,
    ) {
        val per = Manifest.permission.RECORD_AUDIO
        if (!PermissionHelper.hasPermission(this, per)) {
            // The toast asks the user to turn on recording permission in settings, because some
            // training will not work without it.
            if (!isFirst) {
                "请前往设置开启app录音权限，不然部分训练不可正常进行。".showShortToast(this);
                return
            }
            PermissionHelper.requestPermissions(
                this,
                arrayOf(per),
                1001
            )
        }
    }

    private fun showDialogThenExit(delayMillis: Long) {
        viewModel?.showDialog()
        // The handler uses the main looper, so dismissDialogAndFinish runs on the UI thread after
        // delayMillis.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                dismissDialogAndFinish()
            },
            delayMillis
        )
    }

    private fun dismissDialogAndFinish() {
        viewModel?.dismissDialog()
        // With a blank orderId the dialog is dismissed but the activity stays open.
        if (orderId.isBlank()) {
            return
        }

        // The activity finishes first, and the report is then opened with this activity's order
        // values.
        finish()
        ReportRouter.openReportWithToken(orderId, orderType, payAmount)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessEvent(paySuccessEvent: PaySuccessEvent) {
        // Only status 2 with a non-blank PayConfigManager.orderId starts the 5000 ms dialog;
        // dismissDialogAndFinish then checks this activity's own orderId field, not that value.
        when (PayConfigManager.status) {
            2 -> {
                val orderId = PayConfigManager.orderId
                if (orderId.isNullOrBlank()) {
                    return
                }
                showDialogThenExit(5000)
            }
        }
    }

    private fun onBackClick(view: View) {
        // The back image closes the page directly, without going back through the WebView's
        // history.
        finish()
    }
}
