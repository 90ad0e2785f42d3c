/*
 * When its data loads, the launcher chooses a route. If the first-use flag was never stored, it
 * reads as true and the user is sent to the guide; otherwise the view model counts down.
 */
package com.garlenia.kmbaseui.activity

import app.imageutil.AppConfig
import app.imageutil.PrefsHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.garlenia.kmbaselib.base.activity.KmBaseActivity
import com.garlenia.kmbaseui.BR
import com.garlenia.kmbaseui.R
import com.garlenia.kmbaseui.databinding.ActivityLauncherBinding
import com.garlenia.kmbaseui.viewmodel.LauncherViewModel

/**
 * The launcher: the guide on first use, else a 3-2-1 countdown into the main screen.
 */
class AppLauncherActivity : KmBaseActivity<ActivityLauncherBinding, LauncherViewModel>() {
    override fun getViewModelId(): Int = BR.mLauncherViewModel

    override fun getLayoutId(): Int = R.layout.activity_launcher

    override fun autoSize(sizeInDp: Float) {}

    override fun initViewObservable() {}

    override fun initData() {
        if (PrefsHelper.getBoolean(AppConfig.getFirstUseAppKey(), true)) {
            // The flag is cleared before navigating, so a later launch reads false and takes the
            // countdown branch.
            PrefsHelper.putBoolean(AppConfig.getFirstUseAppKey(), false)
            ARouter.getInstance().build("/baseui/GruidActivity").navigation()
            // finish() removes the launcher, so Back from the guide does not return to it.
            finish()
        } else {
            viewModel?.startCountdown()
        }
    }
}
