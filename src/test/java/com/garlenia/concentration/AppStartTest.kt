/*
 * Robolectric tests of how the app starts and where its first screens lead. They cover the
 * launcher's countdown into the main screen and its two tabs, the first-use guide and its skip
 * button, and a launcher left before its countdown ends. They also cover the guide pages' dialog
 * observers across paging and recreation, and an ARouter path that opens settings.
 * AppHarness.useServer() runs before each test, and the tests reach the activities the app starts
 * through AppHarness.startMain, followTo and waitUntil.
 */
package com.garlenia.concentration

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import app.imageutil.AppConfig
import app.imageutil.PrefsHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.garlenia.concentration.home.HomeFragment
import com.garlenia.concentration.mine.MineFragment
import com.garlenia.concentration.mine.activity.SettingAty
import com.garlenia.kmbaseui.activity.AppLauncherActivity
import com.garlenia.kmbaseui.activity.GruidActivity
import com.garlenia.kmbaseui.fragment.GuideFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Before
    fun setUp() {
        AppHarness.useServer()
    }

    @Test
    fun launcherCountsDownIntoMainWithHomeAndMineTabs() {
        // on a device without Wi-Fi
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Clearing the shadow's Wi-Fi entry makes a Wi-Fi network-info lookup return null for the
        // rest of this test.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null)
        val main = AppHarness.startMain()
        // first throws if no such fragment was added, so a missing tab fails here rather than at
        // the visibility checks.
        val home = main.supportFragmentManager.fragments.first { it is HomeFragment }
        val mine = main.supportFragmentManager.fragments.first { it is MineFragment }
        AppHarness.waitUntil { home.isVisible }
        assertFalse(mine.isVisible)
        // Setting selectedItemId drives the bottom navigation the same way a tap on the Mine item
        // would.
        main.viewDataBinding!!.navView.selectedItemId = R.id.navigation_mine
        AppHarness.waitUntil { mine.isVisible }
        assertFalse(home.isVisible)
        assertEquals("我的", main.tabTitle)
    }

    @Test
    fun firstUseShowsTheGuideWhoseSkipOpensMain() {
        // With the first-use flag set, the launcher should route to the guide instead of the main
        // screen.
        PrefsHelper.putBoolean(AppConfig.getFirstUseAppKey(), true)
        Robolectric.buildActivity(AppLauncherActivity::class.java).setup()
        val guide = AppHarness.followTo<GruidActivity>()
        // Reading with a default of true proves a false value was actually written once the guide
        // opened.
        assertFalse(PrefsHelper.getBoolean(AppConfig.getFirstUseAppKey(), true))
        guide.viewDataBinding!!.tvJump.performClick()
        AppHarness.followTo<MainActivity>()
    }

    @Test
    fun leavingTheLauncherDuringItsCountdownOpensNothing() {
        PrefsHelper.putBoolean(AppConfig.getFirstUseAppKey(), false)
        // The activity is paused, stopped and destroyed before any countdown delay can run out.
        Robolectric.buildActivity(AppLauncherActivity::class.java).setup().pause().stop().destroy()
        // This waits 3.5 s of real time and then drains the main looper, so a start posted for the
        // countdown's end would have run by the assertion.
        Thread.sleep(3500)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun guidePagesObserveWhileTheirViewsLiveAndComeBackWhenRecreated() {
        val guide = Robolectric.buildActivity(GruidActivity::class.java).setup()
        val pager = guide.get().viewDataBinding!!.vpGuide
        val first = guide.get().supportFragmentManager.fragments.filterIsInstance<GuideFragment>().first()
        val dialogEvents = first.viewModel!!.baseUIChangeListener.showDialogEvent
        // Moving two pages away and idling lets the pager tear down the first page's view, which
        // removes its view-bound observers.
        pager.setCurrentItem(2, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialogEvents.hasObservers())
        pager.setCurrentItem(0, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialogEvents.hasObservers())

        // After recreate the activity and fragments are new instances, so the pager and guide are
        // re-read through guide.get().
        guide.recreate()
        assertTrue(guide.get().supportFragmentManager.fragments.any { it is GuideFragment && it.isVisible })
        guide.get().viewDataBinding!!.tvJump.performClick()
        AppHarness.followTo<MainActivity>()
    }

    @Test
    fun routesOpenTheirActivities() {
        AppHarness.startMain()
        ARouter.getInstance().build("/app/SettingAty").navigation()
        AppHarness.followTo<SettingAty>()
    }
}
