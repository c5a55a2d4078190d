/*
 * Reads and writes ResponseECLiveData.GA4LiveEnterData as a JSON object with the keys
 * content_group and page_name, both nullable strings handled by one shared Moshi string adapter.
 * fromJson records in a bit mask which keys were present. When both were seen it calls the
 * two-argument constructor directly; otherwise it looks up and caches Kotlin's defaults
 * constructor, so absent keys take the class's declared defaults.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResponseECLiveData_GA4LiveEnterDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResponseECLiveData.GA4LiveEnterData>() {

    /**
     * Index order matters: selectName returns 0 for content_group and 1 for page_name, and the
     * when branches and mask bits below rely on those numbers.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "content_group",
        "page_name"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "contentGroup"
    )

    @Volatile
    private var constructorRef: Constructor<ResponseECLiveData.GA4LiveEnterData>? = null

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("ResponseECLiveData.GA4LiveEnterData").append(')') }

    override fun fromJson(reader: JsonReader): ResponseECLiveData.GA4LiveEnterData {
        var contentGroup: String? = null
        var pageName: String? = null
        // All bits start set, and reading a key clears its bit even when the value is null. So an
        // explicit null replaces the default while a missing key keeps it, and a repeated key
        // simply overwrites the earlier value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    contentGroup = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    pageName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, meaning both keys were read. Example: with only
        // page_name present the mask is -3, so the defaults constructor gets mask -3, and its set
        // bit 0 makes contentGroup take its default.
        if (mask0 == -4) {
            return ResponseECLiveData.GA4LiveEnterData(
                contentGroup = contentGroup,
                pageName = pageName,
            )
        } else {
            val localConstructor: Constructor<ResponseECLiveData.GA4LiveEnterData> = this.constructorRef ?:
            ResponseECLiveData.GA4LiveEnterData::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                contentGroup,
                pageName,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ResponseECLiveData.GA4LiveEnterData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content_group")
        nullableStringAdapter.toJson(writer, value_.contentGroup)
        writer.name("page_name")
        nullableStringAdapter.toJson(writer, value_.pageName)
        writer.endObject()
    }
}
