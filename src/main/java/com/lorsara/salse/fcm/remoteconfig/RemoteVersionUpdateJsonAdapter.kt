/*
 * Converts RemoteVersionUpdate to and from a JSON object with Moshi. fromJson gathers the two
 * required ints and the optional RO value into locals, then builds the object and assigns RO only
 * if that key appeared. toJson writes all three keys on every call. A key not in options is
 * skipped, so extra fields never stop parsing.
 */
package com.lorsara.salse.fcm.remoteconfig

import com.lorsara.salse.network.response.ResponseBody
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteVersionUpdateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoteVersionUpdate>() {

    /**
     * selectName returns a key's position in this list, so the when branches 0, 1 and 2 depend on
     * this exact order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("AndroidVersion", "ForceUpgrade", "RO")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "AndroidVersion")

    private val roDataAdapter: JsonAdapter<ResponseBody.ROData> =
        moshi.adapter(ResponseBody.ROData::class.java, emptySet(), "RO")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("RemoteVersionUpdate").append(')')
    }

    override fun fromJson(reader: JsonReader): RemoteVersionUpdate {
        var androidVersion: Int? = null
        var forceUpgrade: Int? = null
        var roData: ResponseBody.ROData? = null
        // This flag tells an absent RO key apart from an explicit JSON null, so RO keeps its
        // default value when the key is missing.
        var hasRO = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    androidVersion = intAdapter.fromJson(reader)
                    // A JSON null for a required int fails here at once, before the
                    // missing-property check after the loop.
                    if (androidVersion == null) {
                        throw Util.unexpectedNull("AndroidVersion", "AndroidVersion", reader)
                    }
                }
                1 -> {
                    forceUpgrade = intAdapter.fromJson(reader)
                    if (forceUpgrade == null) {
                        throw Util.unexpectedNull("ForceUpgrade", "ForceUpgrade", reader)
                    }
                }
                2 -> {
                    roData = roDataAdapter.fromJson(reader)
                    hasRO = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"AndroidVersion": 5} ends the loop with forceUpgrade still null, so
        // missingProperty is thrown for ForceUpgrade.
        val result = RemoteVersionUpdate(
            AndroidVersion = androidVersion ?: throw Util.missingProperty(
                "AndroidVersion",
                "AndroidVersion",
                reader
            ),
            ForceUpgrade = forceUpgrade ?: throw Util.missingProperty(
                "ForceUpgrade",
                "ForceUpgrade",
                reader
            )
        )
        if (hasRO) {
            result.RO = roData
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: RemoteVersionUpdate?) {
        // A null value is rejected; writing nullable values needs this adapter wrapped with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("AndroidVersion")
        intAdapter.toJson(writer, value.AndroidVersion)
        writer.name("ForceUpgrade")
        intAdapter.toJson(writer, value.ForceUpgrade)
        // The RO key is written on every call, with whatever RO currently holds.
        writer.name("RO")
        roDataAdapter.toJson(writer, value.RO)
        writer.endObject()
    }
}
