/*
 * Converts between a JSON object with the keys "data" and "RO" and a ResponseMartFavoriteList.
 * fromJson decodes "data" as a list, skips unknown keys, builds the object from the list and then
 * sets RO only when that key appeared. toJson writes "data" and then "RO" every time.
 */
package com.lorsara.salse.network.response

import com.lorsara.salse.network.response.ResponseBody.ROData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ResponseMartFavoriteListJsonAdapter(moshi: Moshi) : JsonAdapter<ResponseMartFavoriteList>(){

    private val options = JsonReader.Options.of("data", "RO")
    /**
     * The parameterized type List<ResponseSimpleProductList> makes Moshi decode each array element
     * with the adapter for that element type.
     */
    private val simpleProductListAdapter = moshi.adapter<List<ResponseSimpleProductList>?>(Types.newParameterizedType(List::class.java, ResponseSimpleProductList::class.java), emptySet(), "simpleProductList")
    private val roDataAdapter = moshi.adapter<ROData?>(ROData::class.java, emptySet(), "RO")

    override fun fromJson(reader: JsonReader): ResponseMartFavoriteList {
        var simpleProductList: List<ResponseSimpleProductList>? = null
        var RO: ROData? = null
        // This presence flag separates an absent "RO" (RO is left untouched) from "RO": null (RO
        // is set to null).
        var _RO = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key has both its name and its value skipped, whatever the value's
                    // shape.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> simpleProductList = simpleProductListAdapter.fromJson(reader)
                1 -> {
                    RO = roDataAdapter.fromJson(reader)
                    _RO = true
                }
            }
        }
        reader.endObject()
        // A missing "data" key leaves the list null.
        val result = ResponseMartFavoriteList(simpleProductList)
        if (_RO) {
            result.RO = RO
        }
        return result
    }

    /**
     * A null value throws, so nullable use needs nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ResponseMartFavoriteList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        simpleProductListAdapter.toJson(writer, value_.simpleProductList)
        writer.name("RO")
        roDataAdapter.toJson(writer, value_.RO)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ResponseMartFavoriteList)"
}
