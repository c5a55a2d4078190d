/*
 * Converts ResponseEcChatLogs.MessageAttributes to and from a JSON object with five keys: three
 * non-null strings and two nullable ones. Reading checks messageType, stickerSource and vid for
 * null as soon as each is read and fails on an explicit null. Missing keys are left to constructor
 * defaults through the mask. MessageId and MessageID are read as separate keys into separate
 * properties, because key matching is case-sensitive.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResponseEcChatLogs_MessageAttributesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResponseEcChatLogs.MessageAttributes>() {
  /**
   * MessageId and MessageID differ only in case and are matched as distinct keys, at indexes 3 and
   * 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("messageType", "stickerSource",
      "vid", "MessageId", "MessageID")

  /**
   * Shared by messageType, stickerSource and vid; its results are still checked for null in
   * fromJson, which throws on a JSON null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "messageType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "messageId")

  @Volatile
  private var constructorRef: Constructor<ResponseEcChatLogs.MessageAttributes>? = null

  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("ResponseEcChatLogs.MessageAttributes")
      append(')')
    }

  override fun fromJson(reader: JsonReader): ResponseEcChatLogs.MessageAttributes {
    var messageType: String? = null
    var stickerSource: String? = null
    var vid: String? = null
    // Bits 0 to 4 cover messageType, stickerSource, vid, MessageId and MessageID; clearing all
    // five gives 0xffffffe0.
    var mask0 = -1
    var messageId: String? = null
    var messageID: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          messageType = stringAdapter.fromJson(reader)
          if (messageType == null) {
            // Util.unexpectedNull builds an exception that names the property, the JSON key and
            // the reader's path; it propagates out of fromJson, so no object is returned.
            throw Util.unexpectedNull("messageType", "messageType", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          stickerSource = stringAdapter.fromJson(reader)
          if (stickerSource == null) {
            throw Util.unexpectedNull("stickerSource", "stickerSource", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          vid = stringAdapter.fromJson(reader)
          if (vid == null) {
            throw Util.unexpectedNull("vid", "vid", reader)
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          messageId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          messageID = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ResponseEcChatLogs.MessageAttributes.CREATOR
      // The casts hold here because reaching this branch requires each non-null key to have been
      // read and checked for null.
      return ResponseEcChatLogs.MessageAttributes(
        messageType = messageType as String,
        stickerSource = stickerSource as String,
        vid = vid as String,
        messageId = messageId,
        messageID = messageID
      )
    } else {
      // Example: if stickerSource is missing, bit 1 stays set and mask0 is 0xffffffe2. The
      // constructor then fills stickerSource from its default and takes the other values as read.
      val localConstructor: Constructor<ResponseEcChatLogs.MessageAttributes> =
          this.constructorRef ?:
          ResponseEcChatLogs.MessageAttributes::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      return localConstructor.newInstance(
        messageType,
        stickerSource,
        vid,
        messageId,
        messageID,
        mask0,
        null
      )
    }
  }

  /**
   * Writes the three non-null fields through the strict adapter, then both ID spellings, each
   * under its own key.
   */
  override fun toJson(writer: JsonWriter, value_: ResponseEcChatLogs.MessageAttributes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("messageType")
    stringAdapter.toJson(writer, value_.messageType)
    writer.name("stickerSource")
    stringAdapter.toJson(writer, value_.stickerSource)
    writer.name("vid")
    stringAdapter.toJson(writer, value_.vid)
    writer.name("MessageId")
    nullableStringAdapter.toJson(writer, value_.messageId)
    writer.name("MessageID")
    nullableStringAdapter.toJson(writer, value_.messageID)
    writer.endObject()
  }
}
