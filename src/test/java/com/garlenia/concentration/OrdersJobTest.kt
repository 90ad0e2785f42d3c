package com.garlenia.concentration

import android.content.ContextWrapper
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.garlenia.concentration.AppHarness.followTo
import com.garlenia.concentration.AppHarness.server
import com.garlenia.concentration.AppHarness.texts
import com.garlenia.concentration.AppHarness.waitUntil
import com.garlenia.concentration.mine.MineFragment
import com.garlenia.concentration.mine.activity.OrderActivity
import com.garlenia.concentration.mine.fragment.OrderFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Job 13: the order list in three tabs (全部 / 未付款 / 已完成), paged, with an empty state. */
@RunWith(RobolectricTestRunner::class)
class OrdersJobTest {
    private val selected = 0xFF2963D7.toInt()

    @Before
    fun setUp() {
        AppHarness.useServer()
    }

    /** Starts the app logged in as [mobile] and taps Mine's order entry. */
    private fun open(mobile: String): OrderActivity {
        AppHarness.loginAs(mobile)
        val main = AppHarness.startMain()
        main.viewDataBinding!!.navView.selectedItemId = R.id.navigation_mine
        var entry: View? = null
        waitUntil {
            entry = main.supportFragmentManager.fragments.firstOrNull { it is MineFragment }?.view?.let { find(it, "我的订单") }
            entry?.isShown == true
        }
        generateSequence(entry) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        return followTo()
    }

    private fun find(root: View, text: String): TextView? = when {
        root is TextView -> root.takeIf { it.text.toString() == text }
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    private fun tab(activity: OrderActivity, title: String) = find(activity.viewDataBinding!!.magicIndicator, title)!!

    private fun page(activity: OrderActivity, title: String) = activity.supportFragmentManager.fragments
        .filterIsInstance<OrderFragment>().single { it.arguments?.getString("MTITLE") == title }

    /** Waits until [title]'s page is current, its tab marked and its list holds [sns] (newest first). */
    private fun shows(activity: OrderActivity, title: String, sns: List<String>): OrderFragment {
        val fragment = page(activity, title)
        waitUntil { fragment.isResumed && fragment.viewModel!!.orders.map { it.orderNo.value } == sns.map { "订单编号:$it" } }
        assertEquals(activity.titles.map { it == title }, activity.titles.map { tab(activity, it).currentTextColor == selected })
        return fragment
    }

    /** Runs the pager's scroll animation to its end frame by frame, as drawing the screen would. */
    private fun settle(pager: ViewPager) = repeat(50) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        pager.computeScroll()
    }

    private fun tapTab(activity: OrderActivity, title: String) {
        tab(activity, title).performClick()
        settle(activity.viewDataBinding!!.viewPager)
    }

    /** A finger moving right to left across most of the pager within 100 ms. */
    private fun swipeLeft(pager: ViewPager) {
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, share: Float) = pager.dispatchTouchEvent(
            MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, pager.width * share, pager.height / 2f, 0))
        touch(MotionEvent.ACTION_DOWN, 0.9f)
        for (i in 1..10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            touch(MotionEvent.ACTION_MOVE, 0.9f - 0.08f * i)
        }
        touch(MotionEvent.ACTION_UP, 0.1f)
        settle(pager)
    }

    @Test
    fun tabsShowAllUnpaidAndPaidOrders_byClickAndSwipe_loadMoreAppends() {
        val m = "13800130001"
        val paid = (1..9).map { server.addOrder(m, "3", "0", null, true) }
        val unpaid = listOf(server.addOrder(m, null, null, "10", false), server.addOrder(m, "7", "0", null, false))
        val all = server.orders(m).map { it.asJsonObject["order_sn"].asString }
        val activity = open(m)
        val pager = activity.viewDataBinding!!.viewPager

        // Opens on 未付款: only unpaid orders, each row with product, amount, number, time and state.
        val unpaidPage = shows(activity, "未付款", unpaid.reversed())
        val first = server.orders(m)[0].asJsonObject
        waitUntil { texts(unpaidPage.requireView()).size >= 5 }
        assertEquals(listOf(first["pay_record_goods"].asJsonObject["name"].asString, first["pay_amount"].asString,
            "订单编号:${first["order_sn"].asString}"), texts(unpaidPage.requireView()).take(3))
        assertEquals(0xFFFF900E.toInt(), find(unpaidPage.requireView(), "待支付")!!.currentTextColor)

        // Tab click to 全部: the first page, then load-more appends the rest.
        tapTab(activity, "全部")
        val allPage = shows(activity, "全部", all.take(10))
        allPage.viewDataBinding!!.refreshLayout.autoLoadMore()
        shows(activity, "全部", all)

        // Swipe left twice to 已完成: only paid orders, in grey.
        repeat(2) {
            swipeLeft(pager)
            waitUntil { pager.currentItem == it + 1 }
        }
        val paidPage = shows(activity, "已完成", paid.reversed())
        assertEquals(0xFF737373.toInt(), find(paidPage.requireView(), "已支付")!!.currentTextColor)

        // Back on 全部 the reload starts over from the first page instead of appending.
        tapTab(activity, "全部")
        shows(activity, "全部", all.take(10))
    }

    @Test
    fun userWithoutOrdersSeesTheEmptyState() {
        val activity = open("13800130002")
        val fragment = page(activity, "未付款")
        // The load shows the page's loading dialog and closes it when answered.
        waitUntil {
            val dialogs = ShadowDialog.getShownDialogs().filter { (it.context as ContextWrapper).baseContext === activity }
            dialogs.isNotEmpty() && dialogs.none { it.isShowing }
        }
        assertTrue(find(fragment.requireView(), "暂无订单")!!.isShown)
        assertFalse(fragment.viewDataBinding!!.refreshLayout.isShown)
    }
}
