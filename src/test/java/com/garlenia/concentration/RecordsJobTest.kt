/*
 * Tests the evaluation record screens against the harness server. openList navigates by route,
 * takes the queued intent and builds the activity from it. Rows are tapped by their visible text:
 * click idles the looper until the text is laid out, then clicks the nearest ancestor with a
 * listener. The tests cover one list row per type, the attention form choice, paging and opening
 * of history rows, and the empty state.
 */
package com.garlenia.concentration

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.garlenia.concentration.AppHarness.followTo
import com.garlenia.concentration.AppHarness.server
import com.garlenia.concentration.AppHarness.waitUntil
import com.garlenia.concentration.home.activity.AttentionRecordActivity
import com.garlenia.concentration.home.activity.EvaluationRecordActivity
import com.garlenia.concentration.home.activity.EvaluationRecordDecActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** Job 11: the record list by type, the attention form choice, and each type's history. */
@RunWith(RobolectricTestRunner::class)
class RecordsJobTest {
    @Before
    fun setUp() {
        // Runs before each test, so the evaluations seeded with server.addEvaluation are the ones
        // the screens load.
        AppHarness.useServer()
    }

    /** A started app, logged in as [mobile]. */
    private fun login(mobile: String) = mobile.also { AppHarness.loginAs(it); AppHarness.startMain() }

    private fun nextIntent(): Intent {
        var intent: Intent? = null
        // nextStartedActivity consumes the start it returns, so each call yields a new intent; the
        // poll ends at the first queued start.
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    /** Opens the record list by its route, as home's record button does. */
    private fun openList(): ActivityController<EvaluationRecordActivity> {
        // Under Robolectric navigation only queues the intent, so the activity is built from that
        // intent and its extras below.
        ARouter.getInstance().build("/app/EvaluationRecordActivity").navigation()
        val intent = nextIntent()
        // Guards the route: a route bound to another class fails here rather than later.
        assertEquals(EvaluationRecordActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(EvaluationRecordActivity::class.java, intent).setup()
    }

    /**
     * Hidden views and anything under a hidden parent never match, and the first exact match in
     * child order wins.
     */
    private fun find(root: View, text: String): View? = when {
        !root.isShown -> null
        root is TextView -> root.takeIf { it.text.toString() == text }
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    /** Taps the shown text once laid out: the text itself or the row around it that takes clicks. */
    private fun click(activity: Activity, text: String) {
        var target: View? = null
        waitUntil {
            // Each poll runs 20 ms of looper time so layout and posted list updates can take
            // place.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            target = find(activity.window.decorView, text); target != null
        }
        // Walks from the text up through its parents; first throws if no view on the way takes
        // clicks.
        generateSequence(target) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    @Test
    fun listShowsEachTypeOnceWithItsLastTime_alsoWhenComingBack() {
        val m = login("13800110001")
        server.addEvaluation(m, 3, 0, true, 20, true, "2024-04-01 10:00:00")
        server.addEvaluation(m, 3, 0, false, 5, true, "2024-04-02 10:00:00")
        val list = openList()
        val vm = list.get().viewModel!!
        waitUntil { vm.items.isNotEmpty() }
        // Titles must be distinct, so type 3's two evaluations make a single row.
        val titles = vm.items.map { it.title.value }
        assertEquals(titles.distinct(), titles)
        // The row shows the later of the two seeded times.
        assertEquals("2024-04-02 10:00:00", vm.items.single { it.type == 3 }.description.value)
        // Type 1 has nothing seeded, and its row is expected to be hidden.
        assertFalse(vm.items.single { it.type == 1 }.visible.value!!)
        click(list.get(), "2024-04-02 10:00:00")
        followTo<EvaluationRecordDecActivity>().finish()

        server.addEvaluation(m, 3, 0, false, 0, true, "2024-04-03 10:00:00")
        // Recreating the activity reloads the list; type 3 must still appear once, now with the
        // third time.
        list.recreate()
        val again = list.get().viewModel!!
        waitUntil { again.items.any { it.description.value == "2024-04-03 10:00:00" } }
        assertEquals(1, again.items.count { it.type == 3 })
    }

    @Test
    fun attentionTypeGoesThroughTheChoiceToTheChildFormsHistory() {
        val m = login("13800110002")
        val child = server.addEvaluation(m, 2, 1, true, 20, true, null)
        server.addEvaluation(m, 2, 2, true, 20, true, null)
        // Only the first seeded type 2 evaluation must appear in the history reached through
        // firstIcon, not the second.
        click(openList().get(), "注意力测评")
        followTo<AttentionRecordActivity>().viewDataBinding!!.firstIcon.performClick()
        val dec = followTo<EvaluationRecordDecActivity>()
        waitUntil { dec.viewModel!!.items.isNotEmpty() }
        assertEquals(listOf(child), dec.viewModel!!.items.map { it.bean.id })
        assertTrue(AppHarness.texts(dec.window.decorView).contains("儿童注意力测评"))
    }

    @Test
    fun historyRefreshesAndLoadsMore_finishedOpensReport_unfinishedContinuesTest() {
        val m = login("13800110003")
        // Newest first: id 12 unfinished, id 11 finished, ...
        val ids = (1..12).map { server.addEvaluation(m, 3, 0, it % 3 != 0, 10, true, null) }
        // Trace: it % 3 != 0 is false for 12, so ids[11] (the newest) is unfinished, and true for
        // 11, so ids[10] is finished.
        click(openList().get(), "Conners行为测评")
        val dec = followTo<EvaluationRecordDecActivity>()
        val vm = dec.viewModel!!
        val layout = dec.viewDataBinding!!.refreshLayout
        // Pages hold 10: the first load gives 10, load-more adds the other 2 for 12, and refresh
        // goes back to the first 10.
        waitUntil { vm.items.size == 10 }
        vm.loadMoreCommand.execute(layout)
        waitUntil { vm.items.size == 12 }
        vm.refreshCommand.execute(layout)
        waitUntil { vm.items.size == 10 }

        // find returns the first match from the top, so the newest row, ids[11], is tapped and its
        // test URL opens.
        click(dec, "继续")
        val test = nextIntent().getStringExtra("URL")!!
        assertTrue(test, test.contains("eval/3?") && test.endsWith("id=${ids[11]}"))
        // The first finished row from the top is ids[10], whose report URL opens.
        click(dec, "查看报告")
        val report = nextIntent().getStringExtra("URL")!!
        assertTrue(report, report.contains("test/3?") && report.endsWith("id=${ids[10]}"))
    }

    @Test
    fun typeWithoutHistoryShowsTheEmptyState() {
        login("13800110004")
        click(openList().get(), "SNAP-IV表单测评")
        // Kept so the wait below can tell the page's own loading dialog from any shown earlier.
        val before = ShadowDialog.getLatestDialog()
        val dec = followTo<EvaluationRecordDecActivity>()
        // The first load shows its own loading dialog and closes it when answered.
        waitUntil { ShadowDialog.getLatestDialog().let { it !== before && !it.isShowing } }
        // With no history the empty text shows and the refresh layout is hidden.
        assertTrue(find(dec.window.decorView, dec.getString(R.string.base_str_empty)) != null)
        assertFalse(dec.viewDataBinding!!.refreshLayout.isShown)
    }
}
