/*
 * Converts an order-detail JSON object with the keys "orderHeader" and "orderDetails" to and from
 * OrderDetail. Each value goes through a nested Moshi adapter that init builds once. Reading fills
 * two nullable locals and builds the result after the object closes, while writing always emits
 * both keys in that fixed order.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OrderDetailJsonAdapter(moshi: Moshi) : JsonAdapter<OrderDetail>() {

    private val options: JsonReader.Options
    private val orderHeaderAdapter: JsonAdapter<OrderDetailHeader?>
    private val orderDetailsAdapter: JsonAdapter<List<OrderDetails>?>

    init {
        // Option order fixes the indexes that selectName returns: 0 is orderHeader and 1 is
        // orderDetails, matching the branches in fromJson.
        val options = JsonReader.Options.of("orderHeader", "orderDetails")
        this.options = options
        orderHeaderAdapter = moshi.adapter(OrderDetailHeader::class.java,
                emptySet(), "orderHeader")
        // The full List<OrderDetails> type is needed so Moshi can choose an element adapter for
        // OrderDetails.
        val type1 = Types.newParameterizedType(List::class.java, OrderDetails::class.java)
        orderDetailsAdapter = moshi.adapter(type1, emptySet(), "orderDetails")
    }

    override fun toString(): String = "GeneratedJsonAdapter(OrderDetail)"

    override fun fromJson(reader: JsonReader): OrderDetail {
        var orderHeader: OrderDetailHeader? = null
        var orderDetails: List<OrderDetails>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> orderHeader = orderHeaderAdapter.fromJson(reader)
                1 -> orderDetails = orderDetailsAdapter.fromJson(reader)
                -1 -> {
                    // A key outside the options is dropped along with its value, so extra fields
                    // do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An absent key leaves its value null, and a repeated key keeps the last value read.
        return OrderDetail(orderHeader, orderDetails)
    }

    override fun toJson(writer: JsonWriter, value_: OrderDetail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("orderHeader")
        orderHeaderAdapter.toJson(writer, value_.orderHeader)
        writer.name("orderDetails")
        orderDetailsAdapter.toJson(writer, value_.orderDetails)
        writer.endObject()
    }
}
