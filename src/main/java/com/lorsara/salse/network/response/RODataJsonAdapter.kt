/*
 * Converts ROData to and from a JSON object with capitalised keys. Six properties are required,
 * and tokenRefresh is optional with a default of false. fromJson records in a bit mask whether
 * tokenRefresh was seen, then either calls the constructor directly or calls Kotlin's defaults
 * constructor through reflection. That reflective constructor is looked up once and cached in
 * constructorRef. toJson writes every key in the same order as the options table.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```
 * class ROData : Parcelable
 * ```
 */
public class RODataJsonAdapter(moshi: Moshi) : JsonAdapter<ROData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Desc", "Message", "Time", "Code",
      "Timestamp", "Result", "TokenRefresh")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "desc")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "timeStamp")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "tokenRefresh")

  @Volatile
  private var constructorRef: Constructor<ROData>? = null

  public override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("ROData").append(')') }

  public override fun fromJson(reader: JsonReader): ROData {
    var desc: String? = null
    var message: String? = null
    var time: String? = null
    var code: String? = null
    var timeStamp: Long? = null
    var result: String? = null
    // mask0 starts with every bit set, which means "use the default"; bit 6 belongs to
    // tokenRefresh, the seventh constructor parameter.
    var tokenRefresh: Boolean? = false
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A key present with a JSON null throws at once through unexpectedNull, while a key
          // never seen is only reported after the object ends, through missingProperty.
          desc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc", "Desc", reader)
        }
        1 -> {
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "Message",
              reader)
        }
        2 -> {
          time = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "Time", reader)
        }
        3 -> {
          code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "Code", reader)
        }
        4 -> {
          timeStamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeStamp",
              "Timestamp", reader)
        }
        5 -> {
          result = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "Result",
              reader)
        }
        6 -> {
          tokenRefresh = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tokenRefresh",
              "TokenRefresh", reader)
          // Clearing bit 6 (value 64) marks tokenRefresh as supplied: -1 becomes 0xffffffbf, which
          // is -65.
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only tokenRefresh has a default, so the mask equals -65 exactly when that key appeared; when
    // it is missing the mask stays -1, and the reflective path lets the constructor apply false.
    if (mask0 == 0xffffffbf.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ROData(
          desc = desc ?: throw Util.missingProperty("desc", "Desc", reader),
          message = message ?: throw Util.missingProperty("message", "Message", reader),
          time = time ?: throw Util.missingProperty("time", "Time", reader),
          code = code ?: throw Util.missingProperty("code", "Code", reader),
          timeStamp = timeStamp ?: throw Util.missingProperty("timeStamp", "Timestamp", reader),
          result = result ?: throw Util.missingProperty("result", "Result", reader),
          tokenRefresh = tokenRefresh!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      var localConstructor: Constructor<ROData>? = this.constructorRef
      if (localConstructor == null) {
          // The parameter list is the seven properties plus the Int mask and the marker type,
          // matching the extra arguments passed to newInstance below.
          localConstructor = ROData::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, String::class.java,
            Long::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // The final null fills the marker parameter; tokenRefresh is passed as its placeholder
      // false, but the set bit makes the constructor use its own default.
      return localConstructor.newInstance(
          desc ?: throw Util.missingProperty("desc", "Desc", reader),
          message ?: throw Util.missingProperty("message", "Message", reader),
          time ?: throw Util.missingProperty("time", "Time", reader),
          code ?: throw Util.missingProperty("code", "Code", reader),
          timeStamp ?: throw Util.missingProperty("timeStamp", "Timestamp", reader),
          result ?: throw Util.missingProperty("result", "Result", reader),
          tokenRefresh,
          mask0,
          null
      )
    }
  }

  /**
   * Throws for a null value instead of writing JSON null; callers that need null output wrap the
   * adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: ROData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Desc")
    stringAdapter.toJson(writer, value_.desc)
    writer.name("Message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("Time")
    stringAdapter.toJson(writer, value_.time)
    writer.name("Code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("Timestamp")
    longAdapter.toJson(writer, value_.timeStamp)
    writer.name("Result")
    stringAdapter.toJson(writer, value_.result)
    writer.name("TokenRefresh")
    booleanAdapter.toJson(writer, value_.tokenRefresh)
    writer.endObject()
  }
}
