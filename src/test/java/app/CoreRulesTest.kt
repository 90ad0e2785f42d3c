/*
 * These Robolectric tests cover stored login values and the network core. setUp starts a loopback
 * HttpServer, which records the Authorization and deviceToken headers of each request and answers
 * JSON only for paths ending in /eval/lasttime. It registers that server under base4, and tearDown
 * removes the domain and stops the server. Each test then checks one rule through the app's own
 * classes.
 */
package app

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import app.common.PayConfigManager
import app.common.UserPrefs
import app.imageutil.AppConfig
import app.imageutil.AppContextHolder
import app.imageutil.AppConfig.AppKeys
import app.imageutil.PrefsHelper
import app.imageutil.RoundedCornersTransform
import app.network.HeaderInterceptor
import app.request.ApiCodes
import app.util.FileUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.garlenia.concentration.viewModel.SettingVM
import crypto.CipherIvGenerator
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import com.garlenia.concentration.AppHarness
import com.garlenia.kmbaselib.business.bean.LoginBean
import com.garlenia.kmbaselib.business.network.AppInjection
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.security.MessageDigest
import javax.crypto.Cipher
import java.net.InetSocketAddress

/** Storage keys and the network core, on a plain Application so no app start is needed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreRulesTest {
    /**
     * This login reply holds the token "tok" and the mobile number that the first test reads back.
     */
    private val loginJson = """{"code":200,"message":"ok","data":{"access_token":"tok",
        "user":{"id":"7","mobile":"13800000000","nickname":"n","sex":1}}}"""
    /**
     * Port 0 lets the system pick a free port, which the tests read back through
     * server.address.port.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * The server thread writes this for each request, and it stays null when the header is absent.
     */
    private var authorization: String? = null
    private var deviceToken: String? = null

    @Before
    fun setUp() {
        // useServer comes first because it resets statics that outlive each test's application and
        // sets the base URL before anything builds the Retrofit client.
        AppHarness.useServer()
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication())
        // MMKV must be initialised before any defaultMMKV() call in these tests.
        MMKV.initialize(RuntimeEnvironment.getApplication())
        server.createContext("/") { exchange ->
            authorization = exchange.requestHeaders.getFirst("Authorization")
            deviceToken = exchange.requestHeaders.getFirst("deviceToken")
            // Every other path gets an HTML body that cannot be parsed as JSON, which the order
            // test needs to reach its parse error.
            val body = if (exchange.requestURI.path.endsWith("/eval/lasttime"))
                """{"code":"200","msg":null,"data":[{"type_id":"7","type_name":null,"last_at":""}]}"""
            else "<html>not json</html>"
            val bytes = body.toByteArray()
            // The declared length is the byte count, so a body with multi-byte characters would
            // still be framed correctly.
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // Base4 calls go to this server whatever base URL the shared Retrofit client was built on.
        RetrofitUrlManager.getInstance().putDomain("base4", "http://127.0.0.1:${server.address.port}/")
    }

    @After
    fun tearDown() {
        // JUnit makes a new instance, with a new port, for each test, so removing base4 stops
        // later calls from reaching this stopped server.
        RetrofitUrlManager.getInstance().removeDomain("base4")
        server.stop(0)
    }

    @Test
    fun storedValuesReadBackUnderEachReadersName() {
        // saveLogin and AppConfig must use the same token key. After an empty access token is
        // saved, isLoggedIn() is false.
        UserPrefs.instance.saveLogin(Gson().fromJson(loginJson, LoginBean::class.java))
        assertEquals("tok", AppConfig.token())
        assertEquals("tok", PrefsHelper.getString(AppConfig.tokenKey()))
        assertEquals("13800000000", UserPrefs.instance.mobile)
        AppConfig.saveAccessToken("")
        assertFalse(UserPrefs.instance.isLoggedIn())

        // The entry is written through AppConfig.AppKeys and read through the imported AppKeys,
        // which shows that both name one stored value; setLoginInfo("") then overwrites it.
        MMKV.defaultMMKV().encode(AppConfig.AppKeys.userInfoKey(), loginJson)
        assertEquals(loginJson, MMKV.defaultMMKV().decodeString(AppKeys.userInfoKey()))
        AppConfig.setLoginInfo("")
        assertEquals("", MMKV.defaultMMKV().decodeString(AppKeys.userInfoKey()))
    }

    @Test
    fun authorisedSuspendCallDecodesTheEnvelope() {
        // With "tok" saved, the call must carry "Bearer tok". The reply's null msg and type_name
        // come back as empty strings.
        AppConfig.saveAccessToken("tok")
        val result = runBlocking { AppInjection.provideAppDataRepository().getEvalLastTime() }
        assertEquals("Bearer tok", authorization)
        assertEquals(ApiCodes.successCode, result.code)
        assertEquals("", result.msg)
        assertEquals(7, result.data!![0].type_id)
        assertEquals("", result.data!![0].type_name)
    }

    @Test
    fun badBodyDecodesAsTheParseErrorEnvelope() {
        // The HTML body cannot be parsed, yet the call returns an envelope with code 1001 instead
        // of throwing.
        val result = runBlocking { AppInjection.provideAppDataRepository().getUserOrder(1, "1") }
        assertEquals(1001, result.code)
        assertEquals("解析错误", result.msg)
    }

    @Test
    fun firstRequestSendsTheDeviceIdItStores() {
        // Because the stored device token starts out empty, HeaderInterceptor must create one on
        // the first request, store it and send it. The stored value has 36 characters and equals
        // the header the server received.
        PrefsHelper.putString(AppConfig.deviceTokenKey, "")
        val client = OkHttpClient.Builder().addInterceptor(HeaderInterceptor()).build()
        // This client has only HeaderInterceptor, so the Domain-Name header is just sent along and
        // the URL is used as written.
        val request = Request.Builder().url("http://127.0.0.1:${server.address.port}/form")
            .header("Domain-Name", "guotai").post(FormBody.Builder().add("a", "1").build()).build()
        client.newCall(request).execute().close()
        val stored = PrefsHelper.getString(AppConfig.deviceTokenKey)!!
        assertEquals(36, stored.length)
        assertEquals(stored, deviceToken)
    }

    @Test
    fun payConfigThatIsNotJsonEndsAsAFailedRequest() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var paid = false
        // If the pay config reply is not JSON, the service-error toast must show, the payment
        // callback must not run and the latest dialog must be closed.
        PayConfigManager.requestPayConfig(activity, "wxpay", "9", "0", null) { paid = true }
        // waitUntil idles the main looper between checks, so the background request and its
        // main-thread result can finish.
        AppHarness.waitUntil { ShadowToast.showedToast("服务异常，请稍后再试!") }
        assertFalse(paid)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun fileMd5KeepsItsLeadingZeros() {
        // md5("file387") is 00fb53f5f42071b504830a509c2f4361
        val file = File(RuntimeEnvironment.getApplication().filesDir, "md5.txt").apply { writeText("file387") }
        // A digest that starts with 00 shows whether the hex form keeps its leading zeros.
        // FileUtils returns upper case, and SettingVM.calculateMd5 returns lower case.
        assertEquals("00FB53F5F42071B504830A509C2F4361", FileUtils.getFileMd5(file))
        assertEquals("00fb53f5f42071b504830a509c2f4361", SettingVM(RuntimeEnvironment.getApplication()).calculateMd5(file))
    }

    @Test
    fun cipherIvFollowsItsLabel() {
        val cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding")
        val iv = CipherIvGenerator.generateIv(cipher, "label")
        // The IV made from a label has at least one nonzero byte and comes out the same on a
        // second call with that label.
        assertTrue(iv.any { it != 0.toByte() })
        assertArrayEquals(iv, CipherIvGenerator.generateIv(cipher, "label"))
    }

    @Test
    fun roundedCornersCropWithinThePictureAndKeyOnTheirCorners() {
        val context = RuntimeEnvironment.getApplication()
        val portrait = Bitmap.createBitmap(50, 80, Bitmap.Config.ARGB_8888)
        val plain = RoundedCornersTransform(context, 10f)
        // A 50×80 picture asked for at 100×100 comes back as a 50×50 square, cut within the
        // picture at its width.
        val square = plain.transform(context, BitmapResource.obtain(portrait, Glide.get(context).bitmapPool)!!, 100, 100).get()
        assertEquals(listOf(50, 50), listOf(square.width, square.height))

        val cornered = RoundedCornersTransform(context, 10f).apply { setCorners(true, false, false, false) }
        // Setting only the top-left corner must change both equality and the disk cache key;
        // otherwise Glide could give one transform's cached result to the other.
        assertNotEquals(plain, cornered)
        val keys = listOf(plain, cornered).map { t -> MessageDigest.getInstance("SHA-256").also { t.updateDiskCacheKey(it) }.digest().toList() }
        assertNotEquals(keys[0], keys[1])
    }
}
