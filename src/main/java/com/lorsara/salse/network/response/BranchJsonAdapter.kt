/*
 * Parses and writes Branch as a flat JSON object with two string fields, using a single String
 * adapter for both. fromJson starts every field at null, fills the ones whose keys match options
 * by index and skips all others, so an empty object {} yields Branch(null, null).
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BranchJsonAdapter(moshi: Moshi) : JsonAdapter<Branch>() {
  private val options: JsonReader.Options = JsonReader.Options.of("BankBranchCode",
      "BankBranchName")
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
      emptySet(), "code")

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Branch").append(')') }

  override fun fromJson(reader: JsonReader): Branch? {
    reader.beginObject()
    var code: String? = null
    var name: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // Duplicate keys are not rejected, and a later value for BankBranchCode or BankBranchName
        // overwrites the earlier one.
        0 -> code = this.stringAdapter.fromJson(reader)
        1 -> name = this.stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Branch(
        code = code,
        name = name
    )
  }

  override fun toJson(writer: JsonWriter, value_: Branch?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("BankBranchCode")
    this.stringAdapter.toJson(writer, value_.code)
    writer.name("BankBranchName")
    this.stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
