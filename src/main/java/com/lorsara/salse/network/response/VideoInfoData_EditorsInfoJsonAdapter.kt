/*
 * Reads and writes VideoInfoData.EditorsInfo as a JSON object with two optional string keys,
 * editorId and editorPhone, through one shared nullable String adapter. Each key read clears one
 * bit in a mask. When both keys are present the two-argument constructor is called directly.
 * Otherwise a cached reflective call to the default-argument constructor lets the missing keys
 * take their declared defaults.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "JsonStandardCategory")
class VideoInfoData_EditorsInfoJsonAdapter(moshi: Moshi) : JsonAdapter<VideoInfoData.EditorsInfo>()
{

    private val options: JsonReader.Options = JsonReader.Options.of("editorId",
            "editorPhone")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "editorId")

    @Volatile
    private var constructorRef: Constructor<VideoInfoData.EditorsInfo>? = null

    /**
     * Capacity 47 is 21 characters for "GeneratedJsonAdapter(", plus 25 for the type name, plus 1
     * for ")".
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("VideoInfoData.EditorsInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): VideoInfoData.EditorsInfo {
        var editorId: String? = null
        var editorPhone: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    editorId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    editorPhone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC means bits 0 and 1 are both cleared. Example: an object with only editorId
        // clears bit 0 alone, leaving mask0 at -2, so the test fails and the default constructor
        // supplies editorPhone.
        if (mask0 == 0xFFFFFFFC.toInt()) {
            return VideoInfoData.EditorsInfo(editorId, editorPhone)
        } else {
            val localConstructor: Constructor<VideoInfoData.EditorsInfo> = this.constructorRef ?:
                    VideoInfoData.EditorsInfo::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            // A bit still set in mask0 asks for that property's default, and the trailing null
            // fills the marker slot.
            return localConstructor.newInstance(editorId, editorPhone, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: VideoInfoData.EditorsInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("editorId")
        nullableStringAdapter.toJson(writer, value_.editorId)
        writer.name("editorPhone")
        nullableStringAdapter.toJson(writer, value_.editorPhone)
        writer.endObject()
    }
}
