/*
 * Builds one shared Retrofit instance and hands out API service proxies from it. The private
 * constructor is run once through SingletonHolder: it configures an OkHttpClient with header and
 * logging interceptors, 20-second connect and read timeouts and a connection pool, passes the
 * builder through RetrofitUrlManager, and then builds Retrofit with the custom Gson converter and
 * the RxJava2 call adapter.
 */
package app.retrofit

import app.imageutil.AppConfig
import app.network.HeaderInterceptor
import app.typeadapter.DoubleTypeAdapter
import app.typeadapter.IntTypeAdapter
import app.typeadapter.LongTypeAdapter
import app.typeadapter.NullStringToEmptyAdapterFactory
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.util.concurrent.TimeUnit

class RetrofitClient private constructor() {

    private lateinit var okHttpClient: OkHttpClient
    private lateinit var retrofit: Retrofit

    init {
        val okHttpClientBuilder: OkHttpClient.Builder = OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor())// 添加请求头拦截器
        val loggingInterceptor = HttpLoggingInterceptor()
        // Body-level logging happens only in debug builds; otherwise the interceptor is still
        // added but logs nothing.
        if (AppConfig.isDebug) {
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        } else {

            loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        }
        // ConnectionPool(8, 15, SECONDS) keeps at most 8 idle connections, each evicted after 15
        // idle seconds.
        okHttpClientBuilder.addInterceptor(loggingInterceptor)
            .connectTimeout(DEFAULT_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .readTimeout(DEFAULT_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .connectionPool(ConnectionPool(8, 15, TimeUnit.SECONDS))
        okHttpClient = RetrofitUrlManager.getInstance().with(okHttpClientBuilder).build()

        retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(createGson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(AppConfig.getBaseUrl())
            .build()

    }

    fun createGson(): Gson {

        // Int, Double and Long adapters are registered for both boxed and primitive types, because
        // Gson looks adapters up by the exact type.
        val gson = GsonBuilder()
            .registerTypeAdapter(Int::class.javaObjectType, IntTypeAdapter())
            .registerTypeAdapter(Int::class.javaPrimitiveType, IntTypeAdapter())
            .registerTypeAdapter(Double::class.javaObjectType, DoubleTypeAdapter())
            .registerTypeAdapter(Double::class.javaPrimitiveType, DoubleTypeAdapter())
            .registerTypeAdapter(Long::class.javaObjectType, LongTypeAdapter())
            .registerTypeAdapter(Long::class.javaPrimitiveType, LongTypeAdapter())
            .registerTypeAdapterFactory(NullStringToEmptyAdapterFactory())
            .create()
        return gson
    }

    /**
     * A null class throws a RuntimeException instead of returning a null service.
     */
    fun <T> createService(clazz: Class<T>?): T = if (clazz != null) {
        retrofit.create(clazz)
    } else {
        throw RuntimeException("Api service is null!")
    }

    companion object {
        private val DEFAULT_TIMEOUT = 20

        val instance: RetrofitClient
            get() = SingletonHolder.instance
    }

    object SingletonHolder {
        val instance: RetrofitClient = RetrofitClient()
    }
}
