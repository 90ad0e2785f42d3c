package app

import android.app.Application
import app.common.UserPrefs
import app.imageutil.AppConfig
import app.imageutil.AppContextHolder
import app.imageutil.AppKeys
import app.imageutil.PrefsHelper
import app.request.ApiCodes
import com.garlenia.concentration.AppHarness
import com.garlenia.kmbaselib.business.bean.LoginBean
import com.garlenia.kmbaselib.business.network.AppInjection
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

/** Storage keys and the network core, on a plain Application so no app start is needed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreRulesTest {
    private val loginJson = """{"code":200,"message":"ok","data":{"access_token":"tok",
        "user":{"id":"7","mobile":"13800000000","nickname":"n","sex":1}}}"""
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private var authorization: String? = null

    @Before
    fun setUp() {
        AppHarness.useServer()
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication())
        MMKV.initialize(RuntimeEnvironment.getApplication())
        server.createContext("/") { exchange ->
            authorization = exchange.requestHeaders.getFirst("Authorization")
            val body = if (exchange.requestURI.path.endsWith("/eval/lasttime"))
                """{"code":"200","msg":null,"data":[{"type_id":"7","type_name":null,"last_at":""}]}"""
            else "<html>not json</html>"
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // Base4 calls go to this server whatever base URL the shared Retrofit client was built on.
        RetrofitUrlManager.getInstance().putDomain("base4", "http://127.0.0.1:${server.address.port}/")
    }

    @After
    fun tearDown() {
        RetrofitUrlManager.getInstance().removeDomain("base4")
        server.stop(0)
    }

    @Test
    fun storedValuesReadBackUnderEachReadersName() {
        UserPrefs.getLazyInstance().saveLogin(Gson().fromJson(loginJson, LoginBean::class.java))
        assertEquals("tok", AppConfig.token())
        assertEquals("tok", PrefsHelper.getString(AppConfig.getTokenKey()))
        assertEquals("tok", PrefsHelper.getString(AppKeys.getTokenKey()))
        assertEquals("13800000000", UserPrefs.lazyInstance.mobile)
        AppConfig.saveAccessToken("")
        assertFalse(UserPrefs.get().isLoggedIn())

        MMKV.defaultMMKV().encode(AppConfig.appKeys.userInfoKey(), loginJson)
        assertEquals(loginJson, MMKV.defaultMMKV().decodeString(AppKeys.userInfoKey()))
        AppConfig.setLoginInfo("")
        assertEquals("", MMKV.defaultMMKV().decodeString(AppKeys.userInfoKey()))
    }

    @Test
    fun authorisedSuspendCallDecodesTheEnvelope() {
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
        val result = runBlocking { AppInjection.provideAppDataRepository().getUserOrder(1, "1") }
        assertEquals(1001, result.code)
        assertEquals("解析错误", result.msg)
    }
}
