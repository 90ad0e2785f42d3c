package app.syderex

import com.google.gson.Gson

/** The app's one JSON helper, on Gson. */
class JsonParser {
    private val gson = Gson()

    fun <T> fromJson(json: String?, clazz: Class<T>): T = gson.fromJson(json, clazz)

    fun toJson(src: Any?): String = gson.toJson(src)
}
