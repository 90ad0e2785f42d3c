/*
 * Runs a login screen bound to LoginVModel: getLayoutId and getViewModelId give the base class its
 * layout and binding variable. initData copies two intent extras into the view model, styles the
 * send-code and password-login views, wires the agreement checkbox, and builds the agreement
 * sentence with three tappable, colored links. Observers restyle the password-login view from
 * submitEnabled and clear the X5 web view cache on loginSuccessEvent. Back either finishes the
 * screen or, depending on inputEnabled, needs a second press within two seconds before it clears
 * every activity.
 */
package com.garlenia.concentration.base

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.garlenia.concentration.BR
import com.garlenia.concentration.R
import com.garlenia.concentration.databinding.ActivityLoginPhoneBinding
import com.garlenia.concentration.viewModel.LoginVModel
import com.garlenia.kmbaselib.base.AppManager
import com.garlenia.kmbaselib.base.activity.KmBaseActivity
import com.tencent.smtt.sdk.QbSdk
import app.request.ToastUtil
import app.imageutil.AppContextHolder
import app.imageutil.DrawableUtils

@Route(path = "/base/_LoginPhoneActivity")
class LoginPhoneAty : KmBaseActivity<ActivityLoginPhoneBinding, LoginVModel>() {

    /**
     * Wall-clock millis of the Back press that last showed the exit toast; only exitOnDoubleBack
     * reads or writes it.
     */
    private var lastBackPressTime: Long = 0

    private val layoutId: Int = R.layout.activity_login_phone

    /**
     * Id of the binding variable that the layout uses for the view model; getViewModelId returns
     * it.
     */
    private val viewModelId: Int = BR.mLoginVModel

    // 点击两次退出
    private fun exitOnDoubleBack() {
        // lastBackPressTime starts at 0, so the first Back press always lands here. A second press
        // within 2000 ms clears all activities; a later one restarts the window.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtil.show("再按一次将退出程序")
            lastBackPressTime = System.currentTimeMillis()
        } else {
            AppManager.instance.clearActivity()
        }
    }

    override fun autoSize(sizeInDp: Float) {

    }

    override fun getViewModelId(): Int {
        return viewModelId
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * Without extras, returnTarget becomes "" and inputEnabled becomes true, so Back would just
     * finish the screen.
     */
    override fun initData() {

        viewModel?.returnTarget = intent?.extras?.getString("GOTO_ACTIVITY") ?: ""
        viewModel?.inputEnabled?.value = intent?.extras?.getBoolean("IS_BLACK", true) ?: true
        // onAgreementChanged gets true only when a non-empty GOTO_ACTIVITY was passed; an empty
        // string gives false.
        viewModel?.onAgreementChanged(!TextUtils.isEmpty(viewModel?.returnTarget))
        viewDataBinding?.sendCodeText?.background =
            DrawableUtils.createStrokeDrawable(this, R.color.color_white, R.color.color_ff9075fb, 50, 1)
        viewDataBinding?.passwordLoginText?.setTextColor(DrawableUtils.getColor(this, R.color.color_fffffeff))
        // Each checkbox toggle is pushed into agreementChecked, which keeps the view model in step
        // with the box.
        viewDataBinding?.checkBox?.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel?.agreementChecked?.value = isChecked
        }
        // The !! throws if the binding or smsLoginText is null, rather than skipping the agreement
        // text.
        setAgreementText(viewDataBinding?.smsLoginText!!)
    }

    /**
     * Each link's range runs from the length of the sentence before the link to the length up to
     * the link's end. With these strings the links cover 7–13, 14–22 and 23–31, end exclusive.
     * Each range gets a ClickableSpan for taps and a ForegroundColorSpan in color_theme.
     */
    private fun setAgreementText(view: TextView) {
        val text =
            StringBuilder().append("请先阅读并同意")
                .append("《隐私政策》").append("和")
                .append("《用户使用协议》").append("与")
                .append("《儿童隐私政策》")
                .toString()
        val spannableString = SpannableStringBuilder(text)

        // The start 7 is a literal equal to the seven-character prefix length. If that prefix
        // changes, this number must change in both setSpan calls for this link.
        spannableString.setSpan(
            PrivacyPolicySpan(),
            7,
            StringBuilder().append("请先阅读并同意")
                .append("《隐私政策》").toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    AppContextHolder.context,
                    R.color.color_theme
                )
            ),
            7,
            StringBuilder().append("请先阅读并同意")
                .append("《隐私政策》").toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            UserAgreementSpan(),
            StringBuilder().append("请先阅读并同意")
                .append("《隐私政策》").append("和").toString().length,
            StringBuilder().append("请先阅读并同意")
                .append("《隐私政策》").append("和")
                .append("《用户使用协议》").toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    AppContextHolder.context,
                    R.color.color_theme
                )
            ),
            StringBuilder().append("请先阅读并同意")
                .append("《隐私政策》").append("和").toString().length,
            StringBuilder().append("请先阅读并同意")
                .append("《隐私政策》").append("和")
                .append("《用户使用协议》").toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )


        spannableString.setSpan(
            ChildPrivacySpan(),
            StringBuilder().append("请先阅读并同意")
                .append("《隐私政策》").append("和")
                .append("《用户使用协议》").append("与").toString().length,
            StringBuilder().append("请先阅读并同意")
                .append("《隐私政策》").append("和")
                .append("《用户使用协议》").append("与")
                .append("《儿童隐私政策》").toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    AppContextHolder.context,
                    R.color.color_theme
                )
            ),
            StringBuilder().append("请先阅读并同意")
                .append("《隐私政策》").append("和")
                .append("《用户使用协议》").append("与").toString().length,
            StringBuilder().append("请先阅读并同意")
                .append("《隐私政策》").append("和")
                .append("《用户使用协议》").append("与")
                .append("《儿童隐私政策》").toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        view.text = spannableString

        // Without LinkMovementMethod, the TextView does not send taps to the spans' onClick, so
        // the links would be colored text only.
        view.movementMethod = LinkMovementMethod.getInstance()

    }

    override fun initViewObservable() {

        // The fill is color_8568FA while submitting is allowed and color_ff9075fb otherwise. Each
        // change also sets the text to color_white, replacing the color_fffffeff set in initData.
        viewModel?.submitEnabled?.observe(this) { enable ->
            viewDataBinding?.passwordLoginText?.background =
                DrawableUtils.createSolidDrawable(
                    this,
                    if (enable) R.color.color_8568FA else R.color.color_ff9075fb,
                    50
                )
            viewDataBinding?.passwordLoginText?.setTextColor(DrawableUtils.getColor(this, R.color.color_white))
        }
        viewModel?.loginSuccessEvent?.observe(this) {
            // Runs on every loginSuccessEvent emission and clears the Tencent X5 web view cache
            // for this context.
            QbSdk.clearAllWebViewCache(this, true)
        }
    }

    /**
     * Back never reaches super.onKeyDown. A null or false inputEnabled takes the double-press
     * path, and only true finishes at once.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            viewModel?.inputEnabled?.value.let { isBlack ->
                if (isBlack == true)
                    finish()
                else
                    exitOnDoubleBack()
            }
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

}
