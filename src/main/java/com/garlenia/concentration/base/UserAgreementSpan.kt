/*
 * Turns a stretch of text into a link: tapping sends the user agreement URL from AppConfig, with
 * the title 用户协议, to ReportRouter.openWebView, and drawing drops the underline.
 */
package com.garlenia.concentration.base

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.common.ReportRouter
import app.imageutil.AppConfig
import app.imageutil.AppContextHolder
import com.garlenia.concentration.R

/**
 * 用户协议文字点击事件
 */
class UserAgreementSpan : ClickableSpan() {
    override fun onClick(widget: View) {
        ReportRouter.openWebView(AppConfig.getUserAgreementUrl(), "用户协议")
    }

    override fun updateDrawState(ds: TextPaint) {
        // The base call applies the link color and turns the underline on, so the changes that
        // follow must come after it.
        super.updateDrawState(ds)
        ds.isUnderlineText = false // 不显示下划线
        ds.bgColor = ContextCompat.getColor(AppContextHolder.context, R.color.color_white)
    }
}
