/*
 * Reads and writes ResponseFromJSInsiderPurchase as a JSON object with the keys saleID and
 * product. fromJson scans the object once and dispatches each name by its position in options.
 * saleID goes to a nullable string adapter and product to a nullable ProductData adapter, both
 * resolved from Moshi when this adapter is built. toJson emits the two names in the same order.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ResponseFromJSInsiderPurchaseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ResponseFromJSInsiderPurchase>() {
        /**
         * These positions are the branch numbers in fromJson: 0 is saleID and 1 is product.
         */
        private val options: JsonReader.Options = JsonReader.Options.of("saleID",
                "product")

        private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
                emptySet(), "saleID")

        /**
         * The nested product object is handed to whatever adapter Moshi supplies for ProductData,
         * so its inner fields are parsed there, not here.
         */
        private val nullableProductDataAdapter: JsonAdapter<ProductData?> =
                moshi.adapter(ProductData::class.java, emptySet(), "product")

        override fun toString(): String = buildString(51) {
                append("GeneratedJsonAdapter(").append("ResponseFromJSInsiderPurchase").append(')')
        }

        override fun fromJson(reader: JsonReader): ResponseFromJSInsiderPurchase {
                var saleID: String? = null
                var product: ProductData? = null
                reader.beginObject()
                while (reader.hasNext()) {
                        when (reader.selectName(options)) {
                                0 -> saleID = nullableStringAdapter.fromJson(reader)
                                // Unlike saleID, this reads a whole nested value, and a JSON null
                                // here leaves product null.
                                1 -> product = nullableProductDataAdapter.fromJson(reader)
                                -1 -> {
                                        // Unknown name, skip it.
                                        reader.skipName()
                                        reader.skipValue()
                                }
                        }
                }
                // endObject must follow the loop so that the reader sits after this object for any
                // enclosing parser.
                reader.endObject()
                // Fields absent from the input stay null. For example, {"saleID":"5"} gives saleID
                // "5" and product null.
                return ResponseFromJSInsiderPurchase(
                        saleID = saleID,
                        product = product
                )
        }

        override fun toJson(writer: JsonWriter, value_: ResponseFromJSInsiderPurchase?) {
                if (value_ == null) {
                        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
                }
                writer.beginObject()
                writer.name("saleID")
                nullableStringAdapter.toJson(writer, value_.saleID)
                writer.name("product")
                nullableProductDataAdapter.toJson(writer, value_.product)
                writer.endObject()
        }
}
