/*
 * Converts FcmMessage to and from JSON objects. fromJson matches each name against a fixed option
 * table, stores the string and clears one mask bit per field seen. It then calls the plain
 * constructor or a cached defaults constructor. toJson writes the nine names in a fixed order. The
 * shared string adapter and the cached constructor are the only state.
 */
package com.lorsara.salse.model.fcm

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class FcmMessageJsonAdapter(moshi: Moshi) : JsonAdapter<FcmMessage>() {
    /**
     * Option indexes 0 to 8 must match the when branches in fromJson and the bit each branch
     * clears; reordering one without the others mixes fields up.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("img", "title", "subject",
            "us", "type", "lat", "lon", "radius", "id")

    /**
     * One nullable String adapter serves all nine fields, so a JSON null yields a null property
     * rather than an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "img")

    /**
     * Filled lazily on the first payload that lacks a field, and volatile so other threads see the
     * stored constructor; a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<FcmMessage>? = null

    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(FcmMessage)") }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): FcmMessage {
        var img: String? = null
        var title: String? = null
        var subject: String? = null
        var us: String? = null
        var type: String? = null
        var lat: String? = null
        var lon: String? = null
        var radius: String? = null
        var id: String? = null
        // All bits start set, and bit n is cleared when option n is read, even if its value is
        // JSON null. A bit still set means that parameter takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Gives the matched option index, or -1 for a name not in the table. A repeated name
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    img = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    subject = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    us = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    lat = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    lon = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    radius = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()

        // This holds only when all nine low bits are cleared, meaning every field appeared. For
        // example, a payload with only title leaves 0xfffffffd, so it falls through to the
        // defaults constructor.
        if (mask0 == 0xfffffe00.toInt()) {
            return FcmMessage(
                    img,
                    title,
                    subject,
                    us,
                    type,
                    lat,
                    lon,
                    radius,
                    id
            )
        }

        // Looks up the constructor Kotlin generates for default arguments, which takes the nine
        // strings, an Int mask and a marker parameter.
        val constructorRef = this.constructorRef
            ?: FcmMessage::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }

        // The mask tells that constructor which parameters to replace with their declared
        // defaults, and the marker slot is passed as null.
        return constructorRef.newInstance(
                img,
                title,
                subject,
                us,
                type,
                lat,
                lon,
                radius,
                id,
                mask0,
                null
        )
    }

    /**
     * Rejects a null value. Each name is written even when its value is null, and whether that
     * pair reaches the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: FcmMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("img")
        nullableStringAdapter.toJson(writer, value_.img)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("subject")
        nullableStringAdapter.toJson(writer, value_.subject)
        writer.name("us")
        nullableStringAdapter.toJson(writer, value_.us)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("lat")
        nullableStringAdapter.toJson(writer, value_.lat)
        writer.name("lon")
        nullableStringAdapter.toJson(writer, value_.lon)
        writer.name("radius")
        nullableStringAdapter.toJson(writer, value_.radius)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)

        writer.endObject()
    }
}
