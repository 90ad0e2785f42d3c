package app.retrofit

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type
import java.util.Objects

/**
 * Instances come only from create, which rejects null, so gson is never null inside the factory.
 */
class GsonConverterFactory : Converter.Factory {
    private val gson: Gson

    /**
     * Create an instance using `gson` for conversion. Encoding to JSON and
     * decoding from JSON (when no charset is specified by a header) will
     * use UTF-8.
     */

    companion object FactoryCompanion {
        /**
         * A null gson fails here with NullPointerException "gson == null", not later during
         * conversion.
         */
        fun create(gson: Gson?): GsonConverterFactory {
            return GsonConverterFactory(Objects.requireNonNull<Gson>(gson, "gson == null"))
        }
    }

    /**
     * Annotations are ignored. Every type is decoded with gson's adapter for it.
     */
    override fun responseBodyConverter(
        type: Type, annotations: Array<Annotation>,

        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        // The adapter is looked up once, when the converter is built, not for each body.
        val adapter = gson.getAdapter(TypeToken.get(type))
        return GsonResponseBodyConverter(gson, adapter)
    }

    override fun requestBodyConverter(
        type: Type, parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>, retrofit: Retrofit
    ): Converter<*, RequestBody> = GsonRequestBodyConverter(gson, gson.getAdapter(TypeToken.get(type)))

    private constructor(gson: Gson) {
        this.gson = gson
    }
}
