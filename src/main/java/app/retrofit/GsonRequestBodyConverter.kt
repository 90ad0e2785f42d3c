/*
 * Serializes a value into a JSON request body: the TypeAdapter writes through Gson's JsonWriter
 * into an in-memory UTF-8 buffer, and the buffered bytes become a RequestBody tagged
 * application/json.
 */
package app.retrofit

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.Buffer
import retrofit2.Converter
import java.io.OutputStreamWriter
import java.nio.charset.Charset

class GsonRequestBodyConverter<T>(private val gson: Gson, private val adapter: TypeAdapter<T>) : Converter<T, RequestBody> {
    override fun convert(value: T): RequestBody? {
        val buffer = Buffer()
        val writer = OutputStreamWriter(buffer.outputStream(), UTF_8)
        val jsonWriter = gson.newJsonWriter(writer)
        adapter.write(jsonWriter, value)
        // Closing the JsonWriter flushes the OutputStreamWriter into the buffer; reading the
        // buffer before this could miss characters still held by the writer.
        jsonWriter.close()
        return RequestBody.create(JSON_MEDIA_TYPE, buffer.readByteString())

    }

    companion object {
        private val JSON_MEDIA_TYPE: MediaType = "application/json; charset=UTF-8".toMediaType()
        private val UTF_8 = Charset.forName("UTF-8")
    }
}
