/*
 * Converts ResponseEcVideoMartChanged to and from JSON with the keys martsList, marts and RO. The
 * two lists go through the constructor and are tracked in a bitmask, as in the other adapters. RO
 * is not a constructor parameter: it is read into a local and assigned to the built object's RO
 * property afterward. toJson writes all three keys.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResponseEcVideoMartChangedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResponseEcVideoMartChanged>() {
    /**
     * Only indexes 0 and 1 feed the mask; index 2 is handled by the readRo flag.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("martsList", "marts", "RO")

    /**
     * Types.newParameterizedType builds List<MartDetailData> so that Moshi resolves an element
     * adapter for the list.
     */
    private val nullableListOfMartDetailDataAdapter: JsonAdapter<List<MartDetailData>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java,MartDetailData::class.java),
        setOf(),
        "martsList"
    )

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        setOf(),
        "marts"
    )

    private val nullableRODataAdapter: JsonAdapter<ResponseBody.ROData?> = moshi.adapter(
        ResponseBody.ROData::class.java,
        setOf(),
        "RO"
    )

    @Volatile
    private var constructorRef: Constructor<ResponseEcVideoMartChanged>? = null

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("ResponseEcVideoMartChanged").append(')')
    }

    override fun fromJson(reader: JsonReader): ResponseEcVideoMartChanged {
        var martsList: List<MartDetailData>? = null
        var marts: List<String>? = null
        var rOData: ResponseBody.ROData? = null
        var mask0 = -1
        // Records whether the RO key appeared at all, since a null rOData alone cannot tell a
        // missing key from an explicit JSON null.
        var readRo = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    martsList = nullableListOfMartDetailDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    marts = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    rOData = nullableRODataAdapter.fromJson(reader)
                    readRo = 1
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both list keys were read; RO has no bit and does not affect this
        // choice.
        val result = if (mask0 == 0xfffffffc.toInt()) {
            ResponseEcVideoMartChanged(
                martsList = martsList,
                marts = marts
            )
        } else {
            // With a key missing, the defaults constructor fills the unset list; for example, JSON
            // holding only marts leaves the mask at 0xfffffffe, so martsList takes its default.
            val localConstructor = this.constructorRef ?:
                    ResponseEcVideoMartChanged::class.java.getDeclaredConstructor(
                        List::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).apply {
                        this@ResponseEcVideoMartChangedJsonAdapter.constructorRef = this
                    }
            localConstructor.newInstance(martsList, marts, mask0, null)
        }
        // Assigned only when the key was present, so an absent RO leaves the property as
        // construction left it, while an explicit null overwrites it with null.
        if (readRo == 1) {
            result.RO = rOData
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: ResponseEcVideoMartChanged?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("martsList")
        nullableListOfMartDetailDataAdapter.toJson(writer, value_.martsList)
        writer.name("marts")
        nullableListOfStringAdapter.toJson(writer, value_.marts)
        writer.name("RO")
        nullableRODataAdapter.toJson(writer, value_.RO)
        writer.endObject()
    }
}
