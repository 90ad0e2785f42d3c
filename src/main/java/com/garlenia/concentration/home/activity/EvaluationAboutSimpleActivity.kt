/*
 * Shows a simple evaluation page and, when the view model reports a saved test type, either opens
 * that type's report or takes the user through buying one. initData registers for EventBus and
 * passes the intent's type and version to the view model. initViewObservable reacts to the saved
 * type id by refetching purchase info, then branches on VIP level and remaining count. Paying goes
 * through PayWindow and PayConfigManager, whose status, orderId and orderExtra are shared state
 * that onPaySuccessEvent reads later. The registration in initData is matched by the unregister in
 * onDestroy.
 */
package com.garlenia.concentration.home.activity

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.garlenia.concentration.BR
import com.garlenia.concentration.R
import com.garlenia.concentration.databinding.ActivityEvaluationAboutSimpleBinding
import com.garlenia.concentration.entity.PaySuccessEvent
import com.garlenia.concentration.viewModel.EvaluationAboutSimpleViewModel
import com.garlenia.kmbaselib.base.activity.KmBaseActivity

import app.common.AlipayPayer
import app.common.PayConfigManager
import app.common.ReportRouter
import app.common.UserInfoUtils
import app.common.VipManager
import app.common.WeChatShare
import app.concentration.TestTypeCatalog
import app.dialog.AttentionAssignDialog
import app.dialog.PayWindow
import app.request.ToastUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Layout and binding-variable ids arrive as constructor parameters with defaults, and getLayoutId
 * and getViewModelId simply return them to KmBaseActivity.
 */
@Route(path = "/app/EvaluationAboutSimpleActivity")
class EvaluationAboutSimpleActivity(
    private val layoutId: Int = R.layout.activity_evaluation_about_simple,
    private val viewModelId: Int = BR.mEvalAboutSimpleVM
) : KmBaseActivity<ActivityEvaluationAboutSimpleBinding, EvaluationAboutSimpleViewModel>() {

    override fun initData() {
        // EventBus throws if the same subscriber registers twice, so this check stops a repeated
        // initData call from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Missing extras fall back to type "5" and version "0", and both go to updateAbility as
        // strings.
        val typeId = intent.getStringExtra("type_id") ?: "5"
        val version = intent.getStringExtra("version") ?: "0"
        viewModel?.updateAbility(typeId, version)
    }

    override fun getViewModelId(): Int {
        return viewModelId
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun autoSize(sizeInDp: Float) {
    }

    override fun initViewObservable() {
        // This runs each time the saved type id emits, and every branch below runs inside
        // fetchPurchasedInfo's callback, after that fetch completes.
        viewModel?.getSavedTypeId()?.observe(this, Observer { typeId ->
            UserInfoUtils.fetchPurchasedInfo(this@EvaluationAboutSimpleActivity, true) {
                val typeVersion = viewModel?.getVersion()?.value ?: "0"
                // VIP level 30 opens the report without a purchase
                if (VipManager.instance.getVipLevel() == 30) {
                    ReportRouter.openReportUrl(
                        typeId,
                        typeVersion,
                        TestTypeCatalog.getTypeName(typeId, typeVersion)
                    )
                } else {
                    // With a remaining count above zero the report opens directly; at zero, for
                    // example, the assign dialog is shown instead.
                    if (UserInfoUtils.getLeftNumber(typeId) > 0) {
                        ReportRouter.openReportUrl(
                            typeId,
                            typeVersion,
                            TestTypeCatalog.getTypeName(typeId, typeVersion)
                        )
                    } else {
                        // runOnUiThread puts the dialog on the main thread, whatever thread the
                        // fetch callback runs on.
                        runOnUiThread {
                            AttentionAssignDialog(this@EvaluationAboutSimpleActivity,
                                typeId, typeVersion,
                                payClick = { id, version ->
                                    PayWindow(this@EvaluationAboutSimpleActivity,
                                        TestTypeCatalog.getTypeName(id, version),
                                        TestTypeCatalog.getScoreLevel(id),
                                        block = { method ->
                                            // 保存订单状态
                                            PayConfigManager.payChannel = method
                                            PayConfigManager.status = 6
                                            PayConfigManager.requestPayConfig(
                                                this@EvaluationAboutSimpleActivity,
                                                method,
                                                id,
                                                version,
                                                null
                                            ) { data ->
                                                if (method == "alipay") {
                                                    // Alipay pays with the order_info string from the
                                                    // config response. On success the handler is called
                                                    // directly with PaySuccessEvent(1), so it still
                                                    // passes through the status and orderId checks.
                                                    AlipayPayer.instance
                                                        .pay(
                                                            this@EvaluationAboutSimpleActivity,
                                                            data.optString("order_info")
                                                        ) { outcome, errorMsg ->
                                                            if (outcome) {
                                                                onPaySuccessEvent(
                                                                    PaySuccessEvent(
                                                                        1
                                                                    )
                                                                )
                                                            } else {
                                                                ToastUtil.showToast(errorMsg)
                                                            }
                                                        }
                                                } else {
                                                    // Any method other than "alipay" sends the whole
                                                    // response to WeChat. Nothing here calls the success
                                                    // handler on this path, so it is reached only by a
                                                    // PaySuccessEvent delivered through the EventBus
                                                    // subscription.
                                                    WeChatShare.instance.sendPayRequest(
                                                        this@EvaluationAboutSimpleActivity,
                                                        data
                                                    )
                                                }
                                            }
                                        }
                                    )
                                }
                            ).show()
                        }
                    }
                }
            }
        })
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessEvent(event: PaySuccessEvent) {
        // Only payments started from this page (post type 6) are handled here
        if (PayConfigManager.status != 6) {
            return
        }
        // A null or blank orderId also stops here, because the report call below unwraps it with
        // !!.
        if (PayConfigManager.orderId.isNullOrBlank()) {
            return
        }
        // The loading dialog stays up for the 1000 * 5 = 5000 ms delay. It is then dismissed, and
        // the report opens from orderId, with orderExtra defaulting to "0".
        viewModel?.showDialog()
        Handler(Looper.getMainLooper()).postDelayed({
            viewModel?.dismissDialog()
            ReportRouter.openReportUrl(
                PayConfigManager.orderId!!, PayConfigManager.orderExtra ?: "0",
                TestTypeCatalog.getTypeName(PayConfigManager.orderId!!, PayConfigManager.orderExtra ?: "0")
            )
        }, 1000 * 5)
    }

}
