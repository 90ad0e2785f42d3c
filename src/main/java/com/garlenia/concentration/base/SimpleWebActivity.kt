/*
 * Shows a single web page in a Tencent X5 WebView. The title and URL come from intent extras under
 * keys supplied by AppConfig, and WebViewSetting configures the view before the load. Both the
 * header back button and system Back first step back through the page history, then leave the
 * activity.
 */
package com.garlenia.concentration.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import common.WebViewSetting
import app.imageutil.AppConfig
import com.alibaba.android.arouter.facade.annotation.Route
import com.garlenia.concentration.databinding.ActivitySimpleWebBinding
import com.tencent.smtt.sdk.WebView

@Route(path = "/base/WebviewActivity")
class SimpleWebActivity : AppCompatActivity() {
    private var webView: WebView? = null

    /**
     * Before onCreate sets webView, or when there is no history, this falls through to the normal
     * back behavior.
     */
    override fun onBackPressed() {
        webView.let {
            if (it?.canGoBack() == true) {
                it.goBack()
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySimpleWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        webView = binding.webView
        val title = intent.getStringExtra(AppConfig.webViewTitleKey())
        val url = intent.getStringExtra(AppConfig.webViewUrlKey())
        // Settings are applied before loadUrl so the first page already loads with them.
        WebViewSetting.applySettings(binding.webView.settings)
        binding.titleText.text = title
        binding.webView.loadUrl(url)
        // The header button goes through onBackPressed, so it steps back through page history just
        // like system Back.
        binding.backButton.setOnClickListener { onBackPressed() }
    }
}
