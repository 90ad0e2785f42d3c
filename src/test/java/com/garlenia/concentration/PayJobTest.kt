/*
 * Runs the paid flows against the harness server under Robolectric and checks that payment stays
 * unpaid. Each test opens a screen through its ARouter route, taps through the pay dialog or the
 * VIP page, and picks a channel in the pay window. It then reads the orders the server recorded,
 * the toasts, the started activities and VipManager's level. A pay result is simulated by setting
 * PayConfigManager.status and posting PaySuccessEvent to EventBus. Delayed reactions only run once
 * later() moves the main looper's clock forward.
 */
package com.garlenia.concentration

import android.os.Looper
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.TextView
import app.common.PayConfigManager
import app.common.VipManager
import com.alibaba.android.arouter.launcher.ARouter
import com.garlenia.concentration.AppHarness.texts
import com.garlenia.concentration.AppHarness.waitUntil
import com.garlenia.concentration.entity.PaySuccessEvent
import com.garlenia.concentration.home.activity.EvaluationAboutSimpleActivity
import com.garlenia.concentration.home.activity.EvaluationRecordDecActivity
import com.garlenia.concentration.home.activity.ReportActivity
import com.garlenia.concentration.mine.activity.VIPActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Paying for one evaluation and for a VIP level, with billing answering unpaid. */
@RunWith(RobolectricTestRunner::class)
class PayJobTest {
    /**
     * A getter, so each use fetches the current Robolectric application that shadowOf reads
     * started activities from.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Runs before every test, so orders and reports read below come from AppHarness.server.
        AppHarness.useServer()
    }

    /** A view with [id] in the newest window that has one (the pay window is a PopupWindow). */
    private fun windowView(id: Int): View {
        // Root names are reversed so the newest window, such as the pay popup over its page, is
        // searched first; firstNotNullOf throws when no window has the id, which fails the test.
        val wm = WindowManagerGlobal.getInstance()
        return wm.viewRootNames.reversed().firstNotNullOf { wm.getRootView(it)?.findViewById<View>(id) }
    }

    /**
     * Depth-first in child order with an exact text match; returns null when nothing matches, so
     * callers use !! to fail fast.
     */
    private fun viewWithText(root: View, text: String): View? =
        if (root is TextView && root.text.toString() == text) root
        else (root as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { viewWithText(g.getChildAt(it), text) } }

    /**
     * Each order is a JSON object; the tests read its pay_type, pay_state and pay_record_goods
     * fields.
     */
    private fun orders(mobile: String) = AppHarness.server.orders(mobile).map { it.asJsonObject }

    /**
     * Peeks without consuming, so a later nextStartedActivity still sees the same queued start.
     */
    private fun startedNothing() = shadowOf(app).peekNextStartedActivity() == null

    /**
     * Advances the main looper's clock, running every task posted with a delay up to that point.
     */
    private fun later(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun introPagePaysOneEvaluationUnpaidAndActsOnlyOnItsOwnPayEvent() {
        // Route extras are passed as strings, type_id "9" and version "0".
        val mobile = "13800009001"
        AppHarness.loginAs(mobile)
        AppHarness.startMain()
        ARouter.getInstance().build("/app/EvaluationAboutSimpleActivity")
            .withString("type_id", "9").withString("version", "0").navigation()
        val page = AppHarness.followTo<EvaluationAboutSimpleActivity>()
        val root = page.window.decorView

        // Two rounds, one per channel: tvPayPrice must create a "wxpay" order and tvAlipay an
        // "alipay" one, so two orders exist after the loop.
        for ((button, channel) in listOf(R.id.tvPayPrice to "wxpay", R.id.tvAlipay to "alipay")) {
            // Clears the recorded dialogs so the wait below finds this round's dialog and not the
            // previous round's.
            ShadowDialog.reset()
            viewWithText(root, "开始测评")!!.performClick()
            var found: android.app.Dialog? = null
            waitUntil {
                // lastOrNull picks the newest showing dialog that holds the pay button.
                found = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.tvAttentionAssignPay) != null }
                found != null
            }
            val dialog = found!!
            val dialogTexts = texts(dialog.window!!.decorView)
            assertTrue(dialogTexts.toString(), "空间记忆" in dialogTexts)
            assertTrue(dialogTexts.toString(), dialogTexts.any { "¥9.9元立刻解锁空间记忆" in it })
            dialog.findViewById<View>(R.id.tvAttentionAssignPay).performClick()
            // The pay window opened by the dialog shows the same price as the dialog's text.
            assertEquals("¥9.9", (windowView(R.id.tvBuyCoursePrice) as TextView).text.toString())
            windowView(button).performClick()
            // Polls the server until this round's order shows up, so the next round starts from a
            // recorded order.
            waitUntil { orders(mobile).any { it["pay_type"].asString == channel } }
        }
        // both orders stay unpaid, nothing is bought and no report opens
        waitUntil { ShadowToast.showedToast("支付取消") }
        // pay_state 1 on both orders is what the test treats as unpaid.
        assertEquals(listOf(1, 1), orders(mobile).map { it["pay_state"].asInt })
        // Six seconds of looper time let any delayed navigation fire before checking that nothing
        // started.
        later(6)
        assertTrue(startedNothing())
        assertEquals(0, VipManager.getInstance().getVipLevel())

        // WXPayEntryActivity's event for another screen's status does nothing here, for its own opens the report
        PayConfigManager.status = 5
        EventBus.getDefault().post(PaySuccessEvent(0))
        later(6)
        assertTrue(startedNothing())
        PayConfigManager.status = 6
        EventBus.getDefault().post(PaySuccessEvent(0))
        later(6)
        // nextStartedActivity consumes the start, so status 6 is the only one that leads to the H5
        // report.
        val report = shadowOf(app).nextStartedActivity
        assertTrue(report.component!!.className.endsWith("H5Activity"))
    }

    /** Pays the shown one-evaluation dialog with WeChat, as a user taps it. */
    private fun payShownDialogWithWeChat() {
        // The lambda assigns the captured var, so the dialog found in the last successful poll is
        // the one clicked.
        var dialog: android.app.Dialog? = null
        waitUntil { dialog = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.tvAttentionAssignPay) != null }; dialog != null }
        dialog!!.findViewById<View>(R.id.tvAttentionAssignPay).performClick()
        windowView(R.id.tvPayPrice).performClick()
    }

    @Test
    fun payResultOpensOnlyTheReportOfTheScreenThatPaid() {
        val mobile = "13800009003"
        // Two locked reports of type 7 and version 0: one is paid from the report list, the other
        // from the history page.
        val listReport = AppHarness.server.addReport(mobile, 7, 0, false)
        val historyReport = AppHarness.server.addReport(mobile, 7, 0, false)
        AppHarness.loginAs(mobile)
        AppHarness.startMain()
        ARouter.getInstance().build("/app/ReportActivity").navigation()
        val list = AppHarness.followTo<ReportActivity>().viewModel!!
        // The list loads asynchronously, so both items must arrive before one is picked by id.
        waitUntil { list.items.size == 2 }
        list.items.first { it!!.itemModel.id == "$listReport" }!!.itemOnClickCommand.execute()
        payShownDialogWithWeChat()
        // One order after the list's payment; the second screen must add exactly one more.
        waitUntil { orders(mobile).size == 1 }

        // This page takes type and version as ints, unlike the string extras of the intro page.
        ARouter.getInstance().build("/app/EvaluationRecordDecActivity").withInt("type", 7).withInt("version", 0).navigation()
        val history = AppHarness.followTo<EvaluationRecordDecActivity>().viewModel!!
        waitUntil { history.items.size == 2 }
        // Pays the history item through its own command, so the last pay comes from the history
        // page.
        history.items.first { it.bean.id == historyReport }.exEeportOnClickCommand.execute()
        payShownDialogWithWeChat()
        waitUntil { orders(mobile).size == 2 }

        // WXPayEntryActivity's result: only the history page, which paid last, opens its report
        EventBus.getDefault().post(PaySuccessEvent(0))
        // Drains every started activity until the queue is empty, which proves that exactly one
        // report opened and that it belongs to historyReport.
        later(6)
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.map { it.getStringExtra("URL")!! }.toList()
        assertEquals(1, opened.size)
        assertTrue(opened[0], opened[0].endsWith("id=$historyReport"))
    }

    @Test
    fun vipPageNeedsTheAgreementRequestsTheChosenLevelAndStaysUnpaid() {
        val mobile = "13800009002"
        AppHarness.loginAs(mobile)
        AppHarness.startMain()
        ARouter.getInstance().build("/app/VIPActivity").navigation()
        val page = AppHarness.followTo<VIPActivity>()
        val binding = page.viewDataBinding!!
        val root = binding.root
        // The 399 price appears only once the plans have loaded, so later checks run on a filled
        // page.
        waitUntil { "399" in texts(root) }
        val shown = texts(root)
        for (plan in listOf("黄金会员", "99", "铂金会员", "199", "钻石会员", "399")) assertTrue(shown.toString(), plan in shown)

        // unticked agreement: refused, no pay window, no order
        binding.payButton.performClick()
        // The only expected result of the tap is the agreement toast; the check below confirms
        // that no window holds the Alipay button.
        assertTrue(ShadowToast.showedToast("请先同意会员开通协议!"))
        assertTrue(WindowManagerGlobal.getInstance().viewRootNames.none {
            WindowManagerGlobal.getInstance().getRootView(it)?.findViewById<View>(R.id.tvAlipay) != null
        })

        // Ticks the agreement and picks the third plan; the idle lets the selection reach the
        // binding before paying.
        binding.agreeCheckBox.performClick()
        binding.llSelectThird.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        binding.payButton.performClick()
        // The pay window shows the third plan's name and price.
        assertEquals("钻石会员", (windowView(R.id.tvBuyCourseName) as TextView).text.toString())
        assertEquals("¥399", (windowView(R.id.tvBuyCoursePrice) as TextView).text.toString())
        windowView(R.id.tvAlipay).performClick()
        waitUntil { ShadowToast.showedToast("支付取消") }
        val order = orders(mobile).single()
        // The order requests level 30 for the third plan, while VipManager still reports level 0
        // because the order stays at pay_state 1.
        assertEquals(30, order["pay_record_goods"].asJsonObject["level"].asInt)
        assertEquals(1, order["pay_state"].asInt)
        assertEquals(0, VipManager.getInstance().getVipLevel())

        // a pay event for another screen's status does nothing; for status 1 the page waits, then shows its result view
        PayConfigManager.status = 3
        // Posted with status 3, which is not the VIP page's status, so its result text must stay
        // absent after six seconds.
        EventBus.getDefault().post(PaySuccessEvent(0))
        later(6)
        assertFalse("查看支付结果" in texts(root))
        PayConfigManager.status = 1
        EventBus.getDefault().post(PaySuccessEvent(0))
        // With status 1 the result view appears only after the delay, hence the wait before the
        // check.
        later(6)
        assertTrue("查看支付结果" in texts(root))
    }
}
