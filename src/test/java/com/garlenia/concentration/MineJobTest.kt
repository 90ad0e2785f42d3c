/*
 * Robolectric tests of the Mine tab and the settings page against the server from AppHarness. One
 * test checks that profile fields come from the server, that each edit of sex, age, grade or
 * either name sends exactly one user PUT, and that the new values show again. Another feeds a
 * picture through the app's crop and compress engines and result callback, then checks the avatar
 * the server stored. A third checks that logging out clears the login. PUTs are counted from the
 * backend lines printed to System.out, which setUp copies into a log buffer and tearDown restores.
 */
package com.garlenia.concentration

import android.app.Activity
import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import androidx.fragment.app.Fragment
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import org.robolectric.Robolectric
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.common.VipManager
import app.imageutil.AppConfig
import app.imageutil.PrefsHelper
import com.garlenia.concentration.home.HomeFragment
import com.garlenia.concentration.mine.MineFragment
import com.garlenia.concentration.mine.activity.EditNameAty
import com.garlenia.concentration.mine.activity.SettingAty
import com.garlenia.kmbaselib.widget.WheelView
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowInstrumentation
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.time.Duration

/** Mine tab, settings (sex, age, grade, names, log out) and the name editor, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class MineJobTest {
    /**
     * The real stream is kept so that output still reaches the console and can be restored after
     * each test.
     */
    private val out = System.out
    private val log = ByteArrayOutputStream()

    @Before
    fun setUp() {
        AppHarness.useServer()
        // Autoflush is on, so each printed line reaches the log as it is written.
        System.setOut(PrintStream(TeeStream(out, log), true))
    }

    @After
    fun tearDown() = System.setOut(out)

    private class TeeStream(val a: java.io.OutputStream, val b: java.io.OutputStream) : java.io.OutputStream() {
        // Only the log side is locked, on the same buffer that userPuts locks, because the app may
        // print from other threads while the test reads.
        override fun write(c: Int) { a.write(c); synchronized(b) { b.write(c) } }
    }

    /**
     * Regex.matches needs the whole line to fit, so only PUTs to that exact user path count, with
     * or without a query string.
     */
    private fun userPuts() = synchronized(log) { log.toString("UTF-8") }.lines()
        .count { Regex("""\[backend] PUT /api/v1/client/user(\?.*)?$""").matches(it) }

    /**
     * This searches depth-first for a TextView whose whole text equals the given text.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    private fun popup() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView

    /** Back on [activity] from a page above it: paused, then resumed with its fragments. */
    private fun resume(activity: Activity) {
        // The pause comes first because the resume call below does not pause the activity itself.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(activity)
        Activity::class.java.getDeclaredMethod("performResume", Boolean::class.javaPrimitiveType, String::class.java)
            .apply { isAccessible = true }.invoke(activity, false, "back")
    }

    private fun mineTexts(main: MainActivity) =
        AppHarness.texts(main.supportFragmentManager.fragments.first { it is MineFragment }.requireView())

    private fun openSettings(main: MainActivity): SettingAty {
        main.viewDataBinding!!.navView.selectedItemId = R.id.navigation_mine
        // Mine's texts are awaited so that the settings row exists before it is searched.
        AppHarness.waitUntil { mineTexts(main).isNotEmpty() }
        main.supportFragmentManager.fragments.first { it is MineFragment }.requireView()
            .withText("设置")!!.performClick()
        return AppHarness.followTo()
    }

    /** Scrolls the wheel of the shown picker to row [index], lets it settle and confirms. */
    private fun pick(index: Int) {
        // Idling first lets the picker popup finish showing before its wheel is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val wheel = popup().findViewById<WheelView>(R.id.pickerScrollView)
        // The wheel gets a 1080 px exact width and an unspecified height, then a layout, so it has
        // a size to scroll in.
        wheel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        wheel.layout(0, 0, 1080, wheel.measuredHeight)
        // Rows are taken to be 40 dp tall; at density 1, row 7 is a scroll of 280 px.
        wheel.scrollTo(0, index * (40 * wheel.resources.displayMetrics.density).toInt())
        // A lifted touch lets the wheel settle on the row it was scrolled to, and the 200 ms idle
        // lets that finish before the confirm button is clicked.
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        popup().findViewById<View>(R.id.tv_sure1).performClick()
    }

    private fun editName(row: View, typed: String) {
        row.performClick()
        val editor = AppHarness.followTo<EditNameAty>()
        editor.viewDataBinding!!.nameEdit.setText(typed)
        editor.viewDataBinding!!.root.withText("保存")!!.performClick()
    }

    @Test
    fun mineAndSettingsShowTheServersUserAndEachChangeIsOnePut() {
        val mobile = "13800001201"
        AppHarness.loginAs(mobile)
        val main = AppHarness.startMain()
        var settings = openSettings(main)
        assertTrue(mineTexts(main).contains("用户1201"))
        val b = settings.viewDataBinding!!
        assertEquals("用户1201", b.tvNickname.text.toString())
        // no avatar: both spots keep the head placeholder
        val mineAvatar = (main.supportFragmentManager.fragments.first { it is MineFragment } as MineFragment).viewDataBinding!!.avatarView
        for (avatar in listOf(mineAvatar, b.sivAvatar)) assertEquals(R.drawable.ic_head, shadowOf(avatar.drawable).createdFromResId)

        // This snapshots the PUT count, runs the change, waits for the label, then requires
        // exactly one more PUT and the server field equal to value as a string.
        fun change(what: () -> Unit, field: String, value: Any, label: TextView, shown: String) {
            val puts = userPuts()
            what()
            AppHarness.waitUntil { label.text.toString() == shown }
            assertEquals(puts + 1, userPuts())
            assertEquals(value.toString(), AppHarness.server.user(mobile)!!.get(field).asString)
        }
        // Choosing the second sex option is stored on the server as 2.
        change({ (b.tvSex.parent as View).performClick(); (popup().withText("女")!!.parent as View).performClick() },
            "sex", 2, b.tvSex, "女")
        change({ (b.tvAge.parent as View).performClick(); pick(7) }, "age", 7, b.tvAge, "7岁")
        // Wheel row 2 is stored as 3 and shown as the second grade, so the grade value is one more
        // than the row.
        change({ (b.tvEdu.parent as View).performClick(); pick(2) }, "edu", 3, b.tvEdu, "二年级")
        val long = "小明同学的名字非常非常长长长长长长长长长长长长"
        // The 24-character name is cut to its first 20 characters, both on the server and on the
        // label.
        change({ editName(b.tvNickname.parent as View, long) }, "nickname", long.take(20), b.tvNickname, long.take(20))
        change({ editName(b.tvName.parent as View, "小红") }, "child_name", "小红", b.tvName, "小红")

        settings.finish()
        resume(main)
        // Mine joins age and grade with two spaces.
        AppHarness.waitUntil { mineTexts(main).containsAll(listOf(long.take(20), "7岁  二年级")) }
        settings = openSettings(main)
        val again = settings.viewDataBinding!!
        assertEquals(listOf("女", "7岁", "二年级", long.take(20), "小红"),
            listOf(again.tvSex, again.tvAge, again.tvEdu, again.tvNickname, again.tvName).map { it.text.toString() })
    }

    /**
     * The avatar from the gallery: the app's chooser opens PictureSelector; its grid reads the
     * device's media store, which this host lacks, so the test plays the picker's part for the
     * picture the run provides: the app's crop engine (uCrop screen), its compress engine, then
     * the app's result callback, in the picker's order.
     */
    @Test
    fun anAvatarFromTheGalleryIsCroppedUploadedThroughCosAndSaved() {
        val mobile = "13800001203"
        AppHarness.loginAs(mobile)
        val app = RuntimeEnvironment.getApplication()
        // A 64 by 48 PNG with one changed pixel gives the crop a real image to decode.
        val picture = File(app.filesDir, "pick.png").also {
            ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB).apply { setRGB(3, 4, 0xff0000) }, "png", it)
        }
        val settings = openSettings(AppHarness.startMain())
        settings.viewDataBinding!!.sivAvatar.performClick()
        // The chooser opens once the storage request (1001) is granted.
        val permission = arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        // The first tap only asks for the permission, so no chooser exists until the result below
        // is delivered.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app).nextStartedActivity.action)
        shadowOf(app).grantPermissions(*permission)
        // The permission result is delivered by hand with request code 1001, as the system would
        // after a grant.
        settings.onRequestPermissionsResult(1001, permission, intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the picker ignores taps within 600 ms of boot
        popup().withText("从相册选择")!!.performClick()
        assertEquals(PictureSelectorSupporterActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        val config = SelectorProviders.getInstance().selectorConfig
        val media = LocalMedia.generateLocalMedia(picture.path, "image/png")
        // commitNow attaches the fragment at once, so the crop engine has a started host to launch
        // the crop screen from.
        val host = Fragment().also { settings.supportFragmentManager.beginTransaction().add(it, "picker").commitNow() }
        config.cropEngine.onStartCrop(host, media, arrayListOf(media), 69)
        // The crop screen is built from the intent the crop engine started for a result, and it
        // must have set RESULT_OK by the end of setup.
        val crop = Robolectric.buildActivity(UCropActivity::class.java, shadowOf(settings).nextStartedActivityForResult.intent).setup().get()
        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)
        media.cutPath = shadowOf(crop).resultIntent.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!.path
        media.isCut = true
        // The compress callback may give a null path; isCompressed is true only for a real output.
        config.compressFileEngine.onStartCompress(app, arrayListOf(Uri.fromFile(File(media.cutPath)))) { _, out ->
            media.compressPath = out; media.isCompressed = out != null
        }
        AppHarness.waitUntil { media.isCompressed }
        config.onResultCallListener.onResult(arrayListOf(media))

        // Uploading is asynchronous, so the test waits until the server holds a non-empty avatar
        // key.
        AppHarness.waitUntil { AppHarness.server.user(mobile)!!.get("avatar").asString.isNotEmpty() }
        val key = AppHarness.server.user(mobile)!!.get("avatar").asString
        assertTrue(key.startsWith("avatar/") && key.endsWith(".jpg"))
        // The stored bytes must equal the compressed file exactly.
        assertTrue(AppHarness.server.file(key)!!.contentEquals(File(media.compressPath).readBytes()))
        // The settings view model ends up holding the server's avatar_trans value.
        AppHarness.waitUntil { settings.viewModel!!.avatarLive.value == AppHarness.server.user(mobile)!!.get("avatar_trans").asString }
    }

    @Test
    fun logOutClearsTheLoginAndMineShowsLoggedOut() {
        AppHarness.loginAs("13800001202")
        val main = AppHarness.startMain()
        val teacher = (main.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment).viewDataBinding!!.tvTeacherName
        // Waiting for the advisor name first means the later text proves that logout replaced it.
        AppHarness.waitUntil { teacher.text.toString() == "指导老师：小雨老师" }
        val settings = openSettings(main)
        // A VIP level is set so that the check after logout shows it was cleared.
        VipManager.getInstance().setVipLevel(20)
        settings.viewDataBinding!!.root.withText("退出登录")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(settings.isFinishing)
        // A missing token and an empty one both count as logged out.
        assertEquals("", PrefsHelper.getString(AppConfig.tokenKey()) ?: "")
        assertEquals("", MMKV.defaultMMKV().decodeString(AppConfig.AppKeys.userInfoKey()) ?: "")
        assertTrue(!VipManager.getInstance().hasVipLevel())
        // Returning to the main screen makes Mine and Home reload for the logged-out state.
        resume(main)
        AppHarness.waitUntil { mineTexts(main).contains("未登录") }
        assertEquals("去添加>", teacher.text.toString())
    }
}

