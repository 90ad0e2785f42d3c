/*
 * Lists evaluation history records and, when one is picked, either walks the user through payment
 * or unlocks and opens its report. initData copies intent extras into the view model and registers
 * with EventBus. onResume then either handles a record left by the unlock dialog or reloads the
 * first page, and each value on historyLiveData goes to showRecordChoice. Payment runs from
 * AttentionAssignDialog to PayWindow to PayConfigManager's order request, then to Alipay or
 * WeChat. PayConfigManager.status is shared state: it decides whether onPaySuccessEvent acts, and
 * that handler opens the report for the current history record.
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
import com.garlenia.concentration.databinding.ActivityEvalRecordDecBinding
import com.garlenia.concentration.entity.PaySuccessEvent
import com.garlenia.concentration.viewModel.EvaluationRecordDecViewModel
import com.garlenia.kmbaselib.base.activity.KmBaseActivity
import com.garlenia.kmbaselib.business.bean.EvalHistoryBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/app/EvaluationRecordDecActivity")
class EvaluationRecordDecActivity :
    KmBaseActivity<ActivityEvalRecordDecBinding, EvaluationRecordDecViewModel>() {


    override fun getLayoutId(): Int = R.layout.activity_eval_record_dec

    override fun getViewModelId(): Int {
        return BR.mEvaluationRecordDecViewModel
    }

    override fun autoSize(sizeInDp: Float) {

    }

    /**
     * Chains three callbacks: payClick gives the chosen type and version, PayWindow's block gives
     * the pay method, and requestPayConfig's block gives the order data.
     */
    private fun showPayDialog(typeId: String, version: String) {
        val dialog = AttentionAssignDialog(
            context = this,
            typeId = typeId,
            typeVersion = version,
            payClick = { chosenTypeId, chosenVersion ->
                val catalog = TestTypeCatalog
                // The pay window shows itself once constructed
                PayWindow(
                    activity = this,
                    name = catalog.getTypeName(chosenTypeId, chosenVersion),
                    price = catalog.getScoreLevel(chosenTypeId),
                    block = { method ->
                        PayConfigManager.payChannel = method
                        PayConfigManager.status = 4
                        PayConfigManager.requestPayConfig(
                            context = this,
                            payMethod = method,
                            pmType = chosenTypeId,
                            level = chosenVersion,
                            studentId = null,
                            block = { orderData ->
                                if (method == "alipay") {
                                    // The Alipay result comes back in this callback, so a success
                                    // is sent straight into onPaySuccessEvent without going
                                    // through EventBus.
                                    AlipayPayer.instance.pay(this, orderData.optString("order_info")) { success, resultCode ->
                                        if (success) {
                                            onPaySuccessEvent(PaySuccessEvent(1))
                                        } else {
                                            ToastUtil.show(resultCode)
                                        }
                                    }
                                } else {
                                    // Nothing here handles the WeChat result; in this class only
                                    // the EventBus subscriber onPaySuccessEvent can react to it.
                                    WeChatShare.instance.sendPayRequest(this, orderData)
                                }
                            }
                        )
                    }
                )
            }
        )
        dialog.show()
    }

    override fun initData() {

        // The check stops a repeated initData from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Missing extras fall back to type 0 and an empty title; the version is set only when
        // extras exist, and is stored as a string such as "0".
        viewModel?.evalType = intent?.extras?.getInt("type", 0) ?: 0
        viewModel?.dialogMessage?.value = intent?.extras?.getString("title") ?: ""
        intent?.extras?.let { extras ->
            viewModel?.versionLiveData?.value = extras.getInt("version", 0).toString()
        }
    }

    override fun initViewObservable() {
        // Each new history value opens the choice flow for that record.
        viewModel?.historyLiveData?.observe(this) {
            runOnUiThread {
                showRecordChoice(it)
            }
        }
    }

    /**
     * Unregistering before super.onDestroy stops events from reaching an activity that is being
     * destroyed.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessEvent(event: PaySuccessEvent) {
        // Only acts when the pay status is 4, which showPayDialog sets before paying; the Alipay
        // path calls this directly on success.
        if (PayConfigManager.status != 4) return

        viewModel?.showDialog()

        // The loading dialog stays up for 3000 ms before purchase info is refreshed and the report
        // opens; if historyLiveData has no record, the dialog is only dismissed and the info
        // refreshed.
        Handler(Looper.getMainLooper()).postDelayed({
            viewModel?.dismissDialog()

            UserInfoUtils.fetchPurchasedInfo(this, false, callback = {})

            viewModel?.historyLiveData?.value?.let { record ->
                ReportRouter
                    .openReportWithToken(
                        id = record.id.toString(),
                        typeId = record.type_id.toString(),
                        version = record.version.toString()
                    )
            }
        }, 3000)
    }

    private var selectedRecord: EvalHistoryBean? = null
    /**
     * Holds the status picked in ReportUnlockDialog until onResume passes it to unlockUser; it
     * starts at 4.
     */
    private var recordStatus: Int = 4

    override fun onResume() {
        super.onResume()

        // Once the unlock dialog has stored a record, the next resume unlocks and opens that report
        // instead of reloading; selectedRecord is then cleared.
        selectedRecord?.let { record ->
            UserInfoUtils.unlockUser(record.id.toString(), recordStatus)
            ReportRouter.openReportWithToken(
                id = record.id.toString(),
                typeId = record.type_id.toString(),
                version = record.version.toString()
            )
            selectedRecord = null
        } ?: run {
            // With no pending record, paging restarts at 1 before the reload.
            viewModel?.page = 1
            viewModel?.loadData(null)
        }
    }

    private fun showRecordChoice(record: EvalHistoryBean) {
        // The type id is compared as a string, so a type_id of 7 skips the unlock dialog and goes
        // straight to payment for the record's own type and version.
        if (record.type_id.toString() == "7") {
            showPayDialog(record.type_id.toString(), record.version.toString())
        } else {
            ReportUnlockDialog(this) { selectedStatus ->
                if (selectedStatus == -1) {
                    showPayDialog("15", "0")
                } else {
                    recordStatus = selectedStatus
                    selectedRecord = record
                }
            }.show()
        }
    }
}
