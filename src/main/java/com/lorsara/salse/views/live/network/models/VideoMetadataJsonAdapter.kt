/*
 * Converts VideoMetadata to and from a JSON object with the string properties "type" and "value"
 * using Moshi. Reading walks the object's names once, matches each against a prebuilt options
 * table and records in a bit mask which properties appeared. Writing emits both properties in a
 * fixed order, nulls included. The reflective constructor used when a property is absent is looked
 * up once and kept in a volatile field shared by later calls.
 */
package com.lorsara.salse.views.live.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoMetadataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VideoMetadata>() {
  @Volatile
  private var constructorRef: Constructor<VideoMetadata>? = null

  /**
   * selectName returns 0 for "type" and 1 for "value", so this order must match the when branches
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "value")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "type")

  override fun toString(): String = "GeneratedJsonAdapter(VideoMetadata)"

  override fun fromJson(reader: JsonReader): VideoMetadata {
    reader.beginObject()
    var type: String? = null
    var value: String? = null
    // Each bit stays set while its property is missing from the JSON
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = nullableStringAdapter.fromJson(reader)
          // Clearing bit 0 marks "type" as seen; once both names are read, mask0 goes from -1 to
          // -4.
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          value = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        -1 -> {
          // Unknown names and their values are skipped, so extra fields do not break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The direct constructor is used only when both bits were cleared, meaning both properties
    // appeared.
    if (mask0 == (1 shl 0 or (1 shl 1)).inv()) {
      return VideoMetadata(
          type = type,
          value = value
      )
    }
    // Missing properties fall back to their default values via the synthetic constructor
    val localConstructor: Constructor<VideoMetadata> = this.constructorRef
        ?: VideoMetadata::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    // mask0 goes into the synthetic constructor's bitmask parameter, and null fills the marker
    // slot.
    return localConstructor.newInstance(type, value, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: VideoMetadata?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
