/*
 * Converts MainOrderDetail to and from JSON with Moshi; the order data travels under the key
 * result, with three note strings and RO beside it. fromJson reads known keys into locals, skips
 * unknown ones, builds the object through named constructor arguments and only then assigns RO.
 * There is no mask or reflective constructor here: each of the four arguments is passed
 * explicitly, so a missing key becomes null rather than a default. toJson writes the five keys in
 * the order of the options list.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MainOrderDetailJsonAdapter(moshi: Moshi) : JsonAdapter<MainOrderDetail>() {
    private val options = JsonReader.Options.of(
        "result", "orderCancelStoreNote", "orderReturnStoreNote", "orderReturnAtmNote", "RO"
    )

    /**
     * Named orderDetail but bound to the JSON key result, both when reading and when writing.
     */
    private val nullableOrderDetailAdapter: JsonAdapter<OrderDetail?> =
        moshi.adapter(OrderDetail::class.java, emptySet(), "orderDetail")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "orderCancelStoreNote")
    private val nullableRODataAdapter: JsonAdapter<ResponseBody.ROData?> =
        moshi.adapter(ResponseBody.ROData::class.java, emptySet(), "RO")

    override fun toString(): String = "GeneratedJsonAdapter(MainOrderDetail)"

    override fun fromJson(reader: JsonReader): MainOrderDetail {
        var orderDetail: OrderDetail? = null
        var orderCancelStoreNote: String? = null
        var orderReturnStoreNote: String? = null
        var orderReturnAtmNote: String? = null
        var ro: ResponseBody.ROData? = null
        // Lets an explicit RO null overwrite the property, while an absent key leaves the
        // constructed value alone.
        var roSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> orderDetail = nullableOrderDetailAdapter.fromJson(reader)
                1 -> orderCancelStoreNote = nullableStringAdapter.fromJson(reader)
                2 -> orderReturnStoreNote = nullableStringAdapter.fromJson(reader)
                3 -> orderReturnAtmNote = nullableStringAdapter.fromJson(reader)
                4 -> { ro = nullableRODataAdapter.fromJson(reader); roSet = true }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // Absent keys reach the constructor as null, so any defaults declared on MainOrderDetail
        // for these four parameters are never used by this adapter.
        val result = MainOrderDetail(
            orderDetail = orderDetail,
            orderCancelStoreNote = orderCancelStoreNote,
            orderReturnStoreNote = orderReturnStoreNote,
            orderReturnAtmNote = orderReturnAtmNote
        )
        if (roSet) {
            result.RO = ro
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: MainOrderDetail?) {
        // Rejects a null value outright rather than writing a JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("result"); nullableOrderDetailAdapter.toJson(writer, value.orderDetail)
        writer.name("orderCancelStoreNote"); nullableStringAdapter.toJson(writer, value.orderCancelStoreNote)
        writer.name("orderReturnStoreNote"); nullableStringAdapter.toJson(writer, value.orderReturnStoreNote)
        writer.name("orderReturnAtmNote"); nullableStringAdapter.toJson(writer, value.orderReturnAtmNote)
        writer.name("RO"); nullableRODataAdapter.toJson(writer, value.RO)
        writer.endObject()
    }
}
