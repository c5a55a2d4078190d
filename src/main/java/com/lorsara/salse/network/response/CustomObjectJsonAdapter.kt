/*
 * Converts CustomObject to and from a JSON object with one key, "product_no", which holds a string
 * list. fromJson notes whether that key appeared. If it did, the primary constructor receives the
 * parsed value. Otherwise the default-argument constructor, looked up by reflection and cached in
 * constructorRef, fills in the declared empty list. toJson writes the list back under the same
 * key.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CustomObjectJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomObject>() {
    private val options: JsonReader.Options = JsonReader.Options.of("product_no")

    /**
     * Uses a parameterized List<String> type so that Moshi resolves an adapter for the String
     * elements rather than for a raw List.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "product_no")

    @Volatile
    private var constructorRef: Constructor<CustomObject>? = null

    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("CustomObject").append(')') }

    override fun fromJson(reader: JsonReader): CustomObject {
        reader.beginObject()
        var _mask = -1
        var product_no: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    product_no = nullableListOfStringAdapter.fromJson(reader)
                    // Clearing bit 0 marks product_no as supplied. {"product_no":null} still
                    // clears it, so the result holds null rather than the empty-list default.
                    _mask = 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (_mask == 0xfffffffe.toInt()) {
            return CustomObject(
                product_no = product_no
            )
        }
        // Reached for input such as {}, where _mask stays -1; that value tells the constructor to
        // use the default empty list.
        val _constructorRef = constructorRef
            ?: CustomObject::class.java.getDeclaredConstructor(List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }
        return _constructorRef.newInstance(
            product_no,
            _mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: CustomObject?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("product_no")
        nullableListOfStringAdapter.toJson(writer, value_.product_no)
        writer.endObject()
    }
}
