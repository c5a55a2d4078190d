/*
 * Converts MartDetailData to and from a JSON object with 26 named properties, all read as nullable
 * values. fromJson fills one local per name and clears a bit in mask0 whenever one of the four
 * defaulted properties is read: staffFinalPrice, tags, hamiCash or hamiCashPrice. If all four were
 * present it calls the constructor directly. Otherwise it calls Kotlin's synthetic defaults
 * constructor by reflection, passing the mask so the missing ones take their declared defaults.
 * toJson writes every name back in the same order.
 */
package com.lorsara.salse.network.response

import com.lorsara.salse.model.mart.HamiCash
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MartDetailDataJsonAdapter(moshi: Moshi) : JsonAdapter<MartDetailData>() {

  /**
   * The index of each name here is both its when branch in fromJson and its argument position in
   * both constructors. For the four defaulted properties it is also the mask bit number:
   * staffFinalPrice 14, tags 21, hamiCash 24 and hamiCashPrice 25.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "promotionText",
      "categoryLevel1",
      "categoryLevel2",
      "categoryLevel3",
      "martSalesType",
      "isDiscountPrice",
      "discountPrice",
      "isShippingFee",
      "isCouponForEC",
      "finalPrice", "martName",
      "stockAvailable",
      "suggestedPrice",
      "empFinalPrice",
      "staffFinalPrice",
      "price",
      "martShortName",
      "imageUrl",
      "isGifts",
      "martId",
      "productNo",
      "tags",
      "ga4",
      "seo",
      "hamiCash",
      "hamiCashPrice"
  )

  /**
   * One adapter instance serves every String property, and the name given is only the first
   * property that uses it. The Int and Boolean adapters below are built from the boxed Java types,
   * so a JSON null yields null instead of failing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "promotionText")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "martSalesType")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isDiscountPrice")

  private val nullableListOfMartTagDataAdapter: JsonAdapter<List<MartDetailData.MartTagData>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      MartDetailData.MartTagData::class.java), emptySet(), "tags")

  private val nullableGa4DataAdapter: JsonAdapter<Ga4Data?> =
      moshi.adapter(Ga4Data::class.java, emptySet(), "ga4")

  private val nullableHamiCashAdapter: JsonAdapter<HamiCash?> =
      moshi.adapter(HamiCash::class.java, emptySet(), "hamiCash")

  @Volatile
  private var constructorRef: Constructor<MartDetailData>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("MartDetailData").append(')') }

  override fun fromJson(reader: JsonReader): MartDetailData {
    // Starts with all 32 bits set, and a set bit means that parameter was not found in the JSON.
    // Reading a defaulted name clears its bit even when the value is null, so an explicit null is
    // passed as null rather than replaced by the default.
    var mask0 = -1
    var promotionText: String? = null
    var categoryLevel1: String? = null
    var categoryLevel2: String? = null
    var categoryLevel3: String? = null
    var martSalesType: Int? = null
    var isDiscountPrice: Boolean? = null
    var discountPrice: Int? = null
    var isShippingFee: Boolean? = null
    var isCouponForEC: Boolean? = null
    var finalPrice: Int? = null
    var martName: String? = null
    var stockAvailable: Int? = null
    var suggestedPrice: Int? = null
    var empFinalPrice: Int? = null
    var staffFinalPrice: Int? = null
    var price: Int? = null
    var martShortName: String? = null
    var imageUrl: String? = null
    var isGifts: Boolean? = null
    var martId: Int? = null
    var productNo: String? = null
    var tags: List<MartDetailData.MartTagData>? = null
    var ga4: Ga4Data? = null
    var seo: String? = null
    var hamiCash: HamiCash? = null
    var hamiCashPrice: Int? = null
    reader.beginObject()
    // A name repeated in the object is read again, and the later value overwrites the earlier one.
    // Unmatched names are skipped together with their values.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> promotionText = nullableStringAdapter.fromJson(reader)
        1 -> categoryLevel1 = nullableStringAdapter.fromJson(reader)
        2 -> categoryLevel2 = nullableStringAdapter.fromJson(reader)
        3 -> categoryLevel3 = nullableStringAdapter.fromJson(reader)
        4 -> martSalesType = nullableIntAdapter.fromJson(reader)
        5 -> isDiscountPrice = nullableBooleanAdapter.fromJson(reader)
        6 -> discountPrice = nullableIntAdapter.fromJson(reader)
        7 -> isShippingFee = nullableBooleanAdapter.fromJson(reader)
        8 -> isCouponForEC = nullableBooleanAdapter.fromJson(reader)
        9 -> finalPrice = nullableIntAdapter.fromJson(reader)
        10 -> martName = nullableStringAdapter.fromJson(reader)
        11 -> stockAvailable = nullableIntAdapter.fromJson(reader)
        12 -> suggestedPrice = nullableIntAdapter.fromJson(reader)
        13 -> empFinalPrice = nullableIntAdapter.fromJson(reader)
        14 -> {
          staffFinalPrice = nullableIntAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 14).inv()
          mask0 = mask0 and 0x00004000.inv()
        }
        15 -> price = nullableIntAdapter.fromJson(reader)
        16 -> martShortName = nullableStringAdapter.fromJson(reader)
        17 -> imageUrl = nullableStringAdapter.fromJson(reader)
        18 -> isGifts = nullableBooleanAdapter.fromJson(reader)
        19 -> martId = nullableIntAdapter.fromJson(reader)
        20 -> productNo = nullableStringAdapter.fromJson(reader)
        21 -> {
          tags = nullableListOfMartTagDataAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 21).inv()
          mask0 = mask0 and 0x00200000.inv()
        }
        22 -> ga4 = nullableGa4DataAdapter.fromJson(reader)
        23 -> seo = nullableStringAdapter.fromJson(reader)
        24 -> {
          hamiCash = nullableHamiCashAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 24).inv()
          mask0 = mask0 and 0x01000000.inv()
        }
        25 -> {
          hamiCashPrice = nullableIntAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 25).inv()
          mask0 = mask0 and 0x02000000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFCDFBFFF is all ones except bits 14, 21, 24 and 25, so it matches only when all four
    // defaulted names were read. For example, JSON lacking only "tags" leaves bit 21 set, giving
    // 0xFCFFBFFF, and takes the reflective path.
    return if (mask0 == 0xFCDFBFFF.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      MartDetailData(
          promotionText,
          categoryLevel1,
          categoryLevel2,
          categoryLevel3,
          martSalesType,
          isDiscountPrice,
          discountPrice,
          isShippingFee,
          isCouponForEC,
          finalPrice, martName,
          stockAvailable,
          suggestedPrice,
          empFinalPrice,
          staffFinalPrice,
          price,
          martShortName,
          imageUrl,
          isGifts,
          martId,
          productNo,
          tags,
          ga4,
          seo,
          hamiCash,
          hamiCashPrice
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val constructor = this.constructorRef ?:
          MartDetailData::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaObjectType,
          Boolean::class.javaObjectType,
          Int::class.javaObjectType,
          Boolean::class.javaObjectType,
          Boolean::class.javaObjectType,
          Int::class.javaObjectType,
          String::class.java,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          String::class.java,
          String::class.java,
          Boolean::class.javaObjectType,
          Int::class.javaObjectType,
          String::class.java,
          List::class.java,
          Ga4Data::class.java,
          String::class.java,
          HamiCash::class.java,
          Int::class.javaObjectType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructorRef = it }
      // The parameter types looked up above must list the 26 property types in declaration order,
      // followed by the primitive int mask and the marker class, or getDeclaredConstructor throws
      // NoSuchMethodException. The synthetic constructor consults a mask bit only for parameters
      // declared with defaults, so bits left set at other positions are ignored. The trailing null
      // fills the marker slot.
      constructor.newInstance(
          promotionText,
          categoryLevel1,
          categoryLevel2,
          categoryLevel3,
          martSalesType,
          isDiscountPrice,
          discountPrice,
          isShippingFee,
          isCouponForEC,
          finalPrice, martName,
          stockAvailable,
          suggestedPrice,
          empFinalPrice,
          staffFinalPrice,
          price,
          martShortName,
          imageUrl,
          isGifts,
          martId,
          productNo,
          tags,
          ga4,
          seo,
          hamiCash,
          hamiCashPrice,
          mask0,
          null
      )
    }
  }

  /**
   * After the null check, every name is written in option order. Null values are handed to the
   * nullable adapters, so the writer's null setting decides whether a null property appears at
   * all.
   */
  override fun toJson(writer: JsonWriter, value_: MartDetailData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("promotionText")
    nullableStringAdapter.toJson(writer, value_.promotionText)
    writer.name("categoryLevel1")
    nullableStringAdapter.toJson(writer, value_.categoryLevel1)
    writer.name("categoryLevel2")
    nullableStringAdapter.toJson(writer, value_.categoryLevel2)
    writer.name("categoryLevel3")
    nullableStringAdapter.toJson(writer, value_.categoryLevel3)
    writer.name("martSalesType")
    nullableIntAdapter.toJson(writer, value_.martSalesType)
    writer.name("isDiscountPrice")
    nullableBooleanAdapter.toJson(writer, value_.isDiscountPrice)
    writer.name("discountPrice")
    nullableIntAdapter.toJson(writer, value_.discountPrice)
    writer.name("isShippingFee")
    nullableBooleanAdapter.toJson(writer, value_.isShippingFee)
    writer.name("isCouponForEC")
    nullableBooleanAdapter.toJson(writer, value_.isCouponForEC)
    writer.name("finalPrice")
    nullableIntAdapter.toJson(writer, value_.finalPrice)
    writer.name("martName")
    nullableStringAdapter.toJson(writer, value_.martName)
    writer.name("stockAvailable")
    nullableIntAdapter.toJson(writer, value_.stockAvailable)
    writer.name("suggestedPrice")
    nullableIntAdapter.toJson(writer, value_.suggestedPrice)
    writer.name("empFinalPrice")
    nullableIntAdapter.toJson(writer, value_.empFinalPrice)
    writer.name("staffFinalPrice")
    nullableIntAdapter.toJson(writer, value_.staffFinalPrice)
    writer.name("price")
    nullableIntAdapter.toJson(writer, value_.price)
    writer.name("martShortName")
    nullableStringAdapter.toJson(writer, value_.martShortName)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("isGifts")
    nullableBooleanAdapter.toJson(writer, value_.isGifts)
    writer.name("martId")
    nullableIntAdapter.toJson(writer, value_.martId)
    writer.name("productNo")
    nullableStringAdapter.toJson(writer, value_.productNo)
    writer.name("tags")
    nullableListOfMartTagDataAdapter.toJson(writer, value_.tags)
    writer.name("ga4")
    nullableGa4DataAdapter.toJson(writer, value_.ga4)
    writer.name("seo")
    nullableStringAdapter.toJson(writer, value_.seo)
    writer.name("hamiCash")
    nullableHamiCashAdapter.toJson(writer, value_.hamiCash)
    writer.name("hamiCashPrice")
    nullableIntAdapter.toJson(writer, value_.hamiCashPrice)
    writer.endObject()
  }
}
