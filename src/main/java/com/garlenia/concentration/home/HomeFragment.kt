/*
 * Home screen fragment that shows a guide-teacher label and opens the login, adviser or evaluation
 * screens. The kefu id reaches the fragment's own kefuIdEvent from two places: MainActivity's view
 * model LiveData, and UserPrefs on each resume. The observer on kefuIdEvent calls
 * updateTeacherName, which uses the tvTeacherName tag to skip repeated writes. scoreEvent turns a
 * score type into an evaluation route. onResume also starts analytics page tracking and, when the
 * user is logged in but has no cached purchases, fetches purchase history.
 */
package com.garlenia.concentration.home

import android.annotation.SuppressLint
import android.view.View
import app.common.KeFuManager
import app.common.ReportRouter
import app.common.UserInfoUtils
import app.common.UserPrefs
import app.common.VipManager
import app.common.WeChatShare
import app.imageutil.AppConfig
import app.imageutil.PrefsHelper
import com.garlenia.concentration.BR
import com.garlenia.concentration.MainActivity
import com.garlenia.concentration.databinding.FragmentHomeBinding
import com.garlenia.concentration.viewModel.HomeViewModel
import com.garlenia.kmbaselib.base.fragment.KmBaseLazyFragment
import com.umeng.analytics.MobclickAgent

class HomeFragment : KmBaseLazyFragment<FragmentHomeBinding, HomeViewModel>() {


    override fun getLayoutId(): Int {
        return com.garlenia.concentration.R.layout.fragment_home
    }

    override fun getViewModelId(): Int {
        return BR.mHomeViewModel
    }

    override fun autoSize(sizeInDp: Float) {
    }


    @SuppressLint("SetTextI18n")
    private fun updateTeacherName(kefuId: String?) {

        // A null, blank or "0" id all count as having no teacher, so "0" shows the add prompt.
        val needAdd: Boolean = kefuId.isNullOrBlank() || "0" == kefuId
        if (!needAdd) {
            // With a real id but no KeFuManager model, control falls through to the add prompt.
            if(KeFuManager.getInstance().keFuModel != null){
                val kefu = KeFuManager.getInstance().keFuModel
                kefu?.let {
                    it.qy_name?.let { name ->
                        if(viewDataBinding?.tvTeacherName?.tag != name){
                            viewDataBinding?.tvTeacherTitle?.text = ""
                            viewDataBinding?.tvTeacherName?.text = "指导老师：$name"
                            viewDataBinding?.tvTeacherName?.tag = name
                        }
                    }
                }
                // This return is reached whenever the model is non-null, even if qy_name is null,
                // in which case the label keeps its previous text.
                return
            }
        }
        // no teacher assigned yet: show the "add" prompt
        if(viewDataBinding?.tvTeacherName?.tag != "-1"){
            viewDataBinding?.tvTeacherTitle?.text = "指导老师——"
            viewDataBinding?.tvTeacherName?.text = "去添加>"
            viewDataBinding?.tvTeacherName?.tag = "-1"
        }

    }

    override fun initData() {
        // Falls back to an empty token when none is stored.
        viewModel?.token = PrefsHelper.getString(AppConfig.tokenKey()) ?: ""

        viewDataBinding?.tvTeacherName?.setOnClickListener(::onTeacherClick)

        // Requires the hosting activity to be MainActivity, otherwise this cast throws.
        val mainActivity = activity as MainActivity
        val mainViewModel = mainActivity.viewModel
        mainViewModel?.getKefuIdLiveData()?.observe(this) {
            viewModel?.kefuIdEvent?.postValue(it as String)
        }

    }

    override fun initViewObservable() {
        viewModel?.kefuIdEvent?.observe(this) {
            this.updateTeacherName(it as String)
        }

        viewModel?.scoreEvent?.observe(this) {
            val scoreType = it as String
            var scenesType = "0"
            // For example, score type "2" uses the current tab value, or "2" if no tab is set; any
            // other type uses "0".
            if(scoreType == "2"){
                // scenesType is the current tab
                scenesType = viewModel?.tabLiveData?.value ?: "2"
            }else{
                scenesType = "0"
            }

            ReportRouter.openEvaluation(scoreType, scenesType)
        }
    }

    private fun onTeacherClick(view: View){
        // The click opens login when logged out and the adviser page when logged in without a kefu
        // id; when logged in with an id it does nothing.
        if(!UserPrefs.instance.isLoggedIn()){
            ReportRouter.openLogin()
        }else{
            if(!UserPrefs.instance.hasKefuId()){
                WeChatShare.instance.openAdviserPage(view.context)
            }
        }
    }

    override fun initBundle() {
    }

    override fun onPause() {
        super.onPause()
        // Pairs with onPageStart in onResume under the same page name.
        MobclickAgent.onPageEnd(HomeFragment::class.java.simpleName)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart(HomeFragment::class.java.simpleName)
        //刷新用户购买历史
        if(UserPrefs.instance.isLoggedIn()){
            // History is fetched only while no purchased models are cached.
            if(VipManager.instance.purchasedModels.size < 1){
                UserInfoUtils.fetchPurchasedInfo(context,false,null)
            }
        }

        // Posts only when the stored id differs, which avoids redundant label updates.
        if(viewModel?.kefuIdEvent?.value != UserPrefs.instance.kefuId){
            viewModel?.kefuIdEvent?.postValue( UserPrefs.instance.kefuId)
        }
    }
}
