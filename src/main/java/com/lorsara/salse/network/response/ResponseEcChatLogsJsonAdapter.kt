/*
 * Maps a JSON object with the keys chatLogs and RO to ResponseEcChatLogs. Each chat log entry goes
 * through the list adapter for the ChatLogData type, and the RO object goes through the
 * ResponseBody.ROData adapter. Only chatLogs goes through the constructor; RO is assigned to the
 * built object's property afterwards, and only when the key appeared. Two masks keep these apart:
 * mask0 drives the constructor choice and mask1 records whether RO was read.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResponseEcChatLogsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResponseEcChatLogs>() {
  private val options: JsonReader.Options = JsonReader.Options.of("chatLogs", "RO")

  /**
   * Types.newParameterizedType keeps the element type, so Moshi can pick the ChatLogData adapter
   * for each list item.
   */
  private val nullableListOfChatLogDataAdapter:
      JsonAdapter<List<ResponseEcChatLogs.ChatLogData>?> =
      moshi.adapter<List<ResponseEcChatLogs.ChatLogData>?>(Types.newParameterizedType(List::class.java,
      ResponseEcChatLogs.ChatLogData::class.java), emptySet(), "chatLogs")

  private val nullableRODataAdapter: JsonAdapter<ResponseBody.ROData?> =
      moshi.adapter(ResponseBody.ROData::class.java, emptySet(), "RO")

  @Volatile
  private var constructorRef: Constructor<ResponseEcChatLogs>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ResponseEcChatLogs").append(')')
    }

  override fun fromJson(reader: JsonReader): ResponseEcChatLogs {
    var chatLogs: List<ResponseEcChatLogs.ChatLogData>? = null
    var mask0 = -1
    var RO: ResponseBody.ROData? = null
    // Unlike mask0, this mask starts at zero and gains bit 0 when RO is read, because RO is not a
    // constructor parameter and needs no default handling.
    var mask1 = 0
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          chatLogs = nullableListOfChatLogDataAdapter.fromJson(reader)
          // Assigned outright rather than masked, which gives the same value because chatLogs is
          // the only bit tracked in mask0.
          mask0 = 0xfffffffe.toInt()
        }
        1 -> {
          RO = nullableRODataAdapter.fromJson(reader)
          mask1 = mask1 or (1 shl 0)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result: ResponseEcChatLogs = if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ResponseEcChatLogs(
        chatLogs = chatLogs
      )
    } else {
      val localConstructor: Constructor<ResponseEcChatLogs> =
          this.constructorRef ?:
          ResponseEcChatLogs::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // Reached only when chatLogs was absent; mask0 is then still -1, so the constructor applies
      // the chatLogs default.
      localConstructor.newInstance(
        chatLogs,
        mask0,
        null
      )
    }
    // Skips the assignment when RO was absent, so the property keeps its value from construction;
    // an explicit JSON null, by contrast, does set it to null.
    if ((mask1 and 1) != 0) {
      result.RO = RO
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: ResponseEcChatLogs?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("chatLogs")
    nullableListOfChatLogDataAdapter.toJson(writer, value_.chatLogs)
    writer.name("RO")
    nullableRODataAdapter.toJson(writer, value_.RO)
    writer.endObject()
  }
}
