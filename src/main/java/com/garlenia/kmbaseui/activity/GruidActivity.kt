/*
 * This is the guide screen, reached through the route the launcher builds. Its pager shows three
 * drawables through ImagePagerAdapter, which uses this activity's fragment manager, and tapping
 * the skip text runs the view model's jump command before the activity closes.
 */
package com.garlenia.kmbaseui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.garlenia.kmbaselib.base.activity.KmBaseActivity
import com.garlenia.kmbaseui.BR
import com.garlenia.kmbaseui.R
import com.garlenia.kmbaseui.adapter.ImagePagerAdapter
import com.garlenia.kmbaseui.databinding.ActivityGruidBinding
import com.garlenia.kmbaseui.viewmodel.GruidViewModel

/**
 * The first-use guide: swipe through the pictures, or skip into the main screen.
 */
@Route(path = "/baseui/GruidActivity")
class GruidActivity : KmBaseActivity<ActivityGruidBinding, GruidViewModel>() {
    override fun getViewModelId(): Int = BR.mGruidViewModel

    override fun getLayoutId(): Int = R.layout.activity_gruid

    override fun autoSize(sizeInDp: Float) {}

    override fun initViewObservable() {}

    override fun initData() {
        viewDataBinding?.vpGuide?.adapter = ImagePagerAdapter(supportFragmentManager,
            listOf(R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3))
        viewDataBinding?.tvJump?.setOnClickListener {
            // The no-argument execute() only acts when jumpCommand was built from an action; a
            // command built from a consumer would do nothing here.
            viewModel?.jumpCommand?.execute()
            finish()
        }
    }
}
