/*
 * Adds request headers chosen by the first value of the request's Domain-Name header, and leaves
 * other requests as they are. Before choosing, intercept reads the stored token, device token,
 * channel and JIDIHDUID value. It creates and saves a device token when none is stored, and it
 * fills in the channel when AppConfig has none. The guotai branch also rewrites form bodies as
 * JSON. The base2 branch signs the request with an MD5 hex digest built from a fixed string, a
 * millisecond timestamp and a random string.
 */
package app.network

import android.text.TextUtils
import app.imageutil.AppConfig
import app.imageutil.AppContextHolder
import app.imageutil.DeviceUtils
import app.imageutil.PrefsHelper
import com.google.gson.Gson
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import kotlin.random.asKotlinRandom
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.Response

/**请求头拦截器
 * Interceptors can rewrite or replace requests before they are transmitted
 * 使用场景:统一添加参数*/
class HeaderInterceptor//不同的接口使用不同的header
    : Interceptor {
    /**MD5加密字符串*/
    fun md5(text: String): String {
        val hash: ByteArray
        try {
            // Hashes the UTF-8 bytes of text; if MD5 is unavailable the result is an empty string.
            hash = MessageDigest.getInstance("MD5").digest(text.toByteArray())
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            return ""
        }
        val hex = StringBuffer()
        for (b in hash) {
            // Masking with 0xFF maps the signed byte into 0..255, so byte -1 becomes 255 and
            // prints as ff instead of a negative hex value.
            val intresult = b.toInt() and 0xFF
            var result = Integer.toHexString(intresult)
            // Single-digit values are padded so each byte gives exactly two characters: 10 becomes
            // a, then 0a. A full digest is 32 characters.
            if (result.length < 2) {
                result = "0$result"
            }
            hex.append(result)
        }
        return hex.toString()
    }


    // Every path calls chain.proceed exactly once. In the OkHttp builder, header replaces any
    // existing value with that name, while addHeader appends one more value.
    @Throws(Exception::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        var token = PrefsHelper.getString(AppConfig.tokenKey())
        // 设备ID获取
        var deviceToken = PrefsHelper.getString(AppConfig.deviceTokenKey)
        // Used both as the preference key and as the header name in the base5 branch.
        var keyJdiID = "JIDIHDUID"
        var channel: String? = null
        // Generates and stores a device ID only when none is stored yet, and sends that new ID.
        if (TextUtils.isEmpty(deviceToken)) {
            val newDeviceToken =
                DeviceUtils.generate(AppContextHolder.context).toString()
            PrefsHelper.putString(AppConfig.deviceTokenKey, newDeviceToken)
            deviceToken = newDeviceToken
        }
        channel = AppConfig.getChannel()
        // A blank channel falls back to the stored one, or to 27 when none is stored, and the
        // result is handed to AppConfig.setChannel.
        if (channel.isBlank()) {
            channel = PrefsHelper.getString(AppConfig.getChannelKey()) ?: "27"
            AppConfig.setChannel(channel)
        }
        var version = AppConfig.getAppVersion(AppContextHolder.context)
        // A missing value becomes an empty string, so base5 sends the header empty rather than
        // leaving it out.
        var cid: String = PrefsHelper.getString(keyJdiID) ?: ""

        val domainName: List<String>? = original.headers("Domain-Name")
        val originalHttpUrl = original.url
        if ((domainName?.size ?: 0) > 0) {
            // Only the first Domain-Name value selects a branch. The Domain-Name header itself
            // stays on the forwarded request, because newBuilder copies all headers.
            val type = domainName?.get(0)

            if ("guotai" == type) {

                var body = original.body
                // Only form bodies are converted to JSON; any other body is forwarded as it is.
                if(body is FormBody){
                    //修改为json传输
                    val pairs = HashMap<String, String>()
                    // Duplicate field names collapse to the last value, so a=1 followed by a=2
                    // becomes {"a":"2"}.
                    for (i in 0 until body.size) {
                        pairs.put(body.name(i), body.value(i))
                    }
                    val json = Gson().toJson(pairs)
                    val JSON: MediaType?= "application/json; charset=utf-8".toMediaTypeOrNull()
                    body = RequestBody.create(JSON, json)
                }
                // post() sends the request as POST with the body, which may have been converted.
                return chain.proceed(
                    original.newBuilder()
                        .post(body!!)
                        .header("new-client", "3")
                        .header("new-platform", "5")
                        .header("new-channel", channel)
                        .header("source", "5")
                        .header("version", version)
                        .header("client", "ceping")
                        .header("channel", channel)
                        .header("deviceToken", "" + deviceToken)
                        .header("packageName", "com.example.app")
                        .build()
                )
            } else if ("base1" == type) {
                // Differs from base3 by adding a platform header, and sends neither token nor
                // device token.
                return chain.proceed(
                    original.newBuilder()
                        .header("new-client", "3")
                        .header("new-platform", "5")
                        .header("new-channel", channel)
                        .addHeader("platform", "3")
                        .header("source", "5")
                        .header("client", "ceping")
                        .addHeader("os", "android")
                        .header("version", version)
                        .header("channel", channel)
                        .addHeader("Content-Type", "application/json;")
                        .build()
                )
            } else if ("base3" == type) {
                return chain.proceed(
                    original.newBuilder()
                        .header("new-client", "3")
                        .header("new-platform", "5")
                        .header("new-channel", channel)
                        .addHeader("os", "android")
                        .header("source", "5")
                        .header("client", "ceping")
                        .header("version", version)
                        .header("channel", channel)
                        .addHeader("Content-Type", "application/json;")
                        .build()
                )
            } else if ("base4" == type) {
                // Only this branch sends the stored token, as a Bearer Authorization header.
                return chain.proceed(
                    original.newBuilder()
                        .header("new-client", "3")
                        .header("new-platform", "5")
                        .header("new-channel", channel)
                        .addHeader("Authorization", "Bearer $token")
                        .addHeader("os", "android")
                        .header("client", "ceping")
                        .header("source", "5")
                        .header("version", version)
                        .header("channel", channel)
                        .addHeader("Content-Type", "application/json;")
                        .build()
                )
            } else if ("base5" == type) {
                // Sends the stored JIDIHDUID value under the same name as its preference key.
                return chain.proceed(
                    original.newBuilder()
                        .header("new-client", "3")
                        .header("new-platform", "5")
                        .header("new-channel", channel)
                        .addHeader("platform", "3")
                        .header(keyJdiID, cid)
                        .header("source", "5")
                        .header("client", "ceping")
                        .header("version", version)
                        .header("channel", channel)
                        .addHeader("Content-Type", "application/json;")
                        .build()
                )

            } else if ("base2" == type) {
                // The alphabet has 62 characters; 16 picks made with a SecureRandom-backed Kotlin
                // Random form randStr.
                val nums = ('a'..'z') + ('A'..'Z') + ('0'..'9')
                val timestamp = System.currentTimeMillis().toString()
                val random = SecureRandom().asKotlinRandom()
                val randStr = (0 until 16).map { nums.random(random) }.joinToString("")
                val auth = "clientYOUR_APP_SECRET"
                // The sign is the lowercase MD5 hex of auth, timestamp and randStr joined in that
                // order. The same timestamp and randStr are sent as headers next to it.
                val sign = md5(auth + timestamp + randStr)
                return chain.proceed(
                    original.newBuilder()
                        .header("new-client", "3")
                        .header("new-platform", "5")
                        .header("new-channel", channel)
                        .addHeader("timestamp", timestamp)
                        .addHeader("randStr", randStr)
                        .addHeader("appId", "client")
                        .header("client", "ceping")
                        .header("source", "5")
                        .addHeader("sign", sign)
                        .header("version", version)
                        .header("channel", channel)
                        .addHeader("Content-Type", "application/x-www-form-urlencoded")
                        .build()
                )
            }
        }


        // Without a Domain-Name value, or with a value that no branch matches, the request is
        // forwarded with the same URL and headers.
        return chain.proceed(
            original.newBuilder()
                .url(originalHttpUrl)
                .build()
        )
    }

    companion object {


    }


}
