/*
 * Shows the introduction screen for one evaluation type and routes the user to its report or to
 * payment. The type and version come from intent extras and drive the view model load, layout
 * padding and every later routing call. The start button checks login, then either looks up an
 * existing result or enters pay(). pay() opens the report for top-tier VIP users or users with
 * remaining uses, and otherwise chains a type-choice dialog, a payment window and an Alipay or
 * WeChat request. PayConfigManager is shared global state: pay() sets status 5 before requesting
 * payment, and onPaySuccessEvent acts only while status is 5 and an order id exists.
 */
package com.garlenia.concentration.home.activity

import android.graphics.Color
import android.os.Handler
import android.os.Looper

import androidx.constraintlayout.widget.ConstraintLayout

import app.common.AlipayPayer
import app.common.PayConfigManager
import app.common.ReportRouter
import app.common.UserInfoUtils
import app.common.UserPrefs
import app.common.VipManager
import app.common.WeChatShare
import app.common.calcWidthRatio
import app.common.createRoundedBackground

import app.concentration.TestTypeCatalog

import app.dialog.AttentionAssignDialog
import app.dialog.PayWindow

import app.request.ToastUtil

import com.alibaba.android.arouter.facade.annotation.Route
import com.garlenia.concentration.BR
import com.garlenia.concentration.R
import com.garlenia.concentration.databinding.ActivityEvaluationAboutBinding
import com.garlenia.concentration.entity.PaySuccessEvent
import com.garlenia.concentration.viewModel.EvaluationAboutViewModel
import com.garlenia.kmbaselib.base.activity.KmBaseActivity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/app/EvaluationAboutActivity")
class EvaluationAboutActivity(
    private val layoutId : Int = R.layout.activity_evaluation_about,
    private val viewModelId : Int = BR.mEvalAboutVM
) : KmBaseActivity<ActivityEvaluationAboutBinding, EvaluationAboutViewModel>() {

    override fun getLayoutId() = layoutId

    override fun getViewModelId() = viewModelId

    override fun autoSize(sizeInDp: Float) {

    }

    override fun initData() {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // Missing extras fall back to type "5" and version "0", so the screen always has a pair to
        // work with.
        val typeId = intent.getStringExtra("type_id") ?: "5"
        val version = intent.getStringExtra("version") ?: "0"
        viewModel?.loadEvaluation(typeId, version)

        val dp25 = resources.getDimensionPixelOffset(R.dimen.dp_25)
        val ratioY = calcWidthRatio(this, 1500.0, 2788.0, 0f)

        (viewDataBinding?.evalHintLayout?.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            (ratioY * 0.32).toInt()
        val scaleY = calcWidthRatio(this, 1376.0, 868.0, resources.getDimension(R.dimen.dp_40))
        viewDataBinding?.evalHintTitleLayout?.apply {
            // Type "1" gets the smallest top padding, at a sixth of scaleY. Type "15" gets a fifth
            // unless its version is "2". For example, type "15" with version "2" falls through to
            // the default quarter.
            setPadding(0, when {
                typeId == "1" -> scaleY / 6
                typeId == "15" && version != "2" -> scaleY / 5
                else -> scaleY / 4
            }, 0, 0)
        }
        viewDataBinding?.closeButton?.apply {
            background = createRoundedBackground(this@EvaluationAboutActivity,
                Color.parseColor("#FF8845"), Color.WHITE, dp25, 0)
        }
        viewDataBinding?.startText?.apply {
            background = createRoundedBackground(this@EvaluationAboutActivity,
                Color.parseColor("#7E45FF"), Color.WHITE, dp25, 0)
        }
        // Login is checked first, and type "5" skips the history lookup and goes straight to
        // payment.
        viewDataBinding?.startText?.setOnClickListener { view ->
            if (!UserPrefs.instance.isLoggedIn()) {
                ReportRouter.openLogin()
                return@setOnClickListener
            }
            if (typeId == "5") {
                pay(typeId, version)
                return@setOnClickListener
            }
            UserInfoUtils.requestEvalUrl(this@EvaluationAboutActivity, typeId,
                version) { historyId ->
                if (historyId.isBlank()) {
                    pay(typeId, version)
                } else {
                    ReportRouter.openReport(false, historyId, typeId, version,
                        TestTypeCatalog.getTypeName(typeId, version))
                }
            }
        }
    }

    override fun initViewObservable() {

    }

    override fun onDestroy() {
        // Registration in initData is guarded by isRegistered, so this single unregister matches
        // it.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessEvent(paySuccessEvent: PaySuccessEvent) {
        // These guards ignore success events unless this payment flow set status 5 and an order id
        // is present.
        if (PayConfigManager.status != 5) return
        if (PayConfigManager.orderId.isNullOrBlank()) return
        viewModel?.showDialog()
        // The loading dialog stays up for 5000 ms before the report opens. The order id is used as
        // the type id, and orderExtra is the version, defaulting to "0".
        Handler(Looper.getMainLooper()).postDelayed({
            viewModel?.dismissDialog()
            val typeId = PayConfigManager.orderId!!
            val version = PayConfigManager.orderExtra ?: "0"
            ReportRouter.openReportUrl(typeId, version,
                TestTypeCatalog.getTypeName(typeId, version))
        }, 5000)
    }

    private fun pay(typeId: String, version: String) {
        // VIP level 30 bypasses the purchase count and payment entirely.
        if (VipManager.instance.getVipLevel() == 30) {
            ReportRouter.openReportUrl(typeId, version,
                TestTypeCatalog.getTypeName(typeId, version))
            return
        }
        UserInfoUtils.fetchPurchasedInfo(this, isShow = true) {
            // The remaining count is read inside the fetch callback, so it is taken after the
            // purchased info request completes.
            val number = UserInfoUtils.getLeftNumber(typeId)
            if (number > 0) {
                ReportRouter.openReportUrl(typeId, version,
                    TestTypeCatalog.getTypeName(typeId, version))
            } else {
                // The dialog chain is built on the UI thread, whatever thread the fetch callback
                // runs on.
                runOnUiThread {
                    // The dialog returns its own type and version, and payment uses these rather
                    // than the screen's pair.
                    AttentionAssignDialog(this, typeId, version) { typeId2, version2 ->
                        PayWindow(this, TestTypeCatalog.getTypeName(
                            typeId2, version2), TestTypeCatalog.getScoreLevel(typeId2)) { channel ->
                            PayConfigManager.payChannel = channel
                            // Status is set before the config request so a later success event
                            // passes the check in onPaySuccessEvent.
                            PayConfigManager.status = 5
                            PayConfigManager.requestPayConfig(
                                this, channel, typeId2, version2, null) { payConfig ->
                                if (channel == "alipay") {
                                    val orderInfo = payConfig.optString("order_info")
                                    AlipayPayer.instance.pay(this, orderInfo) {
                                            success, msg ->
                                        if (success) {
                                            // Alipay success calls the handler directly instead of
                                            // going through EventBus, and the same status and
                                            // order-id guards still apply.
                                            onPaySuccessEvent(PaySuccessEvent(1))
                                        } else {
                                            ToastUtil.show(msg)
                                        }
                                    }
                                } else {
                                    // No result callback is passed here, so this path reaches the
                                    // report only if a PaySuccessEvent is posted to the bus.
                                    WeChatShare.instance.sendPayRequest(this, payConfig)
                                }
                            }
                        }
                    }.show()
                }
            }
        }
    }
}
