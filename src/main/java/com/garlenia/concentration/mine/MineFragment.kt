/*
 * Switches the page between a member card and a non-member banner each time the view model's
 * loading value emits. Both layouts are hidden first, so a logged-out user sees neither. A member
 * gets HTML-formatted text, a background image and an optional level badge. A non-member gets a
 * text margin sized from the screen width. onResume and onPause refresh user info and open and
 * close the analytics page span.
 */
package com.garlenia.concentration.mine

import android.text.Html
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import app.common.UserPrefs
import app.common.VipManager
import app.imageutil.DisplayUtils

import com.garlenia.concentration.BR
import com.garlenia.concentration.R
import com.garlenia.concentration.databinding.FragmentMineBinding
import com.garlenia.concentration.viewModel.MineViewModel
import com.garlenia.kmbaselib.base.fragment.KmBaseLazyFragment
import com.umeng.analytics.MobclickAgent

class MineFragment : KmBaseLazyFragment<FragmentMineBinding, MineViewModel>() {

    private val layoutId = R.layout.fragment_mine
    private val viewModelId = BR.mMineViewModel

    override fun getLayoutId(): Int = layoutId

    override fun getViewModelId(): Int = viewModelId

    override fun autoSize(sizeInDp: Float) {

    }

    override fun initBundle() {
    }

    override fun initData() {
    }

    override fun initViewObservable() {
        viewModel?.loading?.observe(this) {
            // Both layouts are reset on every emission so that at most one stays visible.
            viewDataBinding?.notVipLayout?.visibility = View.GONE
            viewDataBinding?.vipLayout?.visibility = View.GONE
            if (UserPrefs.instance.isLoggedIn()) {
                if (VipManager.getInstance().hasVipLevel()) {
                    viewDataBinding?.vipLayout?.visibility = View.VISIBLE
                    val vipEntity = VipManager.getInstance().getVipEntity()
                    viewDataBinding?.vipDesc?.text =
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                            Html.fromHtml(vipEntity.desc, Html.FROM_HTML_MODE_LEGACY)
                        } else {
                            Html.fromHtml(vipEntity.desc)
                        }
                    viewDataBinding?.vipBg?.setImageResource(vipEntity.bgResource)

                    // The badge only shows when the quota is exhausted. Level 10 or 20 picks its
                    // drawable, and any other level hides it again.
                    if (VipManager.getInstance().isQuotaExhausted()) {
                        viewDataBinding?.vipLevelBadge?.visibility = View.VISIBLE
                        val vipLevel = VipManager.getInstance().getVipLevel()
                        if (vipLevel == 10) {
                            viewDataBinding?.vipLevelBadge?.setBackgroundResource(R.drawable.shape_vip_level_1_up)
                        } else if (vipLevel == 20) {
                            viewDataBinding?.vipLevelBadge?.setBackgroundResource(R.drawable.shape_vip_level_2_up)
                        } else {
                            viewDataBinding?.vipLevelBadge?.visibility = View.GONE
                        }
                    } else {
                        viewDataBinding?.vipLevelBadge?.visibility = View.GONE
                    }
                } else {
                    viewDataBinding?.notVipLayout?.visibility = View.VISIBLE
                    viewDataBinding?.nonVipText?.let { textView ->
                        val context = textView.context
                        // Worked example: a 1080 px wide screen at density 3 gives 1080 − 180 =
                        // 900, and 900 × 0.1495 = 134.55, which truncates to a 134 px left margin.
                        val screenWidth = DisplayUtils.getScreenWidth(context)
                        val margin =
                            screenWidth - DisplayUtils.dpToPx(context, 60f)
                        // The cast throws ClassCastException unless the text view's parent is a
                        // ConstraintLayout.
                        val layoutParams = (textView.layoutParams as ConstraintLayout.LayoutParams)
                        layoutParams.leftMargin = (margin * 0.1495).toInt()
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Uses the same simple class name as onResume so the start and end calls pair up.
        MobclickAgent.onPageEnd(MineFragment::class.java.simpleName)
    }


    override fun onResume() {
        super.onResume()
        viewModel?.refreshUserInfo()
        MobclickAgent.onPageStart(MineFragment::class.java.simpleName)
    }
}
