package com.garlenia.kmbaselib

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.dialog.LoadingDialog
import com.garlenia.concentration.AppHarness
import com.garlenia.kmbaselib.base.binding.commend.BindingAction
import com.garlenia.kmbaselib.base.binding.commend.BindingCommand
import com.garlenia.kmbaselib.rxbus.event.SingleLiveEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import viewadapter.ViewBindingAdapter
import java.time.Duration

/**
 * Rules of the base UI layer: click commands, their throttling, one-time events, the loading dialog.
 */
@RunWith(RobolectricTestRunner::class)
class BaseUiRulesTest {

    private fun clicks(isThrottleFirst: Boolean, pauseMs: Long): Int {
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
        assertEquals(3, clicks(isThrottleFirst = false, pauseMs = 0))
    }

    @Test
    fun throttledClicksRunOncePerInterval() {
        assertEquals(1, clicks(isThrottleFirst = true, pauseMs = 500))
        assertEquals(2, clicks(isThrottleFirst = true, pauseMs = ViewBindingAdapter.CLICK_INTERVAL))
    }

    @Test
    fun singleLiveEventDeliversEachValueOnce() {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            override fun getLifecycle(): Lifecycle = registry
        }
        val event = SingleLiveEvent<String>()
        val first = ArrayList<String?>()
        val late = ArrayList<String?>()
        event.observe(owner) { first.add(it) }
        event.value = "a"
        event.observe(owner) { late.add(it) }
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
        assertEquals(listOf("加载中..."), AppHarness.texts(dialog.window!!.decorView))
    }
}
