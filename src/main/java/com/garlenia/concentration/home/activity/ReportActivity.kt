/*
 * Loads a report item through the view model and sends each loaded item either straight to payment
 * or to an unlock dialog. Payment runs through a type-assignment dialog, then a pay window, then a
 * pay-config request, and ends in either an Alipay or a WeChat payment. A PaySuccessEvent finishes
 * the flow. It arrives from EventBus, or by a direct call in the Alipay case, and only counts when
 * PayConfigManager.status is 3. The fields payMethod and currentReport are set by the unlock
 * dialog and used on the next onResume, which unlocks and opens that report once.
 */
package com.garlenia.concentration.home.activity

import android.os.Handler
import android.os.Looper

import app.common.AlipayPayer
import app.common.PayConfigManager
import app.common.ReportRouter
import app.common.UserInfoUtils
import app.common.WeChatShare
import app.concentration.TestTypeCatalog
import app.dialog.AttentionAssignDialog
import app.dialog.PayWindow
import app.dialog.ReportUnlockDialog
import app.request.ToastUtil

import com.alibaba.android.arouter.facade.annotation.Route
import com.garlenia.concentration.BR
import com.garlenia.concentration.R
import com.garlenia.concentration.databinding.ActivityReportBinding
import com.garlenia.concentration.entity.PaySuccessEvent
import com.garlenia.concentration.entity.ReportItemModel
import com.garlenia.concentration.viewModel.ReportViewModel
import com.garlenia.kmbaselib.base.activity.KmBaseActivity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/app/ReportActivity")
class ReportActivity : KmBaseActivity<ActivityReportBinding, ReportViewModel>() {

    private val layoutId = R.layout.activity_report
    private val viewModelId = BR.mReportViewModel
    /**
     * Starts at 4. The unlock dialog overwrites it with the chosen value, and onResume passes it
     * to unlockUser.
     */
    private var payMethod = 4
    /**
     * When not null, a report is waiting to be unlocked and opened on the next onResume.
     */
    private var currentReport: ReportItemModel? = null

    override fun getLayoutId(): Int = layoutId

    override fun getViewModelId(): Int = viewModelId

    override fun autoSize(sizeInDp: Float) {

    }

    override fun initData() {
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // it is already in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        viewModel?.loadData(null)
    }

    override fun initViewObservable() {
        viewModel?.reportItem?.observe(this) {
            runOnUiThread {
                handleReport(it!!)
            }
        }
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops main-thread events from reaching an activity
        // that is being torn down.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessEvent(paySuccessEvent: PaySuccessEvent) {
        // showPayDialog sets the status to 3 before it requests a pay config, so events that
        // arrive under any other status are ignored here.
        if (PayConfigManager.status != 3) {
            return
        }
        viewModel?.showDialog()

        // Waits 3000 ms on the main looper before it dismisses the dialog and opens the report.
        Handler(Looper.getMainLooper()).postDelayed({
            finishAfterPay()
        }, 3000)
    }

    override fun onResume() {
        super.onResume()
        if (currentReport != null) {
            // The report id and the stored payMethod are passed together, and the report is then
            // opened.
            UserInfoUtils.unlockUser(currentReport!!.id, payMethod)
            ReportRouter.openReportWithToken(
                currentReport!!.id,
                currentReport!!.type_id,
                currentReport!!.version
            )
            // Clearing the field means a later resume reloads the list instead of opening the same
            // report again.
            currentReport = null
        } else {
            // Resets paging to the first page before it reloads.
            viewModel?.page = 1
            viewModel?.loadData(null)
        }
    }

    private fun finishAfterPay() {
        viewModel?.dismissDialog()
        UserInfoUtils.fetchPurchasedInfo(this, false) {

        }
        // Opens whichever item the view model currently holds. If nothing is loaded, nothing
        // opens.
        viewModel?.reportItem?.value?.let {
            ReportRouter.openReportWithToken(
                it.id,
                it.type_id,
                it.version
            )
        }
    }

    private fun handleReport(reportItemModel: ReportItemModel) {
        // 类型 7 直接支付
        if (reportItemModel.type_id == "7") {
            showPayDialog(reportItemModel.type_id, reportItemModel.version)
        } else {
            ReportUnlockDialog(this) {
                // The dialog reports -1 to mean "pay instead". Any other value is a pay method to
                // keep for onResume.
                if (it == -1) {
                    // -1 时改为支付类型 15
                    showPayDialog("15", "0")
                } else {
                    payMethod = it
                    currentReport = reportItemModel
                }
            }.show()
        }
    }

    private fun showPayDialog(typeId: String, typeVersion: String) {
        AttentionAssignDialog(this, typeId, typeVersion) { assignedType, assignedVersion ->
            val finalTypeId = assignedType
            val finalTypeVersion = assignedVersion
            val typeName = TestTypeCatalog.getTypeName(finalTypeId, finalTypeVersion)
            val scoreLevel = TestTypeCatalog.getScoreLevel(finalTypeId)
            PayWindow(this, typeName, scoreLevel) { payChannel ->
                PayConfigManager.payChannel = payChannel
                // Must be set before the request so that onPaySuccessEvent accepts the later
                // success.
                PayConfigManager.status = 3
                PayConfigManager.requestPayConfig(
                    this,
                    payChannel,
                    finalTypeId,
                    finalTypeVersion,
                    null
                ) { payJson ->
                    if (payChannel == "alipay") {
                        // Alipay's result is handled inline by calling the event handler directly.
                        // The WeChat path relies on a PaySuccessEvent being posted elsewhere.
                        AlipayPayer.instance.pay(this, payJson.optString("order_info")) { success, message ->
                            if (success) {
                                onPaySuccessEvent(PaySuccessEvent(1))
                            } else {
                                ToastUtil.showToast(message)
                            }
                        }
                    } else {
                        WeChatShare.instance.sendPayRequest(this, payJson)
                    }
                }
            }
        }.show()
    }
}
