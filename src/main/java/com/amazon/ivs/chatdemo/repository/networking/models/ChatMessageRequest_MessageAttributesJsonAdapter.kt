/*
 * Converts between JSON objects and ChatMessageRequest.MessageAttributes, mapping the keys
 * message_type, sticker_src and vid to messageType, stickerSource and vid. Reading records in a
 * bitmask which keys were seen. If all three arrived it uses the plain constructor; otherwise it
 * uses a cached constructor that also takes the mask. Writing always emits all three keys in a
 * fixed order, and one String adapter serves every field.
 */
package com.amazon.ivs.chatdemo.repository.networking.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class ChatMessageRequest_MessageAttributesJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChatMessageRequest.MessageAttributes>() {
  /**
   * The order of names here fixes the branch numbers 0, 1 and 2 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message_type", "sticker_src",
      "vid")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "messageType")

  /**
   * Looked up the first time it is needed and reused afterwards; if two threads race, the lookup
   * at most runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<ChatMessageRequest.MessageAttributes>? = null

  override fun fromJson(reader: JsonReader): ChatMessageRequest.MessageAttributes {
    var messageType: String? = null
    var stickerSource: String? = null
    var vid: String? = null
    // Starts with every bit set, and each field read clears its own bit, so any of bits 0 to 2
    // still set marks an absent key.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          messageType = stringAdapter.fromJson(reader)
          if (messageType == null) {
            throw Util.unexpectedNull("messageType", "message_type", reader)
          }
          mask = mask and 0x00000001.inv()
        }
        1 -> {
          stickerSource = stringAdapter.fromJson(reader)
          if (stickerSource == null) {
            throw Util.unexpectedNull("stickerSource", "sticker_src", reader)
          }
          mask = mask and 0x00000002.inv()
        }
        2 -> {
          vid = stringAdapter.fromJson(reader)
          if (vid == null) {
            throw Util.unexpectedNull("vid", "vid", reader)
          }
          mask = mask and 0x00000004.inv()
        }
        -1 -> {
          // Keys outside the options are skipped along with their values rather than rejected.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, with only message_type present the mask ends as -1 with bit 0 cleared and bits
    // 1 and 2 still set. That differs from ~7, so the object is built by the constructor below.
    if (mask == 0x00000007.inv()) {
      return ChatMessageRequest.MessageAttributes(
          messageType = messageType!!,
          stickerSource = stickerSource!!,
          vid = vid!!
      )
    }
    @Suppress("UNCHECKED_CAST")
    val localConstructor = constructorRef ?:
        ChatMessageRequest.MessageAttributes::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    // Absent fields are passed as null, and the trailing null fills the marker parameter.
    return localConstructor.newInstance(messageType, stickerSource, vid, mask, null)
  }

  override fun toJson(writer: JsonWriter, value_: ChatMessageRequest.MessageAttributes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message_type")
    stringAdapter.toJson(writer, value_.messageType)
    writer.name("sticker_src")
    stringAdapter.toJson(writer, value_.stickerSource)
    writer.name("vid")
    stringAdapter.toJson(writer, value_.vid)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ChatMessageRequest.MessageAttributes)"
}
