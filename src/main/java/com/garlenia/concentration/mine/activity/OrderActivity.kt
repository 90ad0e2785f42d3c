/*
 * Shows orders in three tabs, 全部, 未付款 and 已完成. Each title makes one OrderFragment, and the
 * fragments and titles go to a FragmentLazyPagerAdapter on the ViewPager. A MagicIndicator
 * CommonNavigator draws one tab per title with a sliding line under the selected one. Tapping a
 * tab moves the pager, and a page-change listener passes the pager's scroll and selection
 * callbacks back to the navigator, which keeps tab and page in step. The titles list is the shared
 * source: its order fixes the fragment order, the tab order and the meaning of the start index 1.
 */
package com.garlenia.concentration.mine.activity

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.garlenia.concentration.FragmentLazyPagerAdapter
import com.garlenia.concentration.BR
import com.garlenia.concentration.R
import com.garlenia.concentration.databinding.ActivityOrderBinding
import com.garlenia.concentration.mine.fragment.OrderFragment
import com.garlenia.concentration.viewModel.OrderViewModel
import com.garlenia.kmbaselib.base.activity.KmBaseActivity
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

@Route(path = "/app/OrderActivity")
class OrderActivity : KmBaseActivity<ActivityOrderBinding, OrderViewModel>() {
    private val layoutId = R.layout.activity_order

    /**
     * 初始化ViewModel的id
     */
    private val viewModelId = BR.mOrderViewModel
    /**
     * 标题
     */
    val titles = arrayListOf("全部", "未付款", "已完成")
    /**
     * ViewPager的适配器需要的数据源
     */
    private val fragments: MutableList<Fragment> = ArrayList()

    override fun getLayoutId(): Int = layoutId

    override fun getViewModelId(): Int = viewModelId

    override fun autoSize(sizeInDp: Float) = Unit

    override fun initData() {
        // Fragments are added in titles order so that page index i matches tab index i. Each
        // fragment derives its query from the exact title string it is given.
        fragments.add(OrderFragment.newInstance(titles[0]))
        fragments.add(OrderFragment.newInstance(titles[1]))
        fragments.add(OrderFragment.newInstance(titles[2]))
        // With three pages, a limit of 2 on each side keeps every page alive whichever one is
        // selected. For example, from page 0 both pages 1 and 2 stay retained, so switching tabs
        // does not rebuild fragments.
        viewDataBinding?.viewPager?.offscreenPageLimit = 2
        viewDataBinding?.viewPager?.adapter =
            FragmentLazyPagerAdapter(
                supportFragmentManager,
                fragments,
                titles
            )
        val commonNavigator = CommonNavigator(this@OrderActivity)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // The tab count follows titles, so it matches the three pager pages only while both
            // come from the same list.
            override fun getCount(): Int = titles.size

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at lineWidth, 30dp, instead of the title's width.
                // dip2px turns each dp value into pixels for this screen's density.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(context, 30.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 2.0).toFloat()
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColors(Color.parseColor("#2984E5"))
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(context)
                simplePagerTitleView.normalColor = Color.parseColor("#333333")
                simplePagerTitleView.selectedColor = Color.parseColor("#2963D7")
                simplePagerTitleView.text = titles[index]
                // Each tab takes a third of the display's real pixel width; for example, 1080 px
                // gives 360 px per tab. The divisor 3 is written by hand and must change if titles
                // grows or shrinks.
                val point = Point()
                windowManager.defaultDisplay.getRealSize(point)
                simplePagerTitleView.setWidth(point.x / 3)
                // index is captured separately for each tab, so tapping the third tab sets pager
                // item 2. The pager listener below then moves the indicator.
                simplePagerTitleView.setOnClickListener { viewDataBinding?.viewPager?.currentItem = index }
                return simplePagerTitleView
            }
        }
        viewDataBinding?.magicIndicator?.navigator = commonNavigator
        // Forwards every pager callback unchanged to the navigator, so the highlight and line
        // follow swipes as well as taps.
        viewDataBinding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                viewDataBinding?.magicIndicator?.navigator?.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                viewDataBinding?.magicIndicator?.navigator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                viewDataBinding?.magicIndicator?.navigator?.onPageSelected(position)
            }
        })
        // Set once the adapter and the listener are in place, so the pager opens on 未付款 and its
        // tab is marked.
        viewDataBinding?.viewPager?.currentItem = 1
    }

    /**
     * No view model events are observed; this screen is driven only by the pager and its tabs.
     */
    override fun initViewObservable() {

    }
}
