/*
 * Converts ElectronicTicketsStatusList to and from JSON with Moshi, mapping 29 JSON keys to
 * constructor parameters by position. fromJson reads each known key into a local and then builds
 * the object in one of two ways. When isReturn was present, it calls the primary constructor
 * directly. Otherwise it calls the Kotlin default-arguments constructor by reflection, passing
 * mask0 so that isReturn takes its declared default; that constructor is looked up once and cached
 * in constructorRef. toJson writes all 29 keys in the same order as options.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ElectronicTicketsStatusListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ElectronicTicketsStatusList>() {
  @Volatile
  private var constructorRef: Constructor<ElectronicTicketsStatusList>? = null

  /**
   * The index of each name is its branch number in fromJson's when, and for isReturn at 28 it is
   * also the bit cleared in mask0. Adding a key means updating the locals, the when branches, both
   * constructor calls, the reflected parameter list and toJson together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("eticket_id", "eticket_member_id",
      "eticket_order_id", "eticket_order_date", "eticket_orderdetail_id", "eticket_product_no",
      "eticket_product_name", "product_master_image", "eticket_product_promote_start_date",
      "eticket_product_promote_end_date", "eticket_platform", "show_voucher_url",
      "eticket_vendor", "eticket_serial_no", "eticket_serial_code", "eticket_serial_status",
      "eticket_serial_status_updated_at", "eticket_send_email_at", "orderdetail_totalprice",
      "orderdetail_enable_return", "total_rows", "snap_shot", "order_payment_type",
      "order_status", "order_get_eticket_cnt", "can_be_return", "show_return_desc",
      "orderdetail_mart_code","isReturn")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      kotlin.collections.emptySet(), "id")

  /**
   * Accepts JSON null for can_be_return, unlike booleanAdapter, whose null result for isReturn is
   * turned into a thrown error.
   */
  private val booleanAdapterNullable: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      kotlin.collections.emptySet(), "canBeReturn")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      kotlin.collections.emptySet(), "isReturn")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ElectronicTicketsStatusList").append(')') }

  override fun fromJson(reader: JsonReader): ElectronicTicketsStatusList {
    // The false start value is only a placeholder for the reflective constructor, which ignores it
    // while bit 28 of mask0 stays set.
    var isReturn: Boolean = false
    // Bit 28 is cleared once "isReturn" is read; a set bit makes the constructor use its default
    var mask0 = -1
    var id: String? = null
    var memberId: String? = null
    var orderId: String? = null
    var orderDate: String? = null
    var orderDetailId: String? = null
    var productNo: String? = null
    var productName: String? = null
    var productImage: String? = null
    var promoteStart: String? = null
    var promoteEnd: String? = null
    var platform: String? = null
    var showVoucherUrl: String? = null
    var vendor: String? = null
    var serialNo: String? = null
    var serialCode: String? = null
    var serialStatus: String? = null
    var serialStatusUpdatedAt: String? = null
    var sendEmailAt: String? = null
    var totalPrice: String? = null
    var enableReturn: String? = null
    var totalRows: String? = null
    var snapShot: String? = null
    var paymentType: String? = null
    var orderStatus: String? = null
    var eticketCnt: String? = null
    // canBeReturn is the only nullable Boolean; a missing or null can_be_return leaves it null.
    var canBeReturn: Boolean? = null
    var showReturnDesc: String? = null
    var martCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Names outside options are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = this.stringAdapter.fromJson(reader)
        1 -> memberId = this.stringAdapter.fromJson(reader)
        2 -> orderId = this.stringAdapter.fromJson(reader)
        3 -> orderDate = this.stringAdapter.fromJson(reader)
        4 -> orderDetailId = this.stringAdapter.fromJson(reader)
        5 -> productNo = this.stringAdapter.fromJson(reader)
        6 -> productName = this.stringAdapter.fromJson(reader)
        7 -> productImage = this.stringAdapter.fromJson(reader)
        8 -> promoteStart = this.stringAdapter.fromJson(reader)
        9 -> promoteEnd = this.stringAdapter.fromJson(reader)
        10 -> platform = this.stringAdapter.fromJson(reader)
        11 -> showVoucherUrl = this.stringAdapter.fromJson(reader)
        12 -> vendor = this.stringAdapter.fromJson(reader)
        13 -> serialNo = this.stringAdapter.fromJson(reader)
        14 -> serialCode = this.stringAdapter.fromJson(reader)
        15 -> serialStatus = this.stringAdapter.fromJson(reader)
        16 -> serialStatusUpdatedAt = this.stringAdapter.fromJson(reader)
        17 -> sendEmailAt = this.stringAdapter.fromJson(reader)
        18 -> totalPrice = this.stringAdapter.fromJson(reader)
        19 -> enableReturn = this.stringAdapter.fromJson(reader)
        20 -> totalRows = this.stringAdapter.fromJson(reader)
        21 -> snapShot = this.stringAdapter.fromJson(reader)
        22 -> paymentType = this.stringAdapter.fromJson(reader)
        23 -> orderStatus = this.stringAdapter.fromJson(reader)
        24 -> eticketCnt = this.stringAdapter.fromJson(reader)
        25 -> canBeReturn = this.booleanAdapterNullable.fromJson(reader)
        26 -> showReturnDesc = this.stringAdapter.fromJson(reader)
        27 -> martCode = this.stringAdapter.fromJson(reader)
        28 -> {
          // A JSON null for isReturn fails the whole parse with the exception from
          // Util.unexpectedNull, which names isReturn and carries the reader's position.
          isReturn = this.booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isReturn", "isReturn", reader)
          // -268435457 is -1 with bit 28 (268435456) cleared, which marks isReturn as supplied.
          mask0 = -268435457
        }
      }
    }
    reader.endObject()

    // Comparing against the exact cleared value works because bit 28 is the only bit ever changed.
    // For example, {"eticket_id":"A","isReturn":true} takes this branch, with every field except
    // id and isReturn null.
    if (mask0 == -268435457) {
      return ElectronicTicketsStatusList(id,memberId,orderId,orderDate,orderDetailId,
        productNo,productName,productImage,promoteStart,promoteEnd,platform,showVoucherUrl,
        vendor,serialNo,serialCode,serialStatus,serialStatusUpdatedAt,sendEmailAt,
        totalPrice,enableReturn,totalRows,snapShot,paymentType,orderStatus,eticketCnt,
        canBeReturn,showReturnDesc,martCode,isReturn)
    }

    // Reached only when isReturn was missing; for example, {"eticket_id":"A"} leaves mask0 at -1.
    // The parameter types are the 29 fields (25 Strings, a boxed Boolean for canBeReturn, two
    // Strings, a primitive boolean for isReturn), followed by the int mask and the marker type.
    // They must match the declared constructor exactly, or getDeclaredConstructor throws
    // NoSuchMethodException.
    val localConstructor: Constructor<ElectronicTicketsStatusList> = this.constructorRef
        ?: ElectronicTicketsStatusList::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Boolean::class.javaObjectType, String::class.java, String::class.java,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The arguments follow the same order as the parameter types; the trailing null fills the
    // marker parameter, which carries no data.
    return localConstructor.newInstance(id,memberId,orderId,orderDate,orderDetailId,
      productNo,productName,productImage,promoteStart,promoteEnd,platform,showVoucherUrl,
      vendor,serialNo,serialCode,serialStatus,serialStatusUpdatedAt,sendEmailAt,
      totalPrice,enableReturn,totalRows,snapShot,paymentType,orderStatus,eticketCnt,
      canBeReturn,showReturnDesc,martCode,isReturn,mask0,null)

  }

  override fun toJson(writer: JsonWriter, value: ElectronicTicketsStatusList?) {
    // Null is refused rather than written; wrap the adapter with nullSafe() to allow it.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("eticket_id")
    this.stringAdapter.toJson(writer, value.id)
    writer.name("eticket_member_id")
    this.stringAdapter.toJson(writer, value.memberId)
    writer.name("eticket_order_id")
    this.stringAdapter.toJson(writer, value.orderId)
    writer.name("eticket_order_date")
    this.stringAdapter.toJson(writer, value.orderDate)
    writer.name("eticket_orderdetail_id")
    this.stringAdapter.toJson(writer, value.orderDetailId)
    writer.name("eticket_product_no")
    this.stringAdapter.toJson(writer, value.productNo)
    writer.name("eticket_product_name")
    this.stringAdapter.toJson(writer, value.productName)
    writer.name("product_master_image")
    this.stringAdapter.toJson(writer, value.productImage)
    writer.name("eticket_product_promote_start_date")
    this.stringAdapter.toJson(writer, value.promoteStart)
    writer.name("eticket_product_promote_end_date")
    this.stringAdapter.toJson(writer, value.promoteEnd)
    writer.name("eticket_platform")
    this.stringAdapter.toJson(writer, value.platform)
    writer.name("show_voucher_url")
    this.stringAdapter.toJson(writer, value.showVoucherUrl)
    writer.name("eticket_vendor")
    this.stringAdapter.toJson(writer, value.vendor)
    writer.name("eticket_serial_no")
    this.stringAdapter.toJson(writer, value.serialNo)
    writer.name("eticket_serial_code")
    this.stringAdapter.toJson(writer, value.serialCode)
    writer.name("eticket_serial_status")
    this.stringAdapter.toJson(writer, value.serialStatus)
    writer.name("eticket_serial_status_updated_at")
    this.stringAdapter.toJson(writer, value.serialStatusUpdatedAt)
    writer.name("eticket_send_email_at")
    this.stringAdapter.toJson(writer, value.sendEmailAt)
    writer.name("orderdetail_totalprice")
    this.stringAdapter.toJson(writer, value.totalPrice)
    writer.name("orderdetail_enable_return")
    this.stringAdapter.toJson(writer, value.enableReturn)
    writer.name("total_rows")
    this.stringAdapter.toJson(writer, value.totalRows)
    writer.name("snap_shot")
    this.stringAdapter.toJson(writer, value.snapShot)
    writer.name("order_payment_type")
    this.stringAdapter.toJson(writer, value.paymentType)
    writer.name("order_status")
    this.stringAdapter.toJson(writer, value.orderStatus)
    writer.name("order_get_eticket_cnt")
    this.stringAdapter.toJson(writer, value.eticketCnt)
    writer.name("can_be_return")
    this.booleanAdapterNullable.toJson(writer, value.canBeReturn)
    writer.name("show_return_desc")
    this.stringAdapter.toJson(writer, value.showReturnDesc)
    writer.name("orderdetail_mart_code")
    this.stringAdapter.toJson(writer, value.martCode)
    // isReturn is always written as a non-null boolean, so reading this output back takes the
    // direct-constructor path.
    writer.name("isReturn")
    this.booleanAdapter.toJson(writer, value.isReturn)
    writer.endObject()
  }
}
