/*
 * Robolectric tests of logging in by phone number and SMS code, and of the legal links on the
 * login page. The main test opens login from the Mine tab, makes the server send a code, tries a
 * wrong code and then the right one. It then checks that Home and Mine show the logged-in user.
 * Another test shows that a number of the wrong length, or an unticked agreement box, sends no
 * code. Every test starts logged out, because setUp clears UserPrefs after AppHarness.useServer().
 */
package com.garlenia.concentration

import android.app.Activity
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.common.UserPrefs
import app.imageutil.AppConfig
import app.imageutil.PrefsHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.garlenia.concentration.AppHarness.followTo
import com.garlenia.concentration.AppHarness.server
import com.garlenia.concentration.AppHarness.texts
import com.garlenia.concentration.AppHarness.waitUntil
import com.garlenia.concentration.base.LoginPhoneAty
import com.garlenia.concentration.base.SimpleWebActivity
import com.garlenia.concentration.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** Job 7: log in by phone and SMS code against the stand-in; the legal texts. */
@RunWith(RobolectricTestRunner::class)
class LoginJobTest {
    @Before
    fun setUp() {
        AppHarness.useServer()
        UserPrefs.instance.clear()
    }

    private fun openLogin(): LoginPhoneAty {
        // This path string must match the route of the login activity; followTo then returns the
        // activity that route started.
        ARouter.getInstance().build("/base/_LoginPhoneActivity").navigation()
        return followTo()
    }

    /**
     * This searches depth-first through child views and returns the first TextView the predicate
     * accepts, or null.
     */
    private fun find(root: View, match: (TextView) -> Boolean): TextView? = when (root) {
        is TextView -> root.takeIf(match)
        is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), match) }
        else -> null
    }

    /**
     * This gives null when no toast has been shown yet.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    @Test
    fun mineLoginEntry_codeFromStandIn_logsIn_wrongCodeStays_mineShowsUserByToken() {
        val m = "13800138071"
        val main = AppHarness.startMain()
        main.viewDataBinding!!.navView.selectedItemId = R.id.navigation_mine
        var entry: TextView? = null
        // The Mine tab's login entry is found by its hint and must be shown, because the tab may
        // still be loading.
        waitUntil { entry = find(main.window.decorView) { it.hint?.toString() == "登录/注册" && it.isShown }; entry != null }
        entry!!.performClick()
        val login = followTo<LoginPhoneAty>()
        // Pausing the main activity by reflection puts it in the state it has while the login page
        // covers it.
        ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, main, "performPause")
        val b = login.viewDataBinding!!
        // In this layout codeEdit receives the phone number and phoneEdit the SMS code.
        b.codeEdit.setText(m)
        b.checkBox.isChecked = true
        b.sendCodeText.performClick()
        // The send button counts down with text ending in "s", and the server must have recorded a
        // code for the number.
        waitUntil { server.lastCode(m) != null && b.sendCodeText.text.endsWith("s") }
        assertFalse(b.sendCodeText.isEnabled)
        val code = server.lastCode(m)!!
        // This picks a code that cannot be right: if the real code is 000000 it types 111111,
        // otherwise 000000.
        b.phoneEdit.setText(if (code == "000000") "111111" else "000000")
        b.passwordLoginText.performClick()
        waitUntil { toast() == "验证码错误" }
        assertFalse(login.isFinishing)
        // A rejected code stores no token.
        assertTrue(PrefsHelper.getString(AppConfig.tokenKey()).isNullOrEmpty())
        b.phoneEdit.setText(code)
        b.passwordLoginText.performClick()
        waitUntil { login.isFinishing }
        // Home shows the advisor the server assigned at login while the main screen stays where it is
        val home = main.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
        waitUntil { home.viewDataBinding!!.tvTeacherName.text.toString() == "指导老师：小雨老师" }
        assertEquals(m, UserPrefs.instance.mobile)
        assertFalse(UserPrefs.instance.token.isBlank())
        // Back on Mine: its user comes from auth/user, which answers only a request with the token.
        ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, main, "performResume",
            ClassParameter.from(Boolean::class.javaPrimitiveType, true), ClassParameter.from(String::class.java, "back"))
        // The expected nickname comes from the server's user record, so the check does not depend
        // on a fixed name.
        val nickname = server.user(m).get("nickname").asString
        waitUntil { texts(main.window.decorView).contains(nickname) }
    }

    @Test
    fun tenDigitNumberOrUntickedAgreement_sendsNothing() {
        val b = openLogin().viewDataBinding!!
        b.codeEdit.setText("13800138072")
        b.sendCodeText.performClick()
        assertEquals("请先阅读并同意用户协议与隐私政策", toast())
        b.phoneEdit.setText("123456")
        b.passwordLoginText.performClick()
        // A count of two shows that the login tap was also stopped by the agreement check, with no
        // other toast between.
        assertEquals(2, ShadowToast.shownToastCount())
        assertEquals("请先阅读并同意用户协议与隐私政策", toast())
        b.codeEdit.setText("1380013807")
        b.checkBox.isChecked = true
        b.sendCodeText.performClick()
        assertEquals("请输入11位手机号", toast())
        // The short sleep and looper drain let any request the taps posted run before the server
        // is asked for codes.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(server.lastCode("13800138072"))
        assertNull(server.lastCode("1380013807"))
        // No code was sent, so the button never started its countdown.
        assertTrue(b.sendCodeText.isEnabled)
    }

    @Test
    fun eachLegalLink_opensSimpleWebOnItsUrl() {
        val agreement = openLogin().viewDataBinding!!.smsLoginText
        val text = agreement.text as Spanned
        // The assertion below fixes the span order to privacy policy, user agreement, then child
        // privacy policy.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
        assertEquals(listOf("《隐私政策》", "《用户使用协议》", "《儿童隐私政策》"),
            links.map { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() })
        val urls = listOf(AppConfig.getPrivacyPolicyUrl(), AppConfig.getUserAgreementUrl(), AppConfig.getChildPrivacyPolicyUrl())
        // zip pairs each span with the URL at the same position, so the order of the two lists
        // must agree.
        links.zip(urls).forEach { (link, url) ->
            link.onClick(agreement)
            val web = followTo<SimpleWebActivity>()
            assertEquals(url, web.findViewById<com.tencent.smtt.sdk.WebView>(R.id.webSimple).url)
        }
    }
}
