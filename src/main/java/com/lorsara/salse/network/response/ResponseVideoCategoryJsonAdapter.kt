/*
 * Reads and writes the JSON object that holds a video category list and an RO block, mapping it to
 * ResponseVideoCategory through adapters taken once from the Moshi instance at construction.
 * fromJson walks the object key by key and gathers categoryList and RO into locals. It then builds
 * the result in one of two ways. If categoryList appeared, it calls the plain constructor. If not,
 * it calls the reflective Kotlin default-argument constructor cached in constructorRef. RO is
 * assigned on the built object afterwards, and only if its key appeared. toJson writes
 * categoryList and then RO.
 */
package com.lorsara.salse.network.response

import com.lorsara.salse.network.response.ResponseBody.ROData
import com.lorsara.salse.network.response.ResponseVideoCategory.CategoryData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResponseVideoCategoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResponseVideoCategory>() {

    private val options: JsonReader.Options = JsonReader.Options.of("categoryList", "RO")

    private val nullableListOfCategoryDataAdapter: JsonAdapter<MutableList<CategoryData>?> =
        moshi.adapter<MutableList<CategoryData>?>(
            Types.newParameterizedType(
                MutableList::class.java,
                CategoryData::class.java
            ), emptySet(), "categoryList"
        )

    private val nullableRODataAdapter: JsonAdapter<ROData?> =
        moshi.adapter(ROData::class.java, emptySet(), "RO")

    /**
     * Caches the default-argument constructor; volatile makes a lookup on one thread visible to
     * others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ResponseVideoCategory>? = null

    override fun toString(): String {
        return StringBuilder(43).append("GeneratedJsonAdapter(")
            .append("ResponseVideoCategory").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): ResponseVideoCategory {
        var categoryList: MutableList<CategoryData>? = null
        var ro: ROData? = null
        // RO is not a constructor parameter; it is only assigned when present in the JSON
        var isSet = 0

        // A cleared bit marks a constructor parameter read from the JSON; set bits fall back to defaults
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name pending, so the name is skipped before
                    // its value, and unknown keys never fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    categoryList = nullableListOfCategoryDataAdapter.fromJson(reader)
                    // A JSON null also clears the bit, so an explicit null is passed to the
                    // constructor rather than the declared default.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    ro = nullableRODataAdapter.fromJson(reader)
                    isSet = 1
                }
            }
        }
        reader.endObject()
        val result: ResponseVideoCategory
        // -2 is -1 with only bit 0 cleared, meaning categoryList was read and no parameter needs
        // its default.
        if (mask0 == -2) {
            result = ResponseVideoCategory(categoryList = categoryList)
        } else {
            // Example: {"RO":{}} leaves mask0 at -1, so the constructor taking the list, the mask
            // and a marker gives categoryList its declared default.
            val localConstructor: Constructor<ResponseVideoCategory> =
                this.constructorRef
                    ?: ResponseVideoCategory::class.java.getDeclaredConstructor(
                        MutableList::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            result = localConstructor.newInstance(
                categoryList,
                mask0,
                null as Any?
            )
        }
        // isSet separates an absent RO, which keeps the object's own value, from an explicit JSON
        // null, which overwrites it.
        if (isSet != 0) {
            result.RO = ro
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: ResponseVideoCategory?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categoryList")
        nullableListOfCategoryDataAdapter.toJson(writer, value_.categoryList)
        writer.name("RO")
        nullableRODataAdapter.toJson(writer, value_.RO)
        writer.endObject()
    }
}
