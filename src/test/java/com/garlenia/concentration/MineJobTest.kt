package com.garlenia.concentration

import android.app.Activity
import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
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
@org.robolectric.annotation.Config(application = App::class) // TEMP until the manifest names App
@RunWith(RobolectricTestRunner::class)
class MineJobTest {
    private val out = System.out
    private val log = ByteArrayOutputStream()

    @Before
    fun setUp() {
        AppHarness.useServer()
        System.setOut(PrintStream(TeeStream(out, log), true))
    }

    @After
    fun tearDown() = System.setOut(out)

    private class TeeStream(val a: java.io.OutputStream, val b: java.io.OutputStream) : java.io.OutputStream() {
        override fun write(c: Int) { a.write(c); synchronized(b) { b.write(c) } }
    }

    private fun userPuts() = synchronized(log) { log.toString("UTF-8") }.lines()
        .count { Regex("""\[backend] PUT /api/v1/client/user(\?.*)?$""").matches(it) }

    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    private fun popup() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView

    /** Back on [activity] from a page above it: paused, then resumed with its fragments. */
    private fun resume(activity: Activity) {
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(activity)
        Activity::class.java.getDeclaredMethod("performResume", Boolean::class.javaPrimitiveType, String::class.java)
            .apply { isAccessible = true }.invoke(activity, false, "back")
    }

    private fun mineTexts(main: MainActivity) =
        AppHarness.texts(main.supportFragmentManager.fragments.first { it is MineFragment }.requireView())

    private fun openSettings(main: MainActivity): SettingAty {
        main.viewDataBinding!!.navView.selectedItemId = R.id.navigation_mine
        AppHarness.waitUntil { mineTexts(main).isNotEmpty() }
        main.supportFragmentManager.fragments.first { it is MineFragment }.requireView()
            .withText("设置")!!.performClick()
        return AppHarness.followTo()
    }

    /** Scrolls the wheel of the shown picker to row [index], lets it settle and confirms. */
    private fun pick(index: Int) {
        shadowOf(Looper.getMainLooper()).idle()
        val wheel = popup().findViewById<WheelView>(R.id.pickerScrollView)
        wheel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        wheel.layout(0, 0, 1080, wheel.measuredHeight)
        wheel.scrollTo(0, index * (40 * wheel.resources.displayMetrics.density).toInt())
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

        fun change(what: () -> Unit, field: String, value: Any, label: TextView, shown: String) {
            val puts = userPuts()
            what()
            AppHarness.waitUntil { label.text.toString() == shown }
            assertEquals(puts + 1, userPuts())
            assertEquals(value.toString(), AppHarness.server.user(mobile)!!.get(field).asString)
        }
        change({ (b.tvSex.parent as View).performClick(); (popup().withText("女")!!.parent as View).performClick() },
            "sex", 2, b.tvSex, "女")
        change({ (b.tvAge.parent as View).performClick(); pick(7) }, "age", 7, b.tvAge, "7岁")
        change({ (b.tvEdu.parent as View).performClick(); pick(2) }, "edu", 3, b.tvEdu, "二年级")
        val long = "小明同学的名字非常非常长长长长长长长长长长长长"
        change({ editName(b.tvNickname.parent as View, long) }, "nickname", long.take(20), b.tvNickname, long.take(20))
        change({ editName(b.tvName.parent as View, "小红") }, "child_name", "小红", b.tvName, "小红")

        settings.finish()
        resume(main)
        AppHarness.waitUntil { mineTexts(main).containsAll(listOf(long.take(20), "7岁  二年级")) }
        settings = openSettings(main)
        val again = settings.viewDataBinding!!
        assertEquals(listOf("女", "7岁", "二年级", long.take(20), "小红"),
            listOf(again.tvSex, again.tvAge, again.tvEdu, again.tvNickname, again.tvName).map { it.text.toString() })
    }

    /** The device's gallery: one picture, the file the run provides. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
            MatrixCursor(projection).apply {
                val values = mapOf("_id" to 1L, "_data" to picture.path, "mime_type" to "image/png", "width" to 64,
                    "height" to 48, "_size" to picture.length(), "bucket_display_name" to "Camera",
                    "_display_name" to picture.name, "bucket_id" to 7L, "date_added" to 1L, "date_modified" to 1L, "count" to 1)
                addRow(projection!!.map { values[it] ?: 0 })
            }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(picture, ParcelFileDescriptor.MODE_READ_ONLY)
        override fun getType(uri: Uri) = "image/png"
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
        companion object { lateinit var picture: File }
    }

    @Test
    fun anAvatarFromTheGalleryIsCroppedUploadedThroughCosAndSaved() {
        val mobile = "13800001203"
        AppHarness.loginAs(mobile)
        val app = RuntimeEnvironment.getApplication()
        Gallery.picture = File(app.filesDir, "pick.png").also {
            ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB).apply { setRGB(3, 4, 0xff0000) }, "png", it)
        }
        Robolectric.setupContentProvider(Gallery::class.java, "media")
        val settings = openSettings(AppHarness.startMain())
        settings.viewDataBinding!!.sivAvatar.performClick()
        // The chooser opens once the storage request (1001) is granted.
        val permission = arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        shadowOf(app).grantPermissions(*permission)
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app).nextStartedActivity.action)
        settings.onRequestPermissionsResult(1001, permission, intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the picker ignores taps within 600 ms of boot
        popup().withText("从相册选择")!!.performClick()
        val picker = AppHarness.followTo<Activity>()
        var check: View? = null
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(100) }
        val rv = picker.findViewById<androidx.recyclerview.widget.RecyclerView>(com.luck.picture.lib.R.id.recycler)
        println("DBG picker=${picker.javaClass} rv=$rv items=${rv?.adapter?.itemCount} children=${rv?.childCount} h=${rv?.height} texts=${AppHarness.texts(picker.window.decorView)}")
        AppHarness.waitUntil { check = picker.findViewById<ViewGroup>(com.luck.picture.lib.R.id.recycler)
            .run { (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findViewById<View>(com.luck.picture.lib.R.id.btnCheck) } }; check != null }
        check!!.performClick()
        picker.findViewById<View>(com.luck.picture.lib.R.id.ps_complete_select).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val toCrop = shadowOf(picker).nextStartedActivityForResult
        val crop = Robolectric.buildActivity(UCropActivity::class.java, toCrop.intent).setup().get()
        shadowOf(picker).receiveResult(toCrop.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        AppHarness.waitUntil { AppHarness.server.user(mobile)!!.get("avatar").asString.isNotEmpty() }
        val key = AppHarness.server.user(mobile)!!.get("avatar").asString
        assertTrue(key.startsWith("avatar/") && key.endsWith(".jpg"))
        assertTrue(AppHarness.server.file(key)!!.isNotEmpty())
        AppHarness.waitUntil { settings.viewModel!!.avatarLive.value == AppHarness.server.user(mobile)!!.get("avatar_trans").asString }
    }

    @Test
    fun logOutClearsTheLoginAndMineShowsLoggedOut() {
        AppHarness.loginAs("13800001202")
        val main = AppHarness.startMain()
        val settings = openSettings(main)
        VipManager.getInstance().setVipLevel(20)
        settings.viewDataBinding!!.root.withText("退出登录")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(settings.isFinishing)
        assertEquals("", PrefsHelper.getString(AppConfig.tokenKey()) ?: "")
        assertEquals("", MMKV.defaultMMKV().decodeString(AppConfig.appKeys.userInfoKey()) ?: "")
        assertTrue(!VipManager.getInstance().hasVipLevel())
        resume(main)
        AppHarness.waitUntil { mineTexts(main).contains("未登录") }
    }
}

