/*
 * Parses a response body into T with the TypeAdapter after logging the raw text. If reading or
 * parsing throws, it parses a fallback JSON object with code "1001" and an error message instead
 * of rethrowing, and the finally block closes the body either way.
 */
package app.retrofit

import app.imageutil.LogUtils
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Converter

class GsonResponseBodyConverter<T>(gson: Gson, private val adapter: TypeAdapter<T>) : Converter<ResponseBody, T> {
    override fun convert(value: ResponseBody): T? {


        try {

            val string = value.string()
            LogUtils.logError("--原始body:-->$string")
            return adapter.fromJson(string)
        } catch (e: Exception) {
            e.printStackTrace()
            val json = JSONObject()
            json.put("code", "1001")
            json.put("data", null)
            json.put("msg", "解析错误")

            return adapter.fromJson(json.toString())

        } finally {
            value.close()
        }

    }
}
