/*
 * One page of the order list. newInstance stores a tab title under "MTITLE", and initData turns
 * that title into the view model's keyword: "1" for 未付款, "2" for 已完成, and empty for anything else,
 * including 全部. Each onResume resets the page and calls loadData, so the title string alone
 * decides which orders the page asks for.
 */
package com.garlenia.concentration.mine.fragment

import android.os.Bundle
import com.garlenia.concentration.BR
import com.garlenia.concentration.R
import com.garlenia.concentration.databinding.FragmentOrderBinding
import com.garlenia.concentration.viewModel.OrderFragmentViewModel
import com.garlenia.kmbaselib.base.fragment.KmBaseLazyFragment

/**
 * 订单分页
 */
class OrderFragment : KmBaseLazyFragment<FragmentOrderBinding, OrderFragmentViewModel>() {
    private val layoutId = R.layout.fragment_order

    /**
     * 初始化ViewModel的id
     */
    private val viewModelId = BR.mOrderFragmentViewModel

    companion object {
        /**
         * The title goes into fragment arguments, not a constructor parameter, because arguments
         * are restored when the system re-creates the fragment.
         */
        fun newInstance(title: String): OrderFragment {
            val fragment = OrderFragment()
            val args = Bundle()
            args.putString("MTITLE", title)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int = layoutId

    override fun getViewModelId(): Int = viewModelId

    override fun initData() {
        // The match is on exact strings, so a renamed tab title falls to else and gets the empty
        // keyword, the same as 全部.
        viewModel?.keyword = when(arguments?.getString("MTITLE")){
            "未付款" -> "1"
            "已完成" -> "2"
            else -> ""
        }
    }

    override fun initViewObservable() {

    }

    override fun initBundle() {

    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the list refreshes when the user returns; from page 1, so it
        // replaces the list rather than appending a page already shown.
        viewModel?.page = 1
        viewModel?.loadData(null)
    }

    override fun autoSize(sizeInDp: Float) = Unit

}
