package com.garlenia.concentration

import android.view.View
import app.imageutil.AppConfig
import app.imageutil.PrefsHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.garlenia.concentration.home.HomeFragment
import com.garlenia.concentration.mine.MineFragment
import com.garlenia.concentration.mine.activity.SettingAty
import com.garlenia.kmbaseui.activity.AppLauncherActivity
import com.garlenia.kmbaseui.activity.GruidActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Before
    fun setUp() {
        AppHarness.useServer()
    }

    @Test
    fun launcherCountsDownIntoMainWithHomeAndMineTabs() {
        val main = AppHarness.startMain()
        val home = main.supportFragmentManager.fragments.first { it is HomeFragment }
        val mine = main.supportFragmentManager.fragments.first { it is MineFragment }
        AppHarness.waitUntil { home.isVisible }
        assertFalse(mine.isVisible)
        main.viewDataBinding!!.navView.selectedItemId = R.id.navigation_mine
        AppHarness.waitUntil { mine.isVisible }
        assertFalse(home.isVisible)
        assertEquals("我的", main.tabTitle)
    }

    @Test
    fun firstUseShowsTheGuideWhoseSkipOpensMain() {
        PrefsHelper.putBoolean2(AppConfig.getFirstUseAppKey(), true)
        Robolectric.buildActivity(AppLauncherActivity::class.java).setup()
        val guide = AppHarness.followTo<GruidActivity>()
        assertFalse(PrefsHelper.getBoolean(AppConfig.getFirstUseAppKey(), true))
        guide.viewDataBinding!!.tvJump.performClick()
        AppHarness.followTo<MainActivity>()
    }

    @Test
    fun routesOpenTheirActivities() {
        AppHarness.startMain()
        ARouter.getInstance().build("/app/SettingAty").navigation()
        AppHarness.followTo<SettingAty>()
    }
}
