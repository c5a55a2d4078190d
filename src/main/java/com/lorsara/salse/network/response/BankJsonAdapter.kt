/*
 * Reads and writes Bank as a JSON object with the keys BankCode, BankName and BankBranchData. One
 * String adapter serves both text fields, and a parameterized List<Branch> adapter handles the
 * branches. Missing keys leave their fields null, and unknown keys are skipped.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BankJsonAdapter(moshi: Moshi) : JsonAdapter<Bank>() {
  private val options: JsonReader.Options = JsonReader.Options.of("BankCode", "BankName",
      "BankBranchData")
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
      emptySet(), "code")
  private val listOfBranchAdapter: JsonAdapter<List<Branch>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Branch::class.java), emptySet(),
      "branch")

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Bank").append(')') }

  override fun fromJson(reader: JsonReader): Bank? {
    reader.beginObject()
    var code: String? = null
    var name: String? = null
    var branch: List<Branch>? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // For the input {"BankCode":"X","Foo":1}, code becomes X, Foo is skipped through the -1
        // branch, and name and branch stay null.
        0 -> code = this.stringAdapter.fromJson(reader)
        1 -> name = this.stringAdapter.fromJson(reader)
        2 -> branch = this.listOfBranchAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Bank(
        code = code,
        name = name,
        branch = branch
    )
  }

  override fun toJson(writer: JsonWriter, value_: Bank?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in a fixed order. Whether a null field comes out as a JSON null or is
    // dropped depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("BankCode")
    this.stringAdapter.toJson(writer, value_.code)
    writer.name("BankName")
    this.stringAdapter.toJson(writer, value_.name)
    writer.name("BankBranchData")
    this.listOfBranchAdapter.toJson(writer, value_.branch)
    writer.endObject()
  }
}
