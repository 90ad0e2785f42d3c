/*
 * Hosts the Home and Mine fragments in one container and switches between them by hiding and
 * showing, so both keep their state. initData registers with EventBus, adds both fragments, wires
 * the navigation bar, sets the advisor id when a user is logged in, and checks for an update.
 * Three main-thread EventBus handlers keep the advisor id in step with login and logout and let
 * other screens select a tab.
 */
package com.garlenia.concentration

import androidx.fragment.app.Fragment
import app.common.KeFuManager
import app.common.UpdateHelper
import app.common.UserPrefs
import app.event.EventMsg
import app.event.UserStateEvent
import com.alibaba.android.arouter.facade.annotation.Route
import com.garlenia.concentration.databinding.ActivityMainBinding
import com.garlenia.concentration.home.HomeFragment
import com.garlenia.concentration.mine.MineFragment
import com.garlenia.kmbaselib.base.activity.KmBaseActivity
import event.TabSwitchEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The main screen: Home and Mine tabs over the bottom navigation.
 */
@Route(path = "/app/MainActivity")
class MainActivity : KmBaseActivity<ActivityMainBinding, MainViewModel>() {
    /**
     * Created once per activity; index 0 is Home and index 1 is Mine, and showTab relies on that
     * order.
     */
    private val fragments = listOf<Fragment>(HomeFragment(), MineFragment())

    /** The shown tab's name, for page reports. */
    var tabTitle = "首页"

    override fun getViewModelId(): Int = BR.mMainViewModel

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun autoSize(sizeInDp: Float) {}

    override fun initViewObservable() {}

    override fun initData() {
        EventBus.getDefault().register(this)
        // Both fragments are added up front with Mine hidden, so switching never recreates a page.
        supportFragmentManager.beginTransaction()
            .add(R.id.main_container, fragments[0]).add(R.id.main_container, fragments[1])
            .hide(fragments[1]).commit()
        viewDataBinding?.navView?.setOnNavigationItemSelectedListener {
            // Any item other than Mine maps to tab 0, so Home is the fallback.
            showTab(if (it.itemId == R.id.navigation_mine) 1 else 0)
            true
        }
        if (UserPrefs.instance.isLoggedIn()) {
            // The advisor id is set only after uploadCommonUser calls back, so it never appears
            // before that upload finishes.
            KeFuManager.getInstance().uploadCommonUser { viewModel?.getKefuIdLiveData()?.value = UserPrefs.instance.kefuId }
        }
        UpdateHelper.checkUpdate { info ->
            UpdateHelper.showUpdateDialog(this, info) {
                // Nested callbacks fix the order: the update dialog's accept, then the download
                // dialog, then the APK download with its progress views.
                UpdateHelper.showDownloadDialog(this) { progress, pb -> UpdateHelper.downloadApk(this, info.getUrl(), progress, pb) }
            }
        }
    }

    private fun showTab(index: Int) {
        tabTitle = if (index == 0) "首页" else "我的"
        // With two fragments, 1 - index is the other tab: index 0 hides 1, and index 1 hides 0.
        supportFragmentManager.beginTransaction().hide(fragments[1 - index]).show(fragments[index]).commit()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogin(event: EventMsg) {
        viewModel?.getKefuIdLiveData()?.value = UserPrefs.instance.kefuId
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabSwitch(event: TabSwitchEvent) {
        // Setting selectedItemId fires the navigation listener, which calls showTab; type 1 means
        // Mine and any other type means Home.
        viewDataBinding?.navView?.selectedItemId = if (event.type == 1) R.id.navigation_mine else R.id.navigation_home
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserState(event: UserStateEvent) {
        // An empty string clears the advisor id once the stored user is reset.
        viewModel?.getKefuIdLiveData()?.value = ""
    }

    override fun onDestroy() {
        // Unregistering before super stops events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
