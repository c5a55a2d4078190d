/*
 * Converts RequestTopTabs to and from JSON with Moshi. fromJson matches the five known keys by
 * index through options, skips any other key, and records in a bitmask which keys it found. If all
 * five keys are present it calls the primary constructor. Otherwise it calls Kotlin's defaults
 * constructor through reflection, so the missing fields take the class defaults. toJson writes all
 * five keys in the same fixed order and hands null fields to the delegate adapters unchanged.
 */
package com.lorsara.salse.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RequestTopTabsJsonAdapter(moshi: Moshi) : JsonAdapter<RequestTopTabs>() {

    @Volatile
    private var constructorRef: Constructor<RequestTopTabs>? = null

    /**
     * The order of these names sets the indices 0 to 4 that selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userProfile", "type", "sort", "page", "pageSize")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "userProfile")
    /**
     * javaObjectType asks for the boxed Integer adapter, which accepts null. This one adapter
     * serves type, page and pageSize.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "type")

    override fun fromJson(reader: JsonReader): RequestTopTabs {
        var userProfile: String? = null
        var type: Int? = null
        var sort: String? = null
        var page: Int? = null
        var pageSize: Int? = null
        // a cleared bit marks a field present in the JSON; set bits take the constructor defaults
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns -1 for any key that is not in options.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null sets the field to null and still clears its bit, so
                    // the field stays null instead of taking its default.
                    userProfile = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    type = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    sort = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    page = nullableIntAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    pageSize = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // -32 is -1 with its low five bits cleared, which means all five keys were present. If
        // "page" is missing, bit 8 stays set and mask is -24, so the reflective path runs.
        if (mask == -32) {
            return RequestTopTabs(
                userProfile = userProfile,
                type = type,
                sort = sort,
                page = page,
                pageSize = pageSize,
            )
        }

        // The parameter types are the five fields, an int mask and a marker, which is the shape of
        // Kotlin's defaults constructor. A set bit makes it use the default for that field. For
        // JSON {"page":2}, mask = -1 and ~8 = -9, so page is 2 and every other field takes its
        // default.
        val localConstructor: Constructor<RequestTopTabs> = this.constructorRef
            ?: RequestTopTabs::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(userProfile, type, sort, page, pageSize, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: RequestTopTabs?) {
        if (value == null) {
            // The adapter rejects a null object; callers that need null output must wrap it with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("userProfile")
        nullableStringAdapter.toJson(writer, value.userProfile)
        writer.name("type")
        nullableIntAdapter.toJson(writer, value.type)
        writer.name("sort")
        nullableStringAdapter.toJson(writer, value.sort)
        writer.name("page")
        nullableIntAdapter.toJson(writer, value.page)
        writer.name("pageSize")
        nullableIntAdapter.toJson(writer, value.pageSize)
        writer.endObject()
    }

    override fun toString(): String {
        // The 36 only sets the builder's starting capacity.
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("RequestTopTabs").append(')')
        }
    }

}
