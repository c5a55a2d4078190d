/*
 * Reads and writes ResponseCategoryData as JSON for Moshi. fromJson walks the object's keys and
 * hands each value to a type adapter. It records in a bit mask which defaulted constructor
 * parameters were found, then calls either the plain constructor or a cached synthetic one that
 * fills in the missing defaults. The inherited RO property is not a constructor parameter, so it
 * is assigned after construction. toJson writes every property back under the same keys.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResponseCategoryDataJsonAdapter(moshi: Moshi) : JsonAdapter<ResponseCategoryData>() {
    /**
     * Key order here fixes the indexes that selectName returns and that the when branches in
     * fromJson rely on; an unlisted key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "categoryName",
            "totalRows", "totalPage", "currentPage", "RO")

    private val nullableMutableListOfMartDetailDataAdapter:
            JsonAdapter<MutableList<MartDetailData>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            MartDetailData::class.java), setOf(), "data")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(),
            "categoryName")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(), "totalRows")

    /**
     * RO belongs to the ResponseBody superclass rather than the constructor, so it gets its own
     * adapter and is set after construction.
     */
    private val nullableRODataAdapter: JsonAdapter<ResponseBody.ROData?> =
            moshi.adapter(ResponseBody.ROData::class.java, setOf(), "RO")

    /**
     * Synthetic defaults constructor, looked up by reflection on first need and reused after that.
     */
    @Volatile
    private var constructorRef: Constructor<ResponseCategoryData>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ResponseCategoryData)") }

    override fun fromJson(reader: JsonReader): ResponseCategoryData {
        var nullableMutableListOfMartDetailDataOption: MutableList<MartDetailData>? = null
        var categoryNameOption: String? = null
        var totalRowsOption: Int = 0
        var totalPageOption: Int = 0
        var currentPageOption: Int = 0
        // Tracks whether the RO key appeared at all, so an explicit null overwrites the property
        // but an absent key leaves it untouched.
        var setROOption = false
        var nullableRODataOption: ResponseBody.ROData? = null
        // A cleared bit marks a parameter read from the JSON; parameters whose bit stays set get their default
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // data and categoryName clear no mask bit because they have no default, so a
                // missing or null key just leaves them null.
                0 -> nullableMutableListOfMartDetailDataOption =
                        nullableMutableListOfMartDetailDataAdapter.fromJson(reader)
                1 -> categoryNameOption = nullableStringAdapter.fromJson(reader)
                2 -> {
                    // A JSON null for a non-null Int fails through Util.unexpectedNull instead of
                    // falling back to 0.
                    totalRowsOption = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalRows",
                            "totalRows", reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    totalPageOption = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPage",
                            "totalPage", reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    currentPageOption = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentPage",
                            "currentPage", reader)
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    nullableRODataOption = nullableRODataAdapter.fromJson(reader)
                    setROOption = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result: ResponseCategoryData
        // Bits 2, 3 and 4 (4 + 8 + 16 = 28) stand for totalRows, totalPage and currentPage;
        // clearing all three from -1 gives -1 - 28 = -29.
        if (mask == -29) {
            // Every defaulted parameter was present
            result = ResponseCategoryData(nullableMutableListOfMartDetailDataOption, categoryNameOption,
                    totalRowsOption, totalPageOption, currentPageOption)
        } else {
            // The synthetic constructor takes the five values, the mask and a
            // DefaultConstructorMarker; each set bit tells it to use that parameter's default of 0
            // instead of the value passed.
            val localConstructor = constructorRef ?: ResponseCategoryData::class.java.getDeclaredConstructor(
                    List::class.java, String::class.java, Int::class.java, Int::class.java, Int::class.java,
                    Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            result = localConstructor.newInstance(nullableMutableListOfMartDetailDataOption, categoryNameOption,
                    totalRowsOption, totalPageOption, currentPageOption, mask, null)
        }
        return result.apply {
            if (setROOption) {
                this.RO = nullableRODataOption
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: ResponseCategoryData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableMutableListOfMartDetailDataAdapter.toJson(writer, value_.data)
        writer.name("categoryName")
        nullableStringAdapter.toJson(writer, value_.categoryName)
        writer.name("totalRows")
        intAdapter.toJson(writer, (value_.totalRows as java.lang.Integer).toInt())
        writer.name("totalPage")
        intAdapter.toJson(writer, (value_.totalPage as java.lang.Integer).toInt())
        writer.name("currentPage")
        intAdapter.toJson(writer, (value_.currentPage as java.lang.Integer).toInt())
        writer.name("RO")
        nullableRODataAdapter.toJson(writer, value_.RO)
        writer.endObject()
    }
}
