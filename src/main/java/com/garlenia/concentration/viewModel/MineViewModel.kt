/*
 * Backs the "Mine" page. It holds LiveData for the nickname, subtitle, avatar and info-row
 * visibility, plus click commands. Most commands send a logged-out user to login and otherwise
 * report an event and open the order, VIP or settings pages. refreshUserInfo reads the stored
 * token and shows a logged-out state if there is none. Otherwise it loads purchases when none are
 * cached and fetches the profile to fill the display fields and updateUserEvent. The settings
 * command forwards the avatar and the JSON of the latest updateUserEvent, so it shows fresh data
 * only after a refresh.
 */
package com.garlenia.concentration.viewModel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.common.EventReporter
import app.common.ReportRouter
import app.common.UserInfoUtils
import app.common.UserPrefs
import app.common.VipManager
import app.imageutil.AppConfig
import app.imageutil.PrefsHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.garlenia.kmbaselib.base.BaseApplication
import com.garlenia.kmbaselib.base.binding.commend.BindingAction
import com.garlenia.kmbaselib.base.binding.commend.BindingCommand
import com.garlenia.kmbaselib.base.viewmodel.KmBaseViewModel
import com.garlenia.kmbaselib.business.bean.UpDataUserBean
import com.garlenia.kmbaselib.rxbus.event.SingleLiveEvent
import com.google.gson.Gson

/**
 * 我的页（Mine）ViewModel
 */
class MineViewModel(application: Application) : KmBaseViewModel(application) {

    // region Observables
    val loading = MutableLiveData<Boolean>()
    /**
     * Shows "未登录" when no token is stored; otherwise it holds the nickname from the fetched
     * profile.
     */
    val nickname = MutableLiveData<String?>()
    val subtitle = MutableLiveData<String?>()
    val avatarUrl = MutableLiveData<String?>()
    /**
     * False when logged out or when the built subtitle is blank.
     */
    val infoVisible = MutableLiveData<Boolean>()
    // endregion

    // region Fields
    private var isFirstRefresh: Boolean = true
    /**
     * Holds the editable profile built from the last fetch; settingsCommand serializes it for the
     * settings page.
     */
    val updateUserEvent = SingleLiveEvent<UpDataUserBean>()
    // endregion

    // region Interactions

    /** 查看订单：未登录跳登录，已登录进订单 */
    var orderCommand: BindingCommand<Boolean> = BindingCommand(BindingAction {
        // Checks login first, so a logged-out user is never sent to the order page or counted in
        // the order event.
        if (!UserPrefs.instance.isLoggedIn()) {
            ReportRouter.openLogin()
        } else {
            EventReporter.reportEvent(
                BaseApplication.baseApplication,
                "UM_Mine_Order"
            )
            ARouter.getInstance().build("/app/OrderActivity").navigation()
        }
    })

    /** VIP 管理（需登录） */
    val vipCommand: BindingCommand<Boolean> = BindingCommand(BindingAction {
        // The same login gate as the order command, written with the branches in reverse order.
        if (UserPrefs.instance.isLoggedIn()) {
            EventReporter.reportEvent(
                BaseApplication.baseApplication,
                "UM_Mine_VIP"
            )
            ARouter.getInstance().build("/app/VIPActivity").navigation()
        } else {
            ReportRouter.openLogin()
        }
    })

    /** 关于我们 */
    var aboutCommand: BindingCommand<Boolean> = BindingCommand(BindingAction {
        EventReporter.reportEvent(
            BaseApplication.baseApplication,
            "UM_Mine_AboutWe"
        )
        // Passes the exact "关于我们" title, which openWebPage exempts from its login redirect.
        openWebPage(AppConfig.aboutUrl(), "关于我们")
    })

    /** 认证入口 */
    var authCommand: BindingCommand<Boolean> = BindingCommand(BindingAction {
        // Acts only for logged-out users, whom it sends to login; for a logged-in user it does
        // nothing.
        if (!UserPrefs.instance.isLoggedIn()) {
            ReportRouter.openLogin()
        }
    })

    /** 设置中心（需登录） */
    var settingsCommand: BindingCommand<Boolean> = BindingCommand(BindingAction {
        if (!UserPrefs.instance.isLoggedIn()) {
            ReportRouter.openLogin()
        } else {
            EventReporter.reportEvent(
                BaseApplication.baseApplication,
                "UM_Mine_Set"
            )
            // Sends the avatar (empty if unset) and the profile as JSON. If no refresh has filled
            // updateUserEvent yet, Gson serializes the null value as "null".
            ARouter.getInstance().build("/app/SettingAty")
                .withString("headImgURL", avatarUrl.value ?: "")
                .withString("JSON", Gson().toJson(updateUserEvent.value))
                .navigation()
        }
    })
    // endregion

    /** 拉取用户信息 */
    fun refreshUserInfo() {
        // Sets loading to true both here and in the purchase callback below.
        loading.postValue(true)
        val token = PrefsHelper.getString(AppConfig.tokenKey())
        // A null or empty token resets every display field to the logged-out state and skips both
        // fetches.
        if (TextUtils.isEmpty(token ?: "")) {
            nickname.value = "未登录"
            avatarUrl.value = ""
            subtitle.value = ""
            infoVisible.value = false
            return
        }
        // Purchases are fetched only when none are cached, so later refreshes with models present
        // skip this request.
        if (VipManager.getInstanceHolder().purchasedModels.size < 1) {
            UserInfoUtils.fetchPurchasedInfo(null, false) {
                loading.postValue(true)
            }
        }
        UserInfoUtils.updateUserInfo(
            this,
            isFirstRefresh
        ) {
            // A null user re-runs the whole refresh, including the token check. By then
            // isFirstRefresh is already false.
            if (it == null) {
                refreshUserInfo()
                return@updateUserInfo
            }
            nickname.value = it.nickname
            avatarUrl.value = it.avatar_trans ?: ""
            // Joins age and education with two spaces. For example, age "8" and education "小学"
            // give "8岁  小学". An age of "null" or empty leaves only the spaces and the education
            // text.
            subtitle.value = "${
                if (it.age == "null" || TextUtils.isEmpty(it.age)) {
                    ""
                } else {
                    it.age + "岁"
                }
            }  ${it.edu_trans}"
            // The two separating spaces alone count as empty, so a user with no age and no
            // education has the row hidden.
            infoVisible.value = !subtitle.value.isNullOrBlank()
            // The age rules here differ from the subtitle: a missing age or the literal "null"
            // becomes "0" instead of being dropped.
            updateUserEvent.value = UpDataUserBean(
                it.nickname,
                it.avatar,
                "${it.sex}",
                if (it.age == "null" || TextUtils.isEmpty(it.age)) {
                    "0"
                } else {
                    it.age
                },
                it.mobile,
                it.edu,
                it.child_name,
                ""
            )
        }
        // Set right after updateUserInfo is called, so only the first call in this view model's
        // life passes true.
        isFirstRefresh = false
    }

    /** 打开网页；未登录时除“关于我们”外先跳转登录 */
    fun openWebPage(url: String, title: String) {
        // Only the page titled exactly "关于我们" opens without a login check. Any other title needs a
        // token, or the user goes to the phone-login route with the "mine" return tag.
        if (TextUtils.isEmpty(token) && title != "关于我们") {
            ARouter.getInstance().build("/base/_LoginPhoneActivity")
                .withString("GOTO_ACTIVITY", "mine").withBoolean("IS_BLACK", true).navigation()
        } else {
            ReportRouter.openH5(url, "关于我们")
        }
    }
}
