/*
 * Gson adapters that loosen parsing. The number adapters accept a JSON number or a numeric string
 * and turn null or empty text into zero. They share one read path, set by a zero value and a parse
 * function. The factory makes every String field read JSON null as an empty string.
 */
package app.typeadapter

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/** Reads a JSON number or a numeric string; "" and null read as zero. */
open class NumberTypeAdapter<T : Number>(private val zero: T, private val parse: (String) -> T) : TypeAdapter<T>() {
    override fun write(out: JsonWriter, value: T?) {
        out.value(value)
    }

    override fun read(reader: JsonReader): T {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return zero
        }
        // nextString also accepts a number token and returns its text, so 12 and "12" both parse
        // to 12.
        val text = reader.nextString()
        if (text.isEmpty()) return zero
        try {
            return parse(text)
        } catch (e: NumberFormatException) {
            // Text such as "abc" surfaces as JsonSyntaxException, the type Gson callers handle for
            // malformed input.
            throw JsonSyntaxException(e)
        }
    }
}

/**
 * A fraction such as "1.5" fails String.toInt and ends in JsonSyntaxException rather than being
 * truncated.
 */
class IntTypeAdapter : NumberTypeAdapter<Int>(0, String::toInt)

class LongTypeAdapter : NumberTypeAdapter<Long>(0L, String::toLong)

class DoubleTypeAdapter : NumberTypeAdapter<Double>(0.0, String::toDouble)

/** Strings that are null in the JSON read as "". */
class NullStringToEmptyAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Returning null lets Gson pick its other adapters for every non-String type.
        if (type.rawType != String::class.java) return null
        @Suppress("UNCHECKED_CAST")
        return object : TypeAdapter<String>() {
            override fun write(out: JsonWriter, value: String?) {
                out.value(value)
            }

            override fun read(reader: JsonReader): String {
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull()
                    return ""
                }
                return reader.nextString()
            }
        } as TypeAdapter<T>
    }
}
