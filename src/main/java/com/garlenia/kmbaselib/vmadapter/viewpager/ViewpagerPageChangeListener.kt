/*
 * Relays ViewPager page callbacks to three optional binding commands, skipping any that are null.
 * The latest scroll state is remembered so every PageScrollEvent carries it with the position and
 * offsets.
 */
package com.garlenia.kmbaselib.vmadapter.viewpager

import androidx.viewpager.widget.ViewPager
import com.garlenia.kmbaselib.base.binding.commend.BindingCommand
import pager.PageEvents

class ViewpagerPageChangeListener : ViewPager.OnPageChangeListener {
    //页面切换command
    var pageSelectedCommand: BindingCommand<Int>? = null

    //页面滑动command
    var pageScrolledCommand: BindingCommand<PageEvents.PageScrollEvent>? = null

    //页面切换动画状态 command
    var pageScrollStateCommand: BindingCommand<Int>? = null

    /**
     * Holds 0 until the first call to onPageScrollStateChanged.
     */
    private var pageScrollState = 0

    override fun onPageScrollStateChanged(state: Int) {
        pageScrollState = state
        pageScrollStateCommand?.execute(state)
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        // The event pairs this scroll step with the state from the most recent state change.
        pageScrolledCommand?.execute(
            PageEvents.PageScrollEvent(
                position,
                positionOffset,
                positionOffsetPixels,
                pageScrollState
            )
        )
    }

    override fun onPageSelected(position: Int) {
        pageSelectedCommand?.execute(position)
    }
}
