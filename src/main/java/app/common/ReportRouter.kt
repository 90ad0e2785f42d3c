/*
 * Chooses the screen to open for tests and reports and builds the web addresses those screens
 * load. openReport and openReportWithToken pick a URL template by type id, and also by version for
 * type 2, then fill its placeholders and pass the result to openH5. openEvaluation ignores
 * repeated taps and sends the user either to a report page or to one of two intro screens.
 * currentPageName and pageName turn the activity stack into a readable label. The only state is
 * the time of the last accepted openEvaluation call.
 */
package app.common

import android.app.Activity
import app.concentration.TestTypeCatalog
import app.imageutil.AppConfig
import com.alibaba.android.arouter.launcher.ARouter
import com.garlenia.concentration.MainActivity
import com.garlenia.concentration.base.LoginPhoneAty
import com.garlenia.concentration.home.activity.AttentionRecordActivity
import com.garlenia.concentration.home.activity.EvaluationAboutActivity
import com.garlenia.concentration.home.activity.EvaluationAboutSimpleActivity
import com.garlenia.concentration.home.activity.EvaluationRecordActivity
import com.garlenia.concentration.home.activity.EvaluationRecordDecActivity
import com.garlenia.concentration.home.activity.H5Activity
import com.garlenia.concentration.home.activity.ReportActivity
import com.garlenia.concentration.mine.activity.EditNameAty
import com.garlenia.concentration.mine.activity.OrderActivity
import com.garlenia.concentration.mine.activity.SettingAty
import com.garlenia.concentration.mine.activity.VIPActivity
import com.garlenia.kmbaselib.base.AppManager

/**
 * 测评/报告相关业务中间层。
 */
object ReportRouter {

    /**
     * Wall-clock milliseconds of the last accepted openEvaluation call. It starts at 0, so the
     * first call is always accepted.
     */
    private var lastNavigateTime: Long = 0

    fun currentPageName(): String {
        val aty = AppManager.instance.getTopActivity()
        // On the main tab screen, or with fewer than two activities, only the top page is named.
        // Otherwise the second-to-last stack entry and the top page are joined with a hyphen.
        return if (aty is MainActivity || AppManager.instance.activityStack.size < 2) {
            pageName(aty)
        } else {
            val preAty = AppManager.instance.activityStack[AppManager.instance.activityStack.size - 2]
            "${pageName(preAty)}-${pageName(aty)}"
        }
    }

    fun pageName(aty: Activity): String {
        var name = ""
        // Activities not listed here get no name, so a joined label can begin or end with a bare
        // hyphen.
        when (aty) {
            is MainActivity -> {
                name = aty.tabTitle
            }
            is EvaluationAboutActivity -> {
                // A missing view model or title is put into the string as the text "null".
                name = "${aty.viewModel?.title?.value}中间介绍页"
            }
            is EvaluationAboutSimpleActivity -> {
                name = "${aty.viewModel?.getTitle()?.value}中间介绍页"
            }
            is H5Activity -> {
                name = "H5页面"
            }
            is ReportActivity -> {
                name = "测评报告页"
            }
            is EvaluationRecordActivity -> {
                name = "测评记录页"
            }
            is EvaluationRecordDecActivity -> {
                name = "测评记录列表页"
            }
            is AttentionRecordActivity -> {
                name = "注意力记录家长/儿童选择页"
            }
            is LoginPhoneAty -> {
                name = "登录页"
            }
            is VIPActivity -> {
                name = "会员权益页"
            }
            is OrderActivity -> {
                name = "订单列表页"
            }
            is SettingAty -> {
                name = "设置页"
            }
            is EditNameAty -> {
                name = "姓名/昵称编辑页"
            }
        }
        return name
    }

    fun openReport(withToken: Boolean, id: String, typeId: String, version: String = "0", title: String = "") {
        // Only types 1, 2, 3 and 15 have a direct URL here. Any other type, for example "8", gets
        // a blank URL and is handled by one of the report branches below, chosen by withToken.
        var h5Url = when (typeId) {
            "1" -> AppConfig.urlType1()
            "2" -> if (version == "2") AppConfig.urlType2V2() else AppConfig.urlType2()
            "3" -> AppConfig.urlType3()
            "15" -> AppConfig.urlType15()
            else -> ""
        }

        // Both replacements also run on a blank URL and leave it blank, so the blank check below
        // still applies.
        h5Url = h5Url.replaceTokenTemplate()
        h5Url = h5Url.replace("{id}", id)
        var mTitle = title
        if (title.isBlank()) {
            mTitle = TestTypeCatalog.getTypeName(typeId, version)
        }
        if (h5Url.isBlank()) {
            if (withToken) {
                openReportWithToken(id, typeId, version, mTitle)
            } else {
                openReportUrl(typeId, version, mTitle)
            }
        } else {
            openH5(h5Url, mTitle)
        }
    }

    fun openEvaluation(typeId: String, version: String = "0") {
        val currentTime = System.currentTimeMillis()
        // Calls made within one second of the last accepted call are dropped. The time is recorded
        // only for accepted calls.
        if (currentTime - lastNavigateTime < 1000) {
            return
        }
        lastNavigateTime = currentTime
        // Types 15 and 7 skip the intro screen and open their report page directly. No version is
        // passed, so the default "0" is used.
        if (typeId == "15" || typeId == "7") {
            openReportUrl(typeId, title = TestTypeCatalog.getTypeName(typeId))
            return
        }

        routeEvaluation(typeId, version)
    }

    fun routeEvaluation(typeId: String, version: String) {
        // Ids listed by TestTypeCatalog get the full intro screen. Every other id, including
        // unknown ones, gets the simple one.
        val path = if (TestTypeCatalog.getTypeIds().contains(typeId)) {
            "/app/EvaluationAboutActivity"
        } else {
            "/app/EvaluationAboutSimpleActivity"
        }
        ARouter.getInstance().build(path)
            .withString("type_id", typeId)
            .withString("version", version)
            .navigation()
    }

    fun openH5(url: String, title: String) {
        ARouter.getInstance().build("/app/H5Activity")
            .withString("URL", url)
            .withString("TITLE", title)
            .navigation()
    }

    fun openReportUrl(typeId: String, version: String = "0", title: String = "") {
        // A logged-out user is sent to login, and this call opens no report.
        if (!UserPrefs.instance.isLoggedIn()) {
            openLogin()
            return
        }
        var h5Url = when (typeId) {
            "1" -> AppConfig.reportUrlType1().replaceTokenTemplate()
            "2" -> if (version == "2") AppConfig.reportUrlType2V2().replaceTokenTemplate() else AppConfig.reportUrlType2().replaceTokenTemplate()
            "3" -> AppConfig.reportUrlType3().replaceTokenTemplate()
            "5" -> AppConfig.reportUrlType5().replaceTokenTemplate()
            "7" -> AppConfig.reportUrlType7().replaceTokenTemplate()
            "8" -> AppConfig.reportUrlType8().replaceTemplates()
            "9" -> AppConfig.reportUrlType9().replaceTemplates()
            "10" -> AppConfig.reportUrlType10().replaceTemplates()
            "11" -> AppConfig.reportUrlType11().replaceTemplates()
            "12" -> AppConfig.reportUrlType12().replaceTemplates()
            "13" -> AppConfig.reportUrlType13().replaceTemplates()
            "14" -> {
                // 按年龄选择报告等级
                val age = UserPrefs.instance.ageInt
                // Ages 0–6 map to level 4 and ages 7–9 to level 6. Anything else, including
                // negative ages, maps to 8, so age 8 puts "6" into {level}.
                val level = when {
                    age in 0..6 -> "4"
                    age in 7..9 -> "6"
                    else -> "8"
                }
                AppConfig.reportUrlType14().replaceTokenTemplate().let {
                    it.replace("{level}", level)
                }
            }
            "15" -> AppConfig.reportUrlType15().replaceTokenTemplate()
            else -> ""
        }
        // Types 4 and 6, and any id outside 1–15, give a blank URL and silently open nothing.
        if (h5Url.isBlank()) return
        openH5(h5Url, title)
    }

    /**
     * The template comes from the token URL set. {token} and {id} are filled in, and the title is
     * given a report suffix before the page opens.
     */
    fun openReportWithToken(id: String, typeId: String, version: String = "0", title: String = "") {
        var h5Url = when (typeId) {
            "1" -> AppConfig.tokenUrlType1()
            "2" -> if (version == "2") AppConfig.tokenUrlType2V2() else AppConfig.tokenUrlType2()
            "3" -> AppConfig.tokenUrlType3()
            "5" -> AppConfig.tokenUrlType5()
            "7" -> AppConfig.tokenUrlType7()
            "8" -> AppConfig.tokenUrlType8().replaceLevelTemplate()
            "9" -> AppConfig.tokenUrlType9().replaceLevelTemplate()
            "10" -> AppConfig.tokenUrlType10().replaceLevelTemplate()
            "11" -> AppConfig.tokenUrlType11().replaceLevelTemplate()
            "12" -> AppConfig.tokenUrlType12().replaceLevelTemplate()
            "13" -> AppConfig.tokenUrlType13().replaceLevelTemplate()
            "14" -> AppConfig.tokenUrlType14()
            "15" -> AppConfig.tokenUrlType15().replaceAgeTemplate()
            else -> ""
        }
        // There is no login check here, so a logged-out user gets whatever token value UserPrefs
        // holds.
        h5Url = h5Url.replace("{token}", UserPrefs.instance.token)
        h5Url = h5Url.replace("{id}", id)
        var mTitle = title
        if (title.isBlank()) {
            mTitle = TestTypeCatalog.getTypeName(typeId, version)
        }
        // The suffix never doubles: a title that already contains 报告 is kept, one with 测评 gets 报告
        // added, and any other title gets 测评报告. For example, "注意广度" becomes "注意广度测评报告".
        mTitle = if (mTitle.contains("报告")) {
            mTitle
        } else if (mTitle.contains("测评")) {
            "${mTitle}报告"
        } else {
            "${mTitle}测评报告"
        }
        if (h5Url.isBlank()) return
        openH5(h5Url, mTitle)
    }

    fun openLogin() {
        ARouter.getInstance().build("/base/_LoginPhoneActivity").navigation()
    }

    fun openWebView(url: String, title: String) {
        ARouter.getInstance().build("/base/WebviewActivity")
            .withString(AppConfig.webViewTitleKey(), title)
            .withString(AppConfig.webViewUrlKey(), url)
            .navigation()
    }

    /**
     * Only a logged-in user reaches the membership page; anyone else is sent to login.
     */
    fun openVip() {
        if (UserPrefs.instance.isLoggedIn()) {
            ARouter.getInstance().build("/app/VIPActivity").navigation()
        } else {
            openLogin()
        }
    }
}
