/*
 * Converts ResponseCategory2Data.CategoryMenuData (level, name, num, id) to and from JSON with
 * Moshi. fromJson reads the three strings as nullable but requires num to be a non-null Int when
 * present, and a bit mask records whether num appeared. If num was read, the primary constructor
 * is called. Otherwise a reflective default-argument constructor, looked up once and cached in
 * constructorRef, lets the class supply num's default.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResponseCategory2Data_CategoryMenuDataJsonAdapter(
    moshi: Moshi
)  : JsonAdapter<ResponseCategory2Data.CategoryMenuData>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("level", "name", "num", "id")
    @Volatile
    private var constructorRef: Constructor<ResponseCategory2Data.CategoryMenuData>? = null

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "level")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "num")

    override fun toString(): String {
        return "GeneratedJsonAdapter(ResponseCategory2Data.CategoryMenuData)"
    }

    override fun fromJson(reader: JsonReader): ResponseCategory2Data.CategoryMenuData {
        var level: String? = null
        var name: String? = null
        // 0 is only a placeholder. When num is missing, bit 0x4 of mask0 stays set and the
        // constructor's default replaces this value.
        var num: Int? = 0
        var id: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> level = this.nullableStringAdapter.fromJson(reader)
                1 -> name = this.nullableStringAdapter.fromJson(reader)
                2 -> {
                    // A JSON null for num throws Util.unexpectedNull's exception instead of
                    // falling back to a default.
                    num = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("num",
                        "num", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> id = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -5 is -1 with bit 0x4 (num's parameter position) cleared. Example:
        // {"level":"1","name":"A"} leaves mask0 at -1, so the reflective path runs and num takes
        // its default.
        return if (mask0 == -5) {
            ResponseCategory2Data.CategoryMenuData(level, name, num as kotlin.Int, id)
        } else {
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // These parameter types must mirror CategoryMenuData's constructor: the four
                // properties, then the Int mask, then the marker type.
                localConstructor =
                    ResponseCategory2Data.CategoryMenuData::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // mask0 fills the mask slot and null fills the marker slot.
            localConstructor!!.newInstance(level, name, num, id, mask0, null)
        }!!
    }

    override fun toJson(writer: JsonWriter, value: ResponseCategory2Data.CategoryMenuData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("level")
        this.nullableStringAdapter.toJson(writer, value.level)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value.name)
        writer.name("num")
        this.intAdapter.toJson(writer, value.num)
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
