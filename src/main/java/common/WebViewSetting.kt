package common

import com.tencent.smtt.sdk.WebSettings

/**
 * The one set of web settings the app's pages share (SimpleWebActivity, H5Activity): scripts and
 * DOM storage on for the H5 pages and their JS bridge, pages fitted to the screen width.
 */
object WebViewSetting {
    fun applySettings(settings: WebSettings) {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
    }
}
