/*
 * Checks rules of the shared UI layer under Robolectric: click commands with and without
 * throttling, SingleLiveEvent delivery, both loading dialog classes, item moves, scroll listeners
 * and grid insets. Each test builds its own views and activities and shares no state.
 */
package com.garlenia.kmbaselib

import android.app.Activity
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.LoadingDialog
import com.garlenia.concentration.AppHarness
import com.garlenia.kmbaselib.base.binding.commend.BindingAction
import com.garlenia.kmbaselib.base.binding.commend.BindingCommand
import com.garlenia.kmbaselib.base.binding.commend.BindingConsumer
import com.garlenia.kmbaselib.rxbus.event.SingleLiveEvent
import com.garlenia.kmbaselib.vmadapter.recyclerview.GridDividerItemDecoration
import com.garlenia.kmbaselib.vmadapter.recyclerview.GridGroupDividerItemDecoration
import com.garlenia.kmbaselib.vmadapter.recyclerview.RecyclerviewScrollListener
import com.garlenia.kmbaselib.vmadapter.recyclerview.RecyclerviewViewAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import viewadapter.ViewBindingAdapter
import java.time.Duration

/**
 * Rules of the base UI layer: click commands, their throttling, one-time events, the loading dialog.
 */
@RunWith(RobolectricTestRunner::class)
class BaseUiRulesTest {

    private fun clicks(isThrottleFirst: Boolean, pauseMs: Long): Int {
        // Two back-to-back taps, then pauseMs of looper time, then a third tap; returns how many
        // times the command ran.
        var runs = 0
        val view = View(RuntimeEnvironment.getApplication())
        ViewBindingAdapter.onClickCommand(view, BindingCommand<Boolean>(BindingAction { runs++ }), isThrottleFirst)
        view.performClick()
        view.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pauseMs))
        view.performClick()
        return runs
    }

    @Test
    fun clickAdapterRunsItsCommandOnEveryClick() {
        // Unthrottled, all 3 taps run the command.
        assertEquals(3, clicks(isThrottleFirst = false, pauseMs = 0))
    }

    @Test
    fun throttledClicksRunOncePerInterval() {
        // With a 500 ms pause only the first tap runs, so CLICK_INTERVAL must exceed 500 ms; a
        // pause of a full interval lets the third tap run, giving 2.
        assertEquals(1, clicks(isThrottleFirst = true, pauseMs = 500))
        assertEquals(2, clicks(isThrottleFirst = true, pauseMs = ViewBindingAdapter.CLICK_INTERVAL))
    }

    @Test
    fun singleLiveEventDeliversEachValueOnce() {
        val owner = object : LifecycleOwner {
            // A resumed lifecycle makes observers active, so values are delivered at once.
            val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            override fun getLifecycle(): Lifecycle = registry
        }
        val event = SingleLiveEvent<String>()
        val first = ArrayList<String?>()
        val late = ArrayList<String?>()
        event.observe(owner) { first.add(it) }
        event.value = "a"
        event.observe(owner) { late.add(it) }
        // Expected: the first observer gets "a", then null from call(); the observer added after
        // "a" gets neither.
        event.call()
        assertEquals(listOf("a", null), first)
        assertEquals(emptyList<String?>(), late)
    }

    @Test
    fun loadingDialogShowsItsText() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = LoadingDialog(activity)
        dialog.setTitleText("加载中...")
        dialog.show()
        assertTrue(dialog.isShowing)
        // The title is the only text in the dialog.
        assertEquals(listOf("加载中..."), AppHarness.texts(dialog.window!!.decorView))
    }

    @Test
    fun appLoadingDialogShowsOnTheScreenThatAsksForIt() {
        val first = Robolectric.buildActivity(Activity::class.java).setup()
        // A lazy shared instance is shown and dismissed on the first screen, and that screen is
        // then destroyed.
        app.common.LoadingDialog.getLazyInstance().show(first.get())
        app.common.LoadingDialog.getLazyInstance().dismiss()
        first.pause().stop().destroy()
        val second = Robolectric.buildActivity(Activity::class.java).setup().get()
        app.common.LoadingDialog.getLazyInstance().show(second)
        val shown = ShadowDialog.getLatestDialog()
        assertTrue(shown.isShowing)
        // The shown dialog wraps the second screen, so the instance does not hold on to the
        // destroyed one.
        assertSame(second, (shown.context as ContextWrapper).baseContext)
    }

    @Test
    fun listAdaptersMoveItemsPassScrollsOnAndInsetGridItems() {
        val context = RuntimeEnvironment.getApplication()
        val items = mutableListOf("a", "b", "c", "d")
        val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = items.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(parent.context).apply { minimumHeight = 10 }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        // Trace: moving index 0 to 3 turns a,b,c,d into b,c,d,a; moving 3 back to 1 gives b,a,c,d.
        RecyclerviewViewAdapter.moveItem(adapter, items, 0, 3)
        assertEquals(listOf("b", "c", "d", "a"), items)
        RecyclerviewViewAdapter.moveItem(adapter, items, 3, 1)
        assertEquals(listOf("b", "a", "c", "d"), items)

        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Sets the list as the content and idles so its children are laid out before the checks.
        fun laidOut(manager: RecyclerView.LayoutManager) = RecyclerView(screen).apply {
            layoutManager = manager
            this.adapter = adapter
            screen.setContentView(this)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val list = laidOut(LinearLayoutManager(context))
        val loadMore = ArrayList<Int>()
        // A scroll of dy 5 hands the consumer 4, which is the item count here.
        RecyclerviewViewAdapter.OnScrollListener(BindingCommand(BindingConsumer { loadMore.add(it) })).onScrolled(list, 0, 5)
        assertEquals(listOf(4), loadMore)
        val scrolls = ArrayList<Float>()
        // The dy of 7 reaches the command as 7f.
        RecyclerviewScrollListener().apply { scrolledCommand = BindingCommand(BindingConsumer { scrolls.add(it.dy) }) }.onScrolled(list, 0, 7)
        assertEquals(listOf(7f), scrolls)

        val grid = laidOut(GridLayoutManager(context, 2))
        // In a 2-column grid with a 6 px divider, both decorations give the second item left 3,
        // top 0, right 0, bottom 6.
        for (decoration in listOf(GridDividerItemDecoration(6, Color.GRAY), GridGroupDividerItemDecoration(6, Color.GRAY))) {
            val offsets = Rect().also { decoration.getItemOffsets(it, grid.getChildAt(1), grid, RecyclerView.State()) }
            assertEquals(Rect(3, 0, 0, 6), offsets)
        }
    }
}
