/*
 * Reads and writes ReviewData as a JSON object through Moshi. fromJson matches each name against
 * options and hands its value to one of four shared adapters chosen by property type. For each of
 * the first five properties it sees, it also clears a bit in mask0. If all five appeared, it calls
 * the ReviewData constructor directly. Otherwise it looks up the synthetic defaults constructor by
 * reflection, caches it in constructorRef, and passes mask0 so the missing ones take their
 * declared defaults.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReviewDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReviewData>() {
  /**
   * Positions here are the indices selectName returns, so the when branches in fromJson depend on
   * this order; inserting a name shifts every later branch and changes which mask bit the first
   * five clear.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("replyUpdatedAt",
      "isEditable", "replyContent", "editDeadline", "reviewId", "orderDetailId", "martId",
      "memberId", "feedback", "starRating", "memberName", "orderDetailSpec", "status", "images",
      "createdAt", "updatedAt")

  /**
   * One String adapter serves all twelve String properties, for both reading and writing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "replyUpdatedAt")

  /**
   * The boxed Boolean type lets isEditable hold null rather than a primitive value.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isEditable")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "starRating")

  /**
   * Built from the parameterized type List<ReviewImageData>, so each array element goes through
   * the adapter Moshi resolves for ReviewImageData.
   */
  private val nullableMutableListOfReviewImageDataAdapter: JsonAdapter<List<ReviewImageData>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ReviewImageData::class.java),
      emptySet(), "images")

  @Volatile
  private var constructorRef: Constructor<ReviewData>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ReviewData").append(')') }

  override fun fromJson(reader: JsonReader): ReviewData {
    var replyUpdatedAt: String? = null
    var isEditable: Boolean? = null
    var replyContent: String? = null
    var editDeadline: String? = null
    var reviewId: String? = null
    var orderDetailId: String? = null
    var martId: String? = null
    var memberId: String? = null
    var feedback: String? = null
    var starRating: Int? = null
    var memberName: String? = null
    var orderDetailSpec: String? = null
    var status: Int? = null
    var images: List<ReviewImageData>? = null
    var createdAt: String? = null
    var updatedAt: String? = null
    // Starts with every bit set; bits 0 to 4 stand for replyUpdatedAt, isEditable, replyContent,
    // editDeadline and reviewId, and a cleared bit means that name was present.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The bit is cleared even when the value is JSON null, so an explicit null is kept instead
        // of the default.
        0 -> {
          replyUpdatedAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          isEditable = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          replyContent = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          editDeadline = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          reviewId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        // These names clear no bit: an absent key leaves the local null, and that null reaches the
        // constructor unchanged.
        5 -> orderDetailId = nullableStringAdapter.fromJson(reader)
        6 -> martId = nullableStringAdapter.fromJson(reader)
        7 -> memberId = nullableStringAdapter.fromJson(reader)
        8 -> feedback = nullableStringAdapter.fromJson(reader)
        9 -> starRating = nullableIntAdapter.fromJson(reader)
        10 -> memberName = nullableStringAdapter.fromJson(reader)
        11 -> orderDetailSpec = nullableStringAdapter.fromJson(reader)
        12 -> status = nullableIntAdapter.fromJson(reader)
        13 -> images = nullableMutableListOfReviewImageDataAdapter.fromJson(reader)
        14 -> createdAt = nullableStringAdapter.fromJson(reader)
        15 -> updatedAt = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is -1 with bits 0 to 4 cleared, meaning all five names were present. If only
    // editDeadline is missing, mask0 ends as 0xffffffe8, the test fails, and the set bit 3 makes
    // the defaults constructor use editDeadline's default.
    return if (mask0 == 0xffffffe0.toInt()) {
      ReviewData(
        replyUpdatedAt = replyUpdatedAt,
        isEditable = isEditable,
        replyContent = replyContent,
        editDeadline = editDeadline,
        reviewId = reviewId,
        orderDetailId = orderDetailId,
        martId = martId,
        memberId = memberId,
        feedback = feedback,
        starRating = starRating,
        memberName = memberName,
        orderDetailSpec = orderDetailSpec,
        status = status,
        images = images,
        createdAt = createdAt,
        updatedAt = updatedAt
      )
    } else {
      // Missing defaulted fields are filled in by the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ReviewData> = this.constructorRef
          ?: ReviewData::class.java.getDeclaredConstructor(String::class.java,
          Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaObjectType, String::class.java, String::class.java,
          Int::class.javaObjectType, List::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // After the sixteen values come mask0, which the defaults constructor reads bit by bit, and
      // null for the DEFAULT_CONSTRUCTOR_MARKER slot.
      localConstructor.newInstance(
        replyUpdatedAt,
        isEditable,
        replyContent,
        editDeadline,
        reviewId,
        orderDetailId,
        martId,
        memberId,
        feedback,
        starRating,
        memberName,
        orderDetailSpec,
        status,
        images,
        createdAt,
        updatedAt,
        mask0,
        null
      )
    }
  }

  /**
   * Writes the sixteen names in the same order as options, each through the adapter fromJson uses
   * for it, so fromJson can read the output back.
   */
  override fun toJson(writer: JsonWriter, value_: ReviewData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("replyUpdatedAt")
    nullableStringAdapter.toJson(writer, value_.replyUpdatedAt)
    writer.name("isEditable")
    nullableBooleanAdapter.toJson(writer, value_.isEditable)
    writer.name("replyContent")
    nullableStringAdapter.toJson(writer, value_.replyContent)
    writer.name("editDeadline")
    nullableStringAdapter.toJson(writer, value_.editDeadline)
    writer.name("reviewId")
    nullableStringAdapter.toJson(writer, value_.reviewId)
    writer.name("orderDetailId")
    nullableStringAdapter.toJson(writer, value_.orderDetailId)
    writer.name("martId")
    nullableStringAdapter.toJson(writer, value_.martId)
    writer.name("memberId")
    nullableStringAdapter.toJson(writer, value_.memberId)
    writer.name("feedback")
    nullableStringAdapter.toJson(writer, value_.feedback)
    writer.name("starRating")
    nullableIntAdapter.toJson(writer, value_.starRating)
    writer.name("memberName")
    nullableStringAdapter.toJson(writer, value_.memberName)
    writer.name("orderDetailSpec")
    nullableStringAdapter.toJson(writer, value_.orderDetailSpec)
    writer.name("status")
    nullableIntAdapter.toJson(writer, value_.status)
    writer.name("images")
    nullableMutableListOfReviewImageDataAdapter.toJson(writer, value_.images)
    writer.name("createdAt")
    nullableStringAdapter.toJson(writer, value_.createdAt)
    writer.name("updatedAt")
    nullableStringAdapter.toJson(writer, value_.updatedAt)
    writer.endObject()
  }
}
