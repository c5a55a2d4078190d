/*
 * Converts ResponseECSearch to and from JSON, covering data, the three paging counters and the
 * inherited RO field. fromJson walks the object once, filling locals and clearing one mask bit for
 * each counter key it sees. When all three counters were present it calls the constructor
 * directly; otherwise it invokes the cached defaults constructor, so missing counters fall back to
 * 0. RO is not a constructor argument, so it is assigned onto the built object afterwards, and
 * only when its key appeared. toJson writes all five keys in a fixed order.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResponseECSearchJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResponseECSearch>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "data",
        "totalRows",
        "totalPage",
        "currentPage",
        "RO"
    )

    private val nullableECSearchDataAdapter: JsonAdapter<ResponseECSearch.ECSearchData?> =
        moshi.adapter(
            ResponseECSearch.ECSearchData::class.java,
            emptySet(), "data"
        )

    /**
     * One adapter serves all three counters. It does not accept a JSON null, and fromJson turns
     * that case into an unexpected-null error naming the field.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(), "totalRows"
    )

    private val nullableRODataAdapter: JsonAdapter<ResponseBody.ROData?> = moshi.adapter(
        ResponseBody.ROData::class.java,
        emptySet(), "RO"
    )

    @Volatile
    private var constructorRef: Constructor<ResponseECSearch>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ResponseECSearch").append(')') }

    override fun fromJson(reader: JsonReader): ResponseECSearch {
        var data: ResponseECSearch.ECSearchData? = null
        // These 0 values are placeholders: on the defaults path, the set mask bit of an absent
        // counter makes the constructor ignore the passed value.
        var totalRows: Int? = 0
        var totalPage: Int? = 0
        var currentPage: Int? = 0
        var `RO`: ResponseBody.ROData? = null
        // Bits 1, 2 and 3 track totalRows, totalPage and currentPage. Bit 0 is never cleared
        // because data has no default and is always passed as read, or as null when absent.
        var mask0 = -1
        // A separate flag is needed because null is a legal RO value, so a null local alone cannot
        // tell an absent key from an explicit null.
        var `RO$isSet`: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = nullableECSearchDataAdapter.fromJson(reader)
                }
                1 -> {
                    totalRows = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalRows",
                            "totalRows", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    totalPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "totalPage", "totalPage", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    currentPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "currentPage", "currentPage", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    `RO` = nullableRODataAdapter.fromJson(reader)
                    `RO$isSet` = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -15 is -1 with bits 1 to 3 cleared. Example: JSON with only totalRows gives -1 and ~2 =
        // -3, so the defaults constructor runs and totalPage and currentPage become 0.
        if (mask0 == -15) {
            return ResponseECSearch(
                data = data,
                totalRows = totalRows!!,
                totalPage = totalPage!!,
                currentPage = currentPage!!
            ).apply {
                if (`RO$isSet`) {
                    this.RO = `RO`
                }
            }
        } else {
            // The parameter list is data, the three Ints, then the Int mask and the marker type
            // that distinguish the defaults constructor from the primary one.
            val localConstructor: Constructor<ResponseECSearch> = this.constructorRef ?:
            ResponseECSearch::class.java.getDeclaredConstructor(ResponseECSearch.ECSearchData::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(data, totalRows, totalPage, currentPage, mask0, null).
                    apply {
                        if (`RO$isSet`) {
                            this.RO = `RO`
                        }
                    }
        }
    }

    override fun toJson(writer: JsonWriter, value_: ResponseECSearch?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableECSearchDataAdapter.toJson(writer, value_.data)
        writer.name("totalRows")
        intAdapter.toJson(writer, value_.totalRows)
        writer.name("totalPage")
        intAdapter.toJson(writer, value_.totalPage)
        writer.name("currentPage")
        intAdapter.toJson(writer, value_.currentPage)
        writer.name("RO")
        nullableRODataAdapter.toJson(writer, value_.RO)
        writer.endObject()
    }
}
