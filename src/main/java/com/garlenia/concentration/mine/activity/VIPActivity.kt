/*
 * Runs the membership purchase screen: it shows the user's profile and current level, lets the
 * user pick one of three plans, and starts a payment once the agreement box is ticked. The
 * selectedPlan observer keeps productName and productPrice in step with the chosen plan, and the
 * pay button hands both to PayWindow. PayConfigManager carries the shared payment state (channel,
 * status, timeout) across the flow. A PaySuccessEvent counts only while that status is 1. It then
 * shows a dialog and, five seconds later, refreshes purchase info through onPayTimeout.
 */
package com.garlenia.concentration.mine.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.dialog.PayWindow
import app.common.AlipayPayer
import app.common.EventReporter
import app.common.PayConfigManager
import app.common.PermissionHelper
import app.common.ReportRouter
import app.common.UserInfoUtils
import app.common.UserPrefs
import app.common.VipManager
import app.common.WeChatShare
import app.concentration.TestTypeCatalog
import app.imageutil.DisplayUtils
import app.request.ToastUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.garlenia.concentration.BR
import com.garlenia.concentration.R
import com.garlenia.concentration.databinding.ActivityVipBinding
import com.garlenia.concentration.entity.PaySuccessEvent
import com.garlenia.concentration.viewModel.VIPVM
import com.garlenia.kmbaselib.base.activity.KmBaseActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/*
*************************************
* 会员
*************************************
*/
@Route(path = "/app/VIPActivity")
class VIPActivity(private val layoutId: Int = R.layout.activity_vip,
                           private val viewModelId: Int = BR.mVIPVM) : KmBaseActivity<ActivityVipBinding, VIPVM>(){

    /**
     * Set only by the selectedPlan observer and read when PayWindow is built, so they hold
     * whatever plan was last observed.
     */
    private var productName = ""
    private var productPrice = ""

    private fun openAgreement() {
        ReportRouter.openWebView("file:///android_asset/vip_agree.html",
            "会员服务协议")
    }

    /**
     * Pressing pay does nothing but show a toast until the agreement box is checked. The
     * comparison is with false, so the check is skipped when the binding is null.
     */
    private fun onPayButtonClick(view: View)
    {
        if (viewDataBinding?.agreeCheckBox?.isChecked == false) {
            ToastUtil.showToast("请先同意会员开通协议!")
            return
        }
        EventReporter.reportEvent(this, "UM_VIP_PayButton")
        PayWindow(this, productName, productPrice) { method ->
            PayConfigManager.payChannel = method
            // Status 1 is what onPaySuccessEvent checks before reacting, so it must be set before
            // any success can arrive.
            PayConfigManager.status = 1
            // Falls back to 10 when no plan has been observed yet. The plan value is also sent as
            // the timeout string, e.g. plan 20 sends "20".
            val timeout = viewModel?.selectedPlan?.value ?: 10
            PayConfigManager.timeout = timeout
            PayConfigManager.requestPayConfig(this, method, null, null, timeout.toString()) { payConfig ->
                if (method == "alipay") {
                    // The Alipay result comes back through this callback, and success goes
                    // straight to onPaySuccessEvent instead of through the event bus. Any other
                    // method goes through sendPayRequest, and its result is not handled in this
                    // method.
                    AlipayPayer.instance.pay(this@VIPActivity, payConfig.optString("order_info")) { success, msg ->
                        if (success) {
                            onPaySuccessEvent(PaySuccessEvent(1))
                        } else {
                            ToastUtil.showToast(msg)
                        }
                    }
                } else {
                    WeChatShare.instance.sendPayRequest(this@VIPActivity, payConfig)
                }
            }
        }
    }

    /**
     * Runs 5000 ms after an accepted success event: it closes the dialog, requests fresh purchase
     * info with an empty callback, and sets loading to true.
     */
    private fun onPayTimeout()
    {
        viewModel?.dismissDialog()
        UserInfoUtils.fetchPurchasedInfo(this, false) { }
        viewModel?.loading?.postValue(true)
    }

    /**
     * Plan values map to tiers: 30 highlights the third box, 20 the second, and every other value,
     * including the default 10, highlights the first. Exactly one box gets the selected background
     * each time.
     */
    override fun initViewObservable() {
        viewModel?.selectedPlan?.observe(this, Observer { value ->
            productPrice = TestTypeCatalog.getAgeScore(value)
            when {
                value == 30 -> {
                    productName = "钻石会员"
                    viewDataBinding?.llSelectFirst?.setBackgroundResource(R.drawable.shape_vip_type_unselect)
                    viewDataBinding?.llSelectSecond?.setBackgroundResource(R.drawable.shape_vip_type_unselect)
                    viewDataBinding?.llSelectThird?.setBackgroundResource(R.drawable.shape_vip_type_select)
                }
                value == 20 -> {
                    productName = "铂金会员"
                    viewDataBinding?.llSelectFirst?.setBackgroundResource(R.drawable.shape_vip_type_unselect)
                    viewDataBinding?.llSelectSecond?.setBackgroundResource(R.drawable.shape_vip_type_select)
                    viewDataBinding?.llSelectThird?.setBackgroundResource(R.drawable.shape_vip_type_unselect)
                }
                else -> {
                    productName = "黄金会员"
                    viewDataBinding?.llSelectFirst?.setBackgroundResource(R.drawable.shape_vip_type_select)
                    viewDataBinding?.llSelectSecond?.setBackgroundResource(R.drawable.shape_vip_type_unselect)
                    viewDataBinding?.llSelectThird?.setBackgroundResource(R.drawable.shape_vip_type_unselect)
                }
            }
        })
        viewModel?.showPayEvent?.observe(this, Observer { value ->
            this@VIPActivity.runOnUiThread {
                WeChatShare.instance.showPaySuccess(this@VIPActivity)
            }
        })

        viewModel?.callKefuEvent?.observe( this, Observer {
            // Without CALL_PHONE this branch only asks for the permission with request code 1001
            // and does not place the call. The user has to trigger the event again after granting
            // it.
            if(!PermissionHelper.hasPermission(this,Manifest.permission.CALL_PHONE))
            {
                PermissionHelper.requestPermissions(this, arrayOf(Manifest.permission.CALL_PHONE) ,1001)
            }else
            {
                EventReporter.reportEvent(this, "UM_VIP_Kefu")
                val intent = Intent()
                intent.action = Intent.ACTION_CALL//设置动作
                intent.data = Uri.parse("tel:010-55550100")//设置要拨打的电话号码
                startActivity(intent)
            }
        })
    }

    override fun initData() {
        // EventBus throws if the same subscriber registers twice, so registration is guarded here.
        // It is undone in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        val userPrefs = UserPrefs.instance
        viewModel?.titleText?.postValue(userPrefs.headImg)
        viewModel?.title?.postValue(userPrefs.nickname)
        //显示会员等级图标
        viewDataBinding?.levelImage?.setImageResource(when (VipManager.getInstance().getVipLevel()) {
            10 -> R.mipmap.icon_vip_level_1
            20 -> R.mipmap.icon_vip_level_2
            30 -> R.mipmap.icon_vip_level_3
            else -> R.mipmap.icon_vip_not_open
        })

        val infoStr = StringBuilder()
        val birth = userPrefs.age
        // The age and its two-space separator are added only when age is not blank. The class
        // name is always added.
        if (birth.isNotBlank()) {
            // For example, age "6" and class "一年级" give "6岁  一年级".
            infoStr.append(birth).append("岁").append("  ")
        }
        infoStr.append(userPrefs.childClassName)
        viewModel?.content?.postValue(infoStr.toString())

        addPrivilegeItems()

        setupAgreementSpans()

        viewDataBinding?.tvAgreement?.paint?.flags = Paint.UNDERLINE_TEXT_FLAG//下划线
        viewDataBinding?.tvAgreement?.paint?.isAntiAlias = true//去除锯齿

        // postValue delivers asynchronously, so the observer sets the default product name, price
        // and highlight on a later main-thread pass.
        viewModel?.selectedPlan?.postValue(10)//默认选中金色
        viewDataBinding?.payButton?.setOnClickListener { view -> onPayButtonClick(view) }
    }

    /**
     * Builds one full-width row with the icon on the left and the HTML-formatted text, with a 20
     * dp bottom gap between rows.
     */
    private fun createPrivilegeItem(context: Context, content: String, drawableId: Int): AppCompatTextView {
        val textView = AppCompatTextView(context)
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.bottomMargin = DisplayUtils.dpToPx(context, 20f)
        textView.layoutParams = layoutParams
        textView.setTextColor(Color.parseColor("#545454"))
        textView.textSize = 13f
        textView.gravity = Gravity.CENTER_VERTICAL
        textView.compoundDrawablePadding = DisplayUtils.dpToPx(context, 11f)
        val drawable = ContextCompat.getDrawable(context, drawableId)
        if (drawable != null) {
            // setCompoundDrawables uses the drawable's existing bounds, so they must be set here
            // or the icon would not show at its size.
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            textView.setCompoundDrawables(drawable, null, null, null)
        }
        // The two-argument fromHtml exists only from API 24 (N), so older devices use the
        // single-argument form.
        textView.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(content)
        }
        return textView
    }

    private fun setupAgreementSpans() {
        val agreementText = "1.您可以在会员管理页面查看会员特权，详细会员服务条款可查看《会员服务协议》。\n2.开通会员后5分钟内会员服务到账，因网络原因延迟的，请静候几分钟后重新进入APP查看。若仍未到账或无法使用，请联系客服。"
        val spannableString = SpannableStringBuilder(agreementText)
        // The span runs from "《" for 8 characters, which covers exactly "《会员服务协议》".
        val openBracketIndex = agreementText.indexOf("《")
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openAgreement()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#D9A053") // 文字颜色
                    ds.isUnderlineText = false // 不加下划线
                }
            },
            openBracketIndex,
            openBracketIndex + 8,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        viewDataBinding?.agreementText?.apply {
            text = spannableString
            // ClickableSpan only receives taps when the TextView uses a LinkMovementMethod.
            movementMethod = LinkMovementMethod.getInstance()
        }

        val checkBoxText = "我已阅读并同意《会员开通协议》"
        val checkBoxSpannableString = SpannableStringBuilder(checkBoxText)
        checkBoxSpannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openAgreement()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#D9A053") // 文字颜色
                    ds.isUnderlineText = false // 不加下划线
                }
            },
            7, // "《"的起始索引
            7 + 8, // "《会员开通协议》"的长度
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The link sits on the checkbox's own label, so tapping it opens the agreement through the
        // span.
        viewDataBinding?.agreeCheckBox?.apply {
            text = checkBoxSpannableString
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun addPrivilegeItems() {
        viewDataBinding?.privilegesLayout?.let { layout ->
            val context = layout.context
            // This guard stops the rows from being added twice if initData runs again while the
            // layout already holds more than one child.
            if (layout.childCount <= 1) {
                // Each row is inserted at index 0, so the last one added ends up on top: level 1,
                // then level 2, then level 3, then any existing child.
                layout.addView(createPrivilegeItem(context, "开通后所有测评<font color = '#DF6A37'>永久免费</font>测评，并可查看详细的测评报告。", R.mipmap.icon_vip_text_level_3), 0)
                layout.addView(createPrivilegeItem(context, "开通后所有测评均可免费测评<font color = '#DF6A37'>3次</font>，并查看详细 的测评报告。", R.mipmap.icon_vip_text_level_2), 0)
                layout.addView(createPrivilegeItem(context, "开通后所有测评均可免费测评<font color = '#DF6A37'>1次</font>，并查看详细 的测评报告。", R.mipmap.icon_vip_text_level_1), 0)
            }
        }
    }

    override fun getLayoutId(): Int {
        return layoutId;
    }

    override fun getViewModelId(): Int {
        return viewModelId;
    }

    override fun autoSize(sizeInDp: Float)
    {
    }

    override fun onDestroy()
    {
        // Unregisters before super.onDestroy so that no bus events reach the activity while it is
        // being torn down.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * MAIN thread mode delivers on the UI thread, and the Alipay callback calls this method
     * directly as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessEvent(paySuccessEvent: PaySuccessEvent) {
        // Events are ignored unless a payment flow has set status to 1.
        if (PayConfigManager.status != 1) {
            return
        }
        viewModel?.showDialog()
        Handler(Looper.getMainLooper()).postDelayed({ onPayTimeout() }, 5000)
    }
}
