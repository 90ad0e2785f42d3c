/*
 * Exercises the report list against the harness server: paging with refresh and load-more, and a
 * failed load-more. Failures are made by pointing AppConfig's base URL at an unreachable local
 * port and restoring it in finally. Other tests open an unlocked report in H5Activity and unlock a
 * locked one through the unlock and share dialogs. The last test checks that the loading dialog
 * closes on empty and failed loads. Each test logs in with start before openList, and settle runs
 * 500 ms of looper time so posted UI work lands.
 */
package com.garlenia.concentration

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.UserPrefs
import app.dialog.LoadingDialog
import app.dialog.ReportUnlockDialog
import app.dialog.ShareDialog
import app.imageutil.AppConfig
import com.alibaba.android.arouter.launcher.ARouter
import com.garlenia.concentration.home.activity.H5Activity
import com.garlenia.concentration.home.activity.ReportActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ReportJobTest {
    /**
     * Read on each use, so it returns the server that setUp configured.
     */
    private val server get() = AppHarness.server

    @Before
    fun setUp() {
        AppHarness.useServer()
    }

    private fun start(mobile: String) {
        AppHarness.loginAs(mobile)
        AppHarness.startMain()
    }

    /** Opens the report list by its route, as Home's report button does. */
    private fun openList(): ActivityController<ReportActivity> {
        ARouter.getInstance().build("/app/ReportActivity").navigation()
        // The idle lets the route's navigation run; the queued intent is then used to build and
        // set up the activity.
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return Robolectric.buildActivity(ReportActivity::class.java, intent).setup()
    }

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /**
     * Ids are strings and items are nullable, so the !! fails on any null item.
     */
    private fun ids(a: ReportActivity) = a.viewModel!!.items.map { it!!.itemModel.id }

    /**
     * Depth-first, returning the first view of the class in child order, or null.
     */
    private fun <T : View> find(v: View, c: Class<T>): T? = if (c.isInstance(v)) c.cast(v) else
        (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), c) } }

    private fun recycler(a: ReportActivity) = find(a.viewDataBinding!!.root, RecyclerView::class.java)!!

    @Test
    fun listPagesRefreshesAndLoadsMore() {
        val m = "13800000101"
        // Twelve reports seeded, so the first page shows 10 of them.
        repeat(11) { server.addReport(m, 1, 0, true) }
        server.addReport(m, 15, 0, false)
        start(m)
        val a = openList().get()
        AppHarness.waitUntil { ids(a).size == 10 }
        val rv = recycler(a)
        settle()
        assertEquals(10, rv.adapter!!.itemCount)

        // Added after the first load; a refresh must bring it to the top while the size stays 10,
        // so refresh replaces the page instead of appending.
        val newest = server.addReport(m, 3, 0, true).toString()
        val layout = find(a.viewDataBinding!!.root, SmartRefreshLayout::class.java)!!
        layout.autoRefresh()
        AppHarness.waitUntil { settle(); ids(a).firstOrNull() == newest && layout.state == RefreshState.None }
        assertEquals(10, ids(a).size)

        // a load-more that fails ends its spinner and keeps the page, so the next one asks for page 2
        val finished = ArrayList<Boolean>()
        // Records each footer's success flag so the failed load-more can be told from a quiet one.
        layout.setOnMultiListener(object : SimpleMultiListener() {
            override fun onFooterFinish(footer: RefreshFooter, success: Boolean) { finished.add(success) }
        })
        val base = AppConfig.getBaseUrl()
        // Port 1 on the loopback address refuses the request; finally restores the URL even if the
        // wait throws.
        AppConfig.setBaseUrl("http://127.0.0.1:1/")
        try {
            layout.autoLoadMore()
            AppHarness.waitUntil { settle(); finished.isNotEmpty() && layout.state == RefreshState.None }
        } finally {
            AppConfig.setBaseUrl(base)
        }
        assertEquals(listOf(false), finished)
        // The page stays at 1 after the failure, so the next load-more asks for page 2.
        assertEquals(1, a.viewModel!!.page)

        layout.autoLoadMore()
        AppHarness.waitUntil { settle(); ids(a).size == 13 && layout.state == RefreshState.None }
        // Thirteen distinct ids (12 seeded plus the newest) prove that the pages do not overlap.
        assertEquals(13, ids(a).toSet().size)
    }

    @Test
    fun opensUnlockedReportAndUnlocksLockedOneBySharing() {
        val m = "13800000102"
        val open = server.addReport(m, 1, 0, true).toString()
        val locked = server.addReport(m, 15, 0, false).toString()
        start(m)
        val controller = openList()
        val a = controller.get()
        // Newest first, so the locked report added second sits at position 0.
        AppHarness.waitUntil { ids(a) == listOf(locked, open) }
        val rv = recycler(a)
        settle()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val token = UserPrefs.instance.token

        // Position 1 is the open report; its URL is tokenUrlType1 with the token and id filled in.
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        settle()
        val h5 = app.nextStartedActivity
        assertEquals(H5Activity::class.java.name, h5.component!!.className)
        assertEquals(AppConfig.tokenUrlType1().replace("{token}", token).replace("{id}", open), h5.getStringExtra("URL"))

        // The locked report starts nothing and shows the unlock dialog instead.
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        assertNull(app.nextStartedActivity)
        val unlock = ShadowDialog.getLatestDialog()
        assertTrue(unlock is ReportUnlockDialog && unlock.isShowing)

        unlock.findViewById<View>(R.id.tvUnlockShare).performClick()
        settle()
        assertTrue(ShadowDialog.getLatestDialog() is ShareDialog && ShadowDialog.getLatestDialog().isShowing)

        // Pausing and resuming stands in for returning from sharing; the server then marks the
        // report viewable_state 1 and the report opens.
        controller.pause().resume()
        AppHarness.waitUntil { server.evaluation(locked.toInt())!!.get("viewable_state").asInt == 1 }
        val report = app.nextStartedActivity
        assertTrue(report.getStringExtra("URL")!!.contains("token=$token&id=$locked"))
    }

    @Test
    fun emptyAccountAndUnreachableServerLeaveNoLoadingDialog() {
        start("13800000103")
        val a = openList().get()
        // setup already showed the page's LoadingDialog, and it must close once the empty answer
        // arrives.
        val first = ShadowDialog.getLatestDialog()
        assertTrue(first is LoadingDialog)
        AppHarness.waitUntil { !first.isShowing }
        settle()
        assertEquals(0, recycler(a).adapter!!.itemCount)

        val base = AppConfig.getBaseUrl()
        AppConfig.setBaseUrl("http://127.0.0.1:1/")
        try {
            val b = openList().get()
            val dialog = ShadowDialog.getLatestDialog()
            // A second page shows its own new loading dialog, which must also close when the
            // request fails.
            assertTrue(dialog is LoadingDialog && dialog !== first)
            AppHarness.waitUntil { !dialog.isShowing }
            assertEquals(0, b.viewModel!!.items.size)
        } finally {
            AppConfig.setBaseUrl(base)
        }
    }
}
