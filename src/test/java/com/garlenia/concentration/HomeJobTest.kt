/*
 * Robolectric tests of the Home tab's entries, the evaluation intro page's start button, and the
 * H5 page's camera permission and JavaScript bridge. Each tap goes through the tap helper, which
 * sleeps past ReportRouter's one-second tap filter, clicks the view that holds the text and then
 * follows the started activity. Results are checked on the URL the H5 WebView last loaded, read
 * through web(), or on the texts of the opened page. Logged-in state comes from
 * AppHarness.loginAs, and some tests add records through AppHarness.server before tapping.
 */
package com.garlenia.concentration

import android.net.Uri
import android.view.View
import android.webkit.WebView
import app.common.JsBridge
import app.common.ReportRouter
import app.common.UserPrefs
import app.dialog.AttentionAssignDialog
import app.imageutil.AppConfig
import app.imageutil.AppConfig.AppKeys
import com.garlenia.concentration.AppHarness.followTo
import com.garlenia.concentration.AppHarness.texts
import com.garlenia.concentration.AppHarness.waitUntil
import com.garlenia.concentration.base.LoginPhoneAty
import com.garlenia.concentration.home.HomeFragment
import com.garlenia.concentration.home.activity.EvaluationAboutActivity
import com.garlenia.concentration.home.activity.EvaluationAboutSimpleActivity
import com.garlenia.concentration.home.activity.H5Activity
import com.garlenia.concentration.home.activity.ReportActivity
import com.tencent.mmkv.MMKV
import com.tencent.smtt.export.external.interfaces.PermissionRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Home entries, the intro pages' start button, and the H5 page's JS bridge. */
@RunWith(RobolectricTestRunner::class)
class HomeJobTest {
    @Before
    fun setUp() {
        AppHarness.useServer()
    }

    /** The clickable view that holds [text] (as text or content description) under [root]. */
    private fun entry(root: View, text: String): View {
        // findViewsWithText matches views whose text or content description contains the text,
        // ignoring case, and the first match is used.
        val found = ArrayList<View>()
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT or View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        var v: View = found.firstOrNull() ?: error("no $text in ${texts(root)}")
        // The walk climbs parents until a click listener is found; if none exists up to the decor
        // view, the cast of its non-View parent throws a ClassCastException.
        while (!v.hasOnClickListeners()) v = v.parent as View
        return v
    }

    /** Taps [text] on [root] and starts the page the app asks for; ReportRouter drops taps within 1 s. */
    private inline fun <reified T : android.app.Activity> tap(root: View, text: String): T {
        // Sleeping 1001 ms, just over the filter window, lets consecutive taps in one test each
        // count.
        Thread.sleep(1001)
        entry(root, text).performClick()
        return followTo<T>()
    }

    /**
     * The binding's WebView wraps an inner view; the cast throws if that inner view is not an
     * android.webkit.WebView, and only through it can Robolectric's shadow report loaded URLs.
     */
    private fun web(h5: H5Activity) = h5.viewDataBinding!!.webView.view as WebView

    @Test
    fun homeEntriesOpenTheTestPageOrTheirIntroPage() {
        val mobile = "13800008001"
        AppHarness.loginAs(mobile)
        val main = AppHarness.startMain()
        waitUntil { main.supportFragmentManager.fragments.any { it is HomeFragment && it.view?.isShown == true } }
        val home = main.supportFragmentManager.fragments.first { it is HomeFragment }.requireView()
        val token = UserPrefs.instance.token

        // Each pair holds an entry's text and a piece of the URL it must load, with the logged-in
        // token filled into that piece.
        for ((entry, page) in listOf("五大维度综合测评" to "h5/report/15?token=$token&age=", "瑞文智商测评" to "h5/report/7?token=$token&phone=")) {
            val h5 = tap<H5Activity>(home, entry)
            val url = shadowOf(web(h5)).lastLoadedUrl
            // The URL must start at the base URL, contain the expected path and query, end with
            // the logged-in phone number, and hold no literal brace.
            assertTrue(url, url.startsWith(AppConfig.getBaseUrl()) && page in url && url.endsWith("phone=$mobile") && "{" !in url)
            assertTrue(entry in texts(h5.window.decorView))
        }
        // Each triple holds the entry text, a title the intro page must show exactly, and text
        // that one of its shown strings must contain.
        for ((entry, title, text) in listOf(Triple("SNAP-IV表单测评", "ADHD测评", "SNAP-IV测评表单"),
                Triple("Conners行为测评", "Conners测评", "通过Conners测评"))) {
            val shown = texts(tap<EvaluationAboutActivity>(home, entry).window.decorView)
            assertTrue(shown.toString(), title in shown && shown.any { text in it })
        }
        // For these entries the page must show the entry's own text, plus a string starting with
        // the given label.
        for ((entry, text) in listOf("空间记忆" to "空间记忆能力：", "作业效率" to "作业效率能力：")) {
            val shown = texts(tap<EvaluationAboutSimpleActivity>(home, entry).window.decorView)
            assertTrue(shown.toString(), entry in shown && shown.any { it.startsWith(text) })
        }
    }

    @Test
    fun homeShowsTheAdvisorOfAStoredLoginAndItsPageOpensWithItsId() {
        AppHarness.loginAs("13800008004")
        val main = AppHarness.startMain()
        val home = main.supportFragmentManager.fragments.first { it is HomeFragment }.requireView()
        waitUntil { "指导老师：小雨老师" in texts(home) }
        val h5 = tap<H5Activity>(home, "专属顾问")
        val url = shadowOf(web(h5)).lastLoadedUrl
        // The advisor page's URL carries the advisor id as its first query parameter, followed by
        // further parameters.
        assertTrue(url, "h5/kefu?kefu_id=1&" in url)

        // the page gets the camera it asks for; a page of another site does not
        val answers = listOf(url, "https://elsewhere.example/").map { origin ->
            var answer = ""
            // The request object records which of grant or deny the chrome client called; an empty
            // answer means neither was called, and that also fails the comparison below.
            h5.viewDataBinding!!.webView.webChromeClient.onPermissionRequest(object : PermissionRequest {
                override fun getOrigin() = Uri.parse(origin)
                override fun getResources() = arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE)
                override fun grant(resources: Array<String>) { answer = "grant" }
                override fun deny() { answer = "deny" }
            })
            answer
        }
        assertEquals(listOf("grant", "deny"), answers)
    }

    @Test
    fun introStartAsksLoginThenOpensTheOpenEvaluationOrThePaymentDialog() {
        val mobile = "13800008002"
        // Opening the intro page through ReportRouter needs no login, so the first tap below is
        // made while logged out.
        ReportRouter.routeEvaluation("3", "0")
        val page = followTo<EvaluationAboutActivity>()
        val start = page.viewDataBinding!!.startText

        // Logged out, the start button only leads to the phone-login page.
        start.performClick()
        followTo<LoginPhoneAty>()

        AppHarness.loginAs(mobile)
        // Logged in but without a matching evaluation on the server, the start button shows the
        // assignment dialog.
        start.performClick()
        waitUntil { ShadowDialog.getShownDialogs().any { it is AttentionAssignDialog && it.isShowing } }

        // Once the server holds an evaluation for this user, the start button opens its H5 page
        // with the returned id in the URL.
        val id = AppHarness.server.addEvaluation(mobile, 3, 0, false, 2, true, null)
        start.performClick()
        val url = shadowOf(web(followTo<H5Activity>())).lastLoadedUrl
        assertTrue(url, "h5/eval/3?token=${UserPrefs.instance.token}&id=$id&phone=$mobile" in url)
    }

    @Test
    fun jsBridgeCallsActAsThePageAsks() {
        val mobile = "13800008003"
        AppHarness.loginAs(mobile)
        ReportRouter.openH5(AppConfig.getKefuUrl(), "")
        var h5 = followTo<H5Activity>()
        var bridge = shadowOf(web(h5)).getJavascriptInterface(AppKeys.jsInterfaceName()) as JsBridge

        // Calling and joining on a separate thread makes the bridge hand its title change to the
        // main thread, so the text is awaited with waitUntil.
        Thread { bridge.getTitleTxt("顾问页面") }.apply { start(); join() } // the WebView calls on its bridge thread
        waitUntil { "顾问页面" in texts(h5.window.decorView) }

        // The bridge answers login by evaluating the page's loginSucceed function with the stored
        // token and mobile.
        bridge.loginAndGetUserInfo("")
        waitUntil { shadowOf(web(h5)).lastEvaluatedJavascript != null }
        val js = shadowOf(web(h5)).lastEvaluatedJavascript
        assertTrue(js, js.startsWith("javascript:loginSucceed('") && UserPrefs.instance.token in js && mobile in js)

        // Opening the report list also finishes the H5 page that asked for it.
        bridge.goReportList("")
        followTo<ReportActivity>()
        assertTrue(h5.isFinishing)

        ReportRouter.openH5(AppConfig.getKefuUrl(), "")
        h5 = followTo<H5Activity>()
        // The previous bridge belonged to the finished page, so the new page's bridge is fetched
        // before logging out.
        bridge = shadowOf(web(h5)).getJavascriptInterface(AppKeys.jsInterfaceName()) as JsBridge
        bridge.logoutApp("")
        followTo<LoginPhoneAty>()
        assertFalse(UserPrefs.instance.isLoggedIn())
        // Logout leaves the stored user info as an empty string.
        assertEquals("", MMKV.defaultMMKV().decodeString(AppKeys.userInfoKey()))
        assertTrue(h5.isFinishing)
    }
}
