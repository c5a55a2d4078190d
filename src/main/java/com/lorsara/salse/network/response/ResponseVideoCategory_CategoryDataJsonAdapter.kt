/*
 * Maps the JSON object of one video category, with keys deleted, categoryName, cid and count, to
 * and from CategoryData. fromJson reads each known key through a nullable adapter and clears one
 * bit of mask0 per key, so the mask records which of the four constructor parameters the JSON
 * supplied. When all four appear, the constructor is called directly. Otherwise the cached
 * reflective default-argument constructor receives the mask, and the missing parameters take their
 * declared defaults. categoryName and cid share one string adapter.
 */
package com.lorsara.salse.network.response

import com.lorsara.salse.network.response.ResponseVideoCategory.CategoryData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResponseVideoCategory_CategoryDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CategoryData>() {

    /**
     * The index order here fixes the when branches below: 0 is deleted, 1 is categoryName, 2 is
     * cid and 3 is count.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("deleted", "categoryName", "cid", "count")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "deleted")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "categoryName")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "count")

    /**
     * Volatile so a constructor found on one thread is seen by others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CategoryData>? = null

    override fun toString(): String {
        return StringBuilder(56).append("GeneratedJsonAdapter(")
            .append("ResponseVideoCategory.CategoryData").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): CategoryData {
        var deleted: Boolean? = null
        var categoryName: String? = null
        var cid: String? = null
        var count: Int? = null

        // A cleared bit marks a constructor parameter read from the JSON; set bits fall back to defaults
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    deleted = nullableBooleanAdapter.fromJson(reader)
                    // Bits 1, 2, 4 and 8 belong to deleted, categoryName, cid and count; a
                    // repeated key just overwrites the earlier value.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    categoryName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    cid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    count = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with the four low bits cleared, so every key was present, possibly with a null
        // value.
        if (mask0 == -16) {
            return CategoryData(
                deleted = deleted,
                categoryName = categoryName,
                cid = cid,
                count = count,
            )
        }
        // Example: JSON without count gives mask0 = -1 & ~1 & ~2 & ~4 = -8, so bit 8 stays set and
        // count takes its default.
        val localConstructor: Constructor<CategoryData> =
            this.constructorRef
                ?: CategoryData::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // The marker argument is passed as null; only the set bits of mask0 decide which arguments
        // are replaced by defaults.
        return localConstructor.newInstance(
            deleted,
            categoryName,
            cid,
            count,
            mask0,
            null as Any?
        )
    }

    override fun toJson(writer: JsonWriter, value_: CategoryData?) {
        // A null value is rejected here; wrapping the adapter with nullSafe() makes it write null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deleted")
        nullableBooleanAdapter.toJson(writer, value_.deleted)
        writer.name("categoryName")
        nullableStringAdapter.toJson(writer, value_.categoryName)
        writer.name("cid")
        nullableStringAdapter.toJson(writer, value_.cid)
        writer.name("count")
        nullableIntAdapter.toJson(writer, value_.count)
        writer.endObject()
    }
}
