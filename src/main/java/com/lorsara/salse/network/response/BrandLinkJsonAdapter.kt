/*
 * Converts a BrandLink to and from a JSON object with three nullable string keys: "brand",
 * "categoryId" and "url". fromJson records in a bitmask which keys appeared. When all three
 * appeared it calls the primary constructor. Otherwise it passes the mask to the default-argument
 * constructor, which it looks up by reflection and caches in constructorRef, so absent keys take
 * the class's declared defaults. toJson writes the three properties back under the same keys.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BrandLinkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BrandLink>() {
    /**
     * The index order here fixes both the selectName result and the mask bit for each key: brand
     * 0, categoryId 1, url 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("brand", "categoryId", "url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "brand")

    @Volatile
    private var constructorRef: Constructor<BrandLink>? = null

    override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("BrandLink").append(')') }

    override fun fromJson(reader: JsonReader): BrandLink {
        reader.beginObject()
        // Starts with all bits set, and each key read clears its bit, so a bit still set marks a
        // parameter to default. A key present with a JSON null still clears its bit and passes
        // null.
        var _mask = -1
        var brand: String? = null
        var categoryId: String? = null
        var url: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    brand = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and (0x1u).inv().toInt()
                }
                1 -> {
                    categoryId = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and (0x2u).inv().toInt()
                }
                2 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and (0x4u).inv().toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals this value only when the low three bits are cleared, meaning every key
        // appeared. For {"brand":"x"} the mask is 0xfffffffe, so the reflective path runs with
        // categoryId and url defaulted.
        if (_mask == 0xfffffff8.toInt()) {
            return BrandLink(
                brand = brand,
                categoryId = categoryId,
                url = url
            )
        }
        val _constructorRef = constructorRef
            ?: BrandLink::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }
        return _constructorRef.newInstance(
            brand,
            categoryId,
            url,
            _mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: BrandLink?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("brand")
        nullableStringAdapter.toJson(writer, value_.brand)
        writer.name("categoryId")
        nullableStringAdapter.toJson(writer, value_.categoryId)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
