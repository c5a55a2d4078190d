/*
 * Converts between JSON order-header objects and OrderDetailHeader, using a small set of value
 * adapters built once from the Moshi instance and shared by every call. Reading walks the object
 * one key at a time: selectName maps each key to its position in the options list, the matching
 * branch decodes the value into a nullable local, and once the object closes, all locals go to the
 * constructor by name. Writing goes the other way and emits the same hundred keys in a fixed order
 * from the model's properties. The options list, the index branches in fromJson and the name calls
 * in toJson must stay aligned key by key, because nothing in the code checks that they agree.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * ## 此類
 * 此為 [OrderDetailHeader] 的 JsonAdapter.
 */
class OrderDetailHeaderJsonAdapter(moshi: Moshi) : JsonAdapter<OrderDetailHeader>() {

  /**
   * Key table for selectName. A key's position here is the number its branch in fromJson matches,
   * so the order matters: "order_id" is at position 0 and "order_totalprice" at position 10, which
   * send their values to id and totalPrice. Inserting a key anywhere but the end shifts every
   * later index and sends values to the wrong locals unless the when branches are renumbered too.
   * Matching is exact and case-sensitive, so keys such as "order_storeTEL" and
   * "order_ATM_pay_bank" must keep their exact spelling and capitals.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("order_id", "order_vcash",
        "order_status_name", "order_status", "order_payment_type",
        "order_invoice_donate_name", "order_investigation_date",
        "order_mustpay", "created_at", "order_payment_date", "order_totalprice",
        "order_coupon", "order_usedpoint", "order_discount", "order_shipfare",
        "order_item_coupon", "order_receipt_name", "order_receipt_mobile",
        "order_receipt_phone", "order_payer_email", "order_receipt_city",
        "order_receipt_district", "order_receipt_address", "order_receipt_zipcode",
        "order_payer_city", "order_payer_district", "order_payer_address",
        "order_payer_zipcode", "order_delivery_type", "order_business_time",
        "order_storeTEL", "order_receipt_store_id", "order_receipt_storename",
        "order_payment_id", "order_payment_staus", "order_sale_type",
        "order_invoice_type", "order_invoice_name", "order_invoice_zipcode",
        "order_invoice_city", "order_invoice_district", "order_invoice_address",
        "order_invoice_tax_id", "order_invoice_title", "order_invoice_device_id",
        "order_invoice_donate_id", "order_invoice_status",
        "order_is_ready_get_eticket", "order_get_eticket_cnt",
        "order_apply_type_cancel", "order_apply_status_cancel", "order_bank_fee",
        "order_bank_rate", "order_bank_name", "order_payer_name",
        "order_payment_bank_list_id", "order_payment_bank_list_name",
        "order_payment_credit_real_pay_amt", "order_payment_each_amount",
        "order_payment_first_amount", "order_payment_installments",
        "order_payment_redeem_remain_point", "order_payment_redeem_used_money",
        "order_payment_redeem_used_point", "order_apply_type_return",
        "order_apply_status_return", "order_apply_status_return_ots",
        "created_at_format", "order_payment_date_format", "order_point_change_rate",
        "is_vtp", "product_enable_return", "order_expected_shipping_date",
        "order_usedpoint_money", "order_delivery_type_name",
        "order_payment_type_name", "order_credit_bank", "order_total_pay",
        "order_real_pay", "order_payment_notice", "order_payment_atm_end_date",
        "order_payment_ccr_end_date", "order_invoice_type_name",
        "order_invoice_status_name", "order_cancel_or_return_show_title",
        "show_cancel_or_return_html", "order_show_cancel_or_return_type",
        "order_ATM_pay_bank", "order_payment_store_no", "order_payment_staus_name",
        "order_channel", "order_insurances",
        "order_hamipoint", "order_hamipoint_exchange_rate",
        "order_edenred", "order_edenred_serial_list",
        "order_payment_review_due_date", "show_receipt_mobile",
        "show_receipt_phone", "show_receipt_address")

  /**
   * Shared by 94 of the 100 keys; only six keys use the Int, Boolean, bank and list adapters
   * below. Moshi's nextString returns the text of a JSON number, so a numeric value sent for one
   * of these keys arrives as a string instead of failing. The trailing "id" argument is only a
   * label Moshi can use in error messages and does not choose which JSON key is read.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
  /**
   * Boxed Int, so that a JSON null becomes null instead of failing on a primitive; used only for
   * "order_totalprice" and "order_usedpoint_money". Moshi's int reading accepts a quoted whole
   * number such as "120". It throws JsonDataException for "12.5" or "abc", and that aborts the
   * whole fromJson call.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "totalPrice")
  /**
   * Boxed Boolean, used for "is_vtp" alone. The value must be JSON true, false or null; a quoted
   * "true" or a 0/1 number raises JsonDataException.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isVtp")
  /**
   * Nested-object adapter for "order_ATM_pay_bank". moshi.adapter throws if this Moshi instance
   * cannot supply an adapter for OrderAtmBank, so that setup problem shows up when this adapter is
   * built rather than on the first parse.
   */
  private val nullableOrderAtmBankAdapter: JsonAdapter<OrderAtmBank?> = moshi.adapter(OrderAtmBank::class.java,
        emptySet(), "AtmPayBank")
  /**
   * Types.newParameterizedType builds the runtime type List<MartInsurance>, because a Kotlin class
   * literal cannot carry generic arguments; used only for "order_insurances". An empty JSON array
   * gives an empty list, while a missing key or a JSON null leaves the property null.
   */
  private val nullableListOfMartInsuranceAdapter: JsonAdapter<List<MartInsurance>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, MartInsurance::class.java),
        emptySet(), "orderInsurances")
  /**
   * Built the same way for "order_edenred_serial_list". The Kotlin type marks the elements as
   * nullable, so callers must handle null entries as well as a null list.
   */
  private val nullableListOfNullableStringAdapter: JsonAdapter<List<String?>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "orderEdenredSerialList")

  /**
   * Fixed label for logs and debugging. The capacity 39 is the exact length of the result (21
   * characters for "GeneratedJsonAdapter(", 17 for the class name and 1 for the closing
   * parenthesis), so the builder never has to grow.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("OrderDetailHeader").append(')')
  }

  /**
   * Never returns null. If the next token is JSON null or anything other than an object,
   * beginObject throws, so callers reading an optional header need nullSafe(). An exception from
   * any value adapter propagates, and no partial OrderDetailHeader is produced.
   */
  override fun fromJson(reader: JsonReader): OrderDetailHeader {
    // run makes the reader the receiver so its methods can be called without a prefix, and its
    // last expression, the constructor call, becomes the method's return value.
    return reader.run {
      beginObject()
      // Every local starts as null, so any key absent from the JSON reaches the constructor as
      // null, and every constructor parameter therefore takes a nullable value.
      var id: String? = null
      var vCash: String? = null
      var statusName: String? = null
      var status: String? = null
      var paymentType: String? = null
      var invoiceDonateName: String? = null
      var investigationDate: String? = null
      var mustPay: String? = null
      var createdAt: String? = null
      var paymentDate: String? = null
      // One of only two Int locals, the other being usedPointMoney. Changing its type means
      // changing both the adapter used in branch 10 and the toJson call for "order_totalprice".
      var totalPrice: Int? = null
      var coupon: String? = null
      var usedPoint: String? = null
      var discount: String? = null
      var shipFare: String? = null
      var itemCoupon: String? = null
      var receiptName: String? = null
      var receiptMobile: String? = null
      var receiptPhone: String? = null
      var payerEmail: String? = null
      var receiptCity: String? = null
      var receiptDistrict: String? = null
      var receiptAddress: String? = null
      var receiptZipCode: String? = null
      var payerCity: String? = null
      var payerDistrict: String? = null
      var payerAddress: String? = null
      var payerZipCode: String? = null
      var deliveryType: String? = null
      var businessTime: String? = null
      var storeTEL: String? = null
      var receiptStoreId: String? = null
      var receiptStoreName: String? = null
      var paymentId: String? = null
      var paymentStatus: String? = null
      var saleType: String? = null
      var invoiceType: String? = null
      var invoiceName: String? = null
      var invoiceZipCode: String? = null
      var invoiceCity: String? = null
      var invoiceDistrict: String? = null
      var invoiceAddress: String? = null
      var invoiceTaxId: String? = null
      var invoiceTitle: String? = null
      var invoiceDeviceId: String? = null
      var invoiceDonateId: String? = null
      var invoiceStatus: String? = null
      var isReadyGetETicket: String? = null
      var getETicketCount: String? = null
      var applyTypeCancel: String? = null
      var applyStatusCancel: String? = null
      var bankFee: String? = null
      var bankRate: String? = null
      var bankName: String? = null
      var payerName: String? = null
      var paymentBankListId: String? = null
      var paymentBankListName: String? = null
      var paymentCreditRealPayAmount: String? = null
      var paymentEachAmount: String? = null
      var paymentFirstAmount: String? = null
      var paymentInstallments: String? = null
      var paymentRedeemRemainPoint: String? = null
      var paymentRedeemUsedMoney: String? = null
      var paymentRedeemUsedPoint: String? = null
      var applyTypeReturn: String? = null
      var applyStatusReturn: String? = null
      var applyStatusReturnOts: String? = null
      var createdAtFormat: String? = null
      var paymentDateFormat: String? = null
      var pointChangeRate: String? = null
      var isVtp: Boolean? = null
      var productEnableReturn: String? = null
      var expectedShippingDate: String? = null
      var usedPointMoney: Int? = null
      var deliveryTypeName: String? = null
      var paymentTypeName: String? = null
      var creditBank: String? = null
      var totalPay: String? = null
      var realPay: String? = null
      var paymentNotice: String? = null
      var paymentAtmEndDate: String? = null
      var paymentCcrEndDate: String? = null
      var invoiceTypeName: String? = null
      var invoiceStatusName: String? = null
      var cancelOrReturnShowTitle: String? = null
      var showCancelOrReturnHtml: String? = null
      var showCancelOrReturnType: String? = null
      // Object-typed locals like this one hold whatever the nested adapter built, or null if the
      // key was absent or its value was null.
      var atmPayBank: OrderAtmBank? = null
      var paymentStoreNo: String? = null
      var paymentStatusName: String? = null
      var orderChannel: String? = null
      var orderInsurances: List<MartInsurance>? = null
      var hamipoint: String? = null
      var hamipointExchangeRate: String? = null
      var edenred: String? = null
      var edenredSerialList: List<String?>? = null
      var paymentReviewDueDate: String? = null
      var showReceiptMobile: String? = null
      var showReceiptPhone: String? = null
      var showReceiptAddress: String? = null
      // Loops until the reader reaches the end of the object, handling keys in whatever order the
      // JSON gives them. An empty object {} skips the loop entirely and produces a header with
      // every property null.
      while (hasNext()) {
        // If the key is in options, selectName consumes it and returns its index; otherwise it
        // returns -1 and leaves the key in place. If the same key appears twice, its branch runs
        // twice and the later value overwrites the earlier one.
        when (selectName(options)) {
          // Each branch must read exactly one value, because the next pass of the loop expects the
          // reader to be positioned at a key again.
          0 -> id = nullableStringAdapter.fromJson(reader)
          1 -> vCash = nullableStringAdapter.fromJson(reader)
          2 -> statusName = nullableStringAdapter.fromJson(reader)
          3 -> status = nullableStringAdapter.fromJson(reader)
          4 -> paymentType = nullableStringAdapter.fromJson(reader)
          5 -> invoiceDonateName = nullableStringAdapter.fromJson(reader)
          6 -> investigationDate = nullableStringAdapter.fromJson(reader)
          7 -> mustPay = nullableStringAdapter.fromJson(reader)
          8 -> createdAt = nullableStringAdapter.fromJson(reader)
          9 -> paymentDate = nullableStringAdapter.fromJson(reader)
          // Index 10 is "order_totalprice", the first key read as a number rather than a string.
          // For example, {"order_totalprice": 350} sets totalPrice to 350, and the quoted "350"
          // gives the same result.
          10 -> totalPrice = nullableIntAdapter.fromJson(reader)
          11 -> coupon = nullableStringAdapter.fromJson(reader)
          12 -> usedPoint = nullableStringAdapter.fromJson(reader)
          13 -> discount = nullableStringAdapter.fromJson(reader)
          14 -> shipFare = nullableStringAdapter.fromJson(reader)
          15 -> itemCoupon = nullableStringAdapter.fromJson(reader)
          16 -> receiptName = nullableStringAdapter.fromJson(reader)
          17 -> receiptMobile = nullableStringAdapter.fromJson(reader)
          18 -> receiptPhone = nullableStringAdapter.fromJson(reader)
          19 -> payerEmail = nullableStringAdapter.fromJson(reader)
          20 -> receiptCity = nullableStringAdapter.fromJson(reader)
          21 -> receiptDistrict = nullableStringAdapter.fromJson(reader)
          22 -> receiptAddress = nullableStringAdapter.fromJson(reader)
          23 -> receiptZipCode = nullableStringAdapter.fromJson(reader)
          24 -> payerCity = nullableStringAdapter.fromJson(reader)
          25 -> payerDistrict = nullableStringAdapter.fromJson(reader)
          26 -> payerAddress = nullableStringAdapter.fromJson(reader)
          27 -> payerZipCode = nullableStringAdapter.fromJson(reader)
          28 -> deliveryType = nullableStringAdapter.fromJson(reader)
          29 -> businessTime = nullableStringAdapter.fromJson(reader)
          30 -> storeTEL = nullableStringAdapter.fromJson(reader)
          31 -> receiptStoreId = nullableStringAdapter.fromJson(reader)
          32 -> receiptStoreName = nullableStringAdapter.fromJson(reader)
          33 -> paymentId = nullableStringAdapter.fromJson(reader)
          34 -> paymentStatus = nullableStringAdapter.fromJson(reader)
          35 -> saleType = nullableStringAdapter.fromJson(reader)
          36 -> invoiceType = nullableStringAdapter.fromJson(reader)
          37 -> invoiceName = nullableStringAdapter.fromJson(reader)
          38 -> invoiceZipCode = nullableStringAdapter.fromJson(reader)
          39 -> invoiceCity = nullableStringAdapter.fromJson(reader)
          40 -> invoiceDistrict = nullableStringAdapter.fromJson(reader)
          41 -> invoiceAddress = nullableStringAdapter.fromJson(reader)
          42 -> invoiceTaxId = nullableStringAdapter.fromJson(reader)
          43 -> invoiceTitle = nullableStringAdapter.fromJson(reader)
          44 -> invoiceDeviceId = nullableStringAdapter.fromJson(reader)
          45 -> invoiceDonateId = nullableStringAdapter.fromJson(reader)
          46 -> invoiceStatus = nullableStringAdapter.fromJson(reader)
          47 -> isReadyGetETicket = nullableStringAdapter.fromJson(reader)
          48 -> getETicketCount = nullableStringAdapter.fromJson(reader)
          49 -> applyTypeCancel = nullableStringAdapter.fromJson(reader)
          50 -> applyStatusCancel = nullableStringAdapter.fromJson(reader)
          51 -> bankFee = nullableStringAdapter.fromJson(reader)
          52 -> bankRate = nullableStringAdapter.fromJson(reader)
          53 -> bankName = nullableStringAdapter.fromJson(reader)
          54 -> payerName = nullableStringAdapter.fromJson(reader)
          55 -> paymentBankListId = nullableStringAdapter.fromJson(reader)
          56 -> paymentBankListName = nullableStringAdapter.fromJson(reader)
          57 -> paymentCreditRealPayAmount = nullableStringAdapter.fromJson(reader)
          58 -> paymentEachAmount = nullableStringAdapter.fromJson(reader)
          59 -> paymentFirstAmount = nullableStringAdapter.fromJson(reader)
          60 -> paymentInstallments = nullableStringAdapter.fromJson(reader)
          61 -> paymentRedeemRemainPoint = nullableStringAdapter.fromJson(reader)
          62 -> paymentRedeemUsedMoney = nullableStringAdapter.fromJson(reader)
          63 -> paymentRedeemUsedPoint = nullableStringAdapter.fromJson(reader)
          64 -> applyTypeReturn = nullableStringAdapter.fromJson(reader)
          65 -> applyStatusReturn = nullableStringAdapter.fromJson(reader)
          66 -> applyStatusReturnOts = nullableStringAdapter.fromJson(reader)
          67 -> createdAtFormat = nullableStringAdapter.fromJson(reader)
          68 -> paymentDateFormat = nullableStringAdapter.fromJson(reader)
          69 -> pointChangeRate = nullableStringAdapter.fromJson(reader)
          // Index 70, "is_vtp", goes through the Boolean adapter, which makes it the only key
          // where a string value fails.
          70 -> isVtp = nullableBooleanAdapter.fromJson(reader)
          71 -> productEnableReturn = nullableStringAdapter.fromJson(reader)
          72 -> expectedShippingDate = nullableStringAdapter.fromJson(reader)
          // Index 73, "order_usedpoint_money", is the second Int key. "order_usedpoint" at index
          // 12 is a separate key read as a string, and because selectName matches whole keys,
          // neither is mistaken for a prefix of the other.
          73 -> usedPointMoney = nullableIntAdapter.fromJson(reader)
          74 -> deliveryTypeName = nullableStringAdapter.fromJson(reader)
          75 -> paymentTypeName = nullableStringAdapter.fromJson(reader)
          76 -> creditBank = nullableStringAdapter.fromJson(reader)
          77 -> totalPay = nullableStringAdapter.fromJson(reader)
          78 -> realPay = nullableStringAdapter.fromJson(reader)
          79 -> paymentNotice = nullableStringAdapter.fromJson(reader)
          80 -> paymentAtmEndDate = nullableStringAdapter.fromJson(reader)
          81 -> paymentCcrEndDate = nullableStringAdapter.fromJson(reader)
          82 -> invoiceTypeName = nullableStringAdapter.fromJson(reader)
          83 -> invoiceStatusName = nullableStringAdapter.fromJson(reader)
          84 -> cancelOrReturnShowTitle = nullableStringAdapter.fromJson(reader)
          85 -> showCancelOrReturnHtml = nullableStringAdapter.fromJson(reader)
          86 -> showCancelOrReturnType = nullableStringAdapter.fromJson(reader)
          // Index 87 hands the whole nested object, or null, to the OrderAtmBank adapter, which
          // consumes all of it before control returns to this loop.
          87 -> atmPayBank = nullableOrderAtmBankAdapter.fromJson(reader)
          88 -> paymentStoreNo = nullableStringAdapter.fromJson(reader)
          89 -> paymentStatusName = nullableStringAdapter.fromJson(reader)
          90 -> orderChannel = nullableStringAdapter.fromJson(reader)
          // Index 91 reads a JSON array into a list of MartInsurance. If a single object arrives
          // instead of an array, the list adapter throws.
          91 -> orderInsurances = nullableListOfMartInsuranceAdapter.fromJson(reader)
          92 -> hamipoint = nullableStringAdapter.fromJson(reader)
          93 -> hamipointExchangeRate = nullableStringAdapter.fromJson(reader)
          94 -> edenred = nullableStringAdapter.fromJson(reader)
          // Index 95 reads the serial list; individual entries may be null.
          95 -> edenredSerialList = nullableListOfNullableStringAdapter.fromJson(reader)
          96 -> paymentReviewDueDate = nullableStringAdapter.fromJson(reader)
          97 -> showReceiptMobile = nullableStringAdapter.fromJson(reader)
          98 -> showReceiptPhone = nullableStringAdapter.fromJson(reader)
          // Index 99 is the last entry in options, so a key appended there needs branch 100 here.
          99 -> showReceiptAddress = nullableStringAdapter.fromJson(reader)
          -1 -> {
            // Unknown name, skip it.
            skipName()
            // After skipName has consumed the unknown key that selectName left in place, skipValue
            // discards that key's entire value, nested objects and arrays included. Together they
            // let unrecognised keys pass without breaking the parse.
            skipValue()
          }
        }
      }
      // Consumes the closing brace before the model is built. This leaves the reader just past
      // this object, so an enclosing array or object can keep being read; endObject throws if
      // unread tokens remain.
      endObject()
      // Named arguments tie each local to its parameter, so the argument order here does not
      // matter. A local passed under the wrong name would still compile whenever the types match.
      // Watch the pairs whose names differ: hamipoint to orderHamipoint, edenred to orderEdenred,
      // paymentReviewDueDate to orderPaymentReviewDueDate, and atmPayBank to AtmPayBank.
      OrderDetailHeader(id = id, vCash = vCash, statusName = statusName,
            status = status, paymentType = paymentType,
            invoiceDonateName = invoiceDonateName, investigationDate = investigationDate,
            mustPay = mustPay, createdAt = createdAt, paymentDate = paymentDate,
            totalPrice = totalPrice, coupon = coupon, usedPoint = usedPoint, discount = discount,
            shipFare = shipFare, itemCoupon = itemCoupon, receiptName = receiptName,
            receiptMobile = receiptMobile, receiptPhone = receiptPhone,
            payerEmail = payerEmail, receiptCity = receiptCity,
            receiptDistrict = receiptDistrict, receiptAddress = receiptAddress,
            receiptZipCode = receiptZipCode, payerCity = payerCity,
            payerDistrict = payerDistrict, payerAddress = payerAddress,
            payerZipCode = payerZipCode, deliveryType = deliveryType,
            businessTime = businessTime, storeTEL = storeTEL,
            receiptStoreId = receiptStoreId, receiptStoreName = receiptStoreName,
            paymentId = paymentId, paymentStatus = paymentStatus, saleType = saleType,
            invoiceType = invoiceType, invoiceName = invoiceName,
            invoiceZipCode = invoiceZipCode, invoiceCity = invoiceCity,
            invoiceDistrict = invoiceDistrict, invoiceAddress = invoiceAddress,
            invoiceTaxId = invoiceTaxId, invoiceTitle = invoiceTitle,
            invoiceDeviceId = invoiceDeviceId, invoiceDonateId = invoiceDonateId,
            invoiceStatus = invoiceStatus, isReadyGetETicket = isReadyGetETicket,
            getETicketCount = getETicketCount, applyTypeCancel = applyTypeCancel,
            applyStatusCancel = applyStatusCancel, bankFee = bankFee, bankRate = bankRate,
            bankName = bankName, payerName = payerName, paymentBankListId = paymentBankListId,
            paymentBankListName = paymentBankListName,
            paymentCreditRealPayAmount = paymentCreditRealPayAmount,
            paymentEachAmount = paymentEachAmount,
            paymentFirstAmount = paymentFirstAmount, paymentInstallments = paymentInstallments,
            paymentRedeemRemainPoint = paymentRedeemRemainPoint,
            paymentRedeemUsedMoney = paymentRedeemUsedMoney,
            paymentRedeemUsedPoint = paymentRedeemUsedPoint,
            applyTypeReturn = applyTypeReturn, applyStatusReturn = applyStatusReturn,
            applyStatusReturnOts = applyStatusReturnOts,
            createdAtFormat = createdAtFormat,
            paymentDateFormat = paymentDateFormat,
            pointChangeRate = pointChangeRate, isVtp = isVtp,
            productEnableReturn = productEnableReturn,
            expectedShippingDate = expectedShippingDate,
            usedPointMoney = usedPointMoney,
            deliveryTypeName = deliveryTypeName, paymentTypeName = paymentTypeName,
            creditBank = creditBank, totalPay = totalPay,
            realPay = realPay, paymentNotice = paymentNotice,
            paymentAtmEndDate = paymentAtmEndDate, paymentCcrEndDate = paymentCcrEndDate,
            invoiceTypeName = invoiceTypeName, invoiceStatusName = invoiceStatusName,
            cancelOrReturnShowTitle = cancelOrReturnShowTitle,
            showCancelOrReturnHtml = showCancelOrReturnHtml,
            showCancelOrReturnType = showCancelOrReturnType,
            AtmPayBank = atmPayBank, paymentStoreNo = paymentStoreNo,
            paymentStatusName = paymentStatusName, orderChannel = orderChannel,
            orderInsurances = orderInsurances, orderHamipoint = hamipoint,
            orderHamipointExchangeRate = hamipointExchangeRate, orderEdenred = edenred,
            orderEdenredSerialList = edenredSerialList,
            orderPaymentReviewDueDate = paymentReviewDueDate, showReceiptMobile =
      showReceiptMobile,
            showReceiptPhone = showReceiptPhone,
            showReceiptAddress = showReceiptAddress)
    }
  }

  /**
   * Writes one JSON object with all hundred keys in the same order as options. fromJson reads back
   * every key written here, but keys whose values are null may be left out, as described below.
   */
  override fun toJson(writer: JsonWriter, value: OrderDetailHeader?) {
    // A null header is rejected outright. Callers that need to write JSON null wrap this adapter
    // with nullSafe(), which handles the null before this method is reached.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each name call is followed by exactly one value write for that key. Moshi's writer holds the
    // name until the value arrives; if the value is null and the writer's serializeNulls is off,
    // it drops both, so null properties disappear from the output.
    writer.run {
      beginObject()
      // These key strings repeat the ones in options and must match them character for character,
      // or the written JSON will not read back into the same property.
      name("order_id")
      nullableStringAdapter.toJson(writer, value.id)
      name("order_vcash")
      nullableStringAdapter.toJson(writer, value.vCash)
      name("order_status_name")
      nullableStringAdapter.toJson(writer, value.statusName)
      name("order_status")
      nullableStringAdapter.toJson(writer, value.status)
      name("order_payment_type")
      nullableStringAdapter.toJson(writer, value.paymentType)
      name("order_invoice_donate_name")
      nullableStringAdapter.toJson(writer, value.invoiceDonateName)
      name("order_investigation_date")
      nullableStringAdapter.toJson(writer, value.investigationDate)
      name("order_mustpay")
      nullableStringAdapter.toJson(writer, value.mustPay)
      name("created_at")
      nullableStringAdapter.toJson(writer, value.createdAt)
      name("order_payment_date")
      nullableStringAdapter.toJson(writer, value.paymentDate)
      name("order_totalprice")
      // Written as a JSON number rather than a string, because totalPrice goes through the Int
      // adapter.
      nullableIntAdapter.toJson(writer, value.totalPrice)
      name("order_coupon")
      nullableStringAdapter.toJson(writer, value.coupon)
      name("order_usedpoint")
      nullableStringAdapter.toJson(writer, value.usedPoint)
      name("order_discount")
      nullableStringAdapter.toJson(writer, value.discount)
      name("order_shipfare")
      nullableStringAdapter.toJson(writer, value.shipFare)
      name("order_item_coupon")
      nullableStringAdapter.toJson(writer, value.itemCoupon)
      name("order_receipt_name")
      nullableStringAdapter.toJson(writer, value.receiptName)
      name("order_receipt_mobile")
      nullableStringAdapter.toJson(writer, value.receiptMobile)
      name("order_receipt_phone")
      nullableStringAdapter.toJson(writer, value.receiptPhone)
      name("order_payer_email")
      nullableStringAdapter.toJson(writer, value.payerEmail)
      name("order_receipt_city")
      nullableStringAdapter.toJson(writer, value.receiptCity)
      name("order_receipt_district")
      nullableStringAdapter.toJson(writer, value.receiptDistrict)
      name("order_receipt_address")
      nullableStringAdapter.toJson(writer, value.receiptAddress)
      name("order_receipt_zipcode")
      nullableStringAdapter.toJson(writer, value.receiptZipCode)
      name("order_payer_city")
      nullableStringAdapter.toJson(writer, value.payerCity)
      name("order_payer_district")
      nullableStringAdapter.toJson(writer, value.payerDistrict)
      name("order_payer_address")
      nullableStringAdapter.toJson(writer, value.payerAddress)
      name("order_payer_zipcode")
      nullableStringAdapter.toJson(writer, value.payerZipCode)
      name("order_delivery_type")
      nullableStringAdapter.toJson(writer, value.deliveryType)
      name("order_business_time")
      nullableStringAdapter.toJson(writer, value.businessTime)
      name("order_storeTEL")
      nullableStringAdapter.toJson(writer, value.storeTEL)
      name("order_receipt_store_id")
      nullableStringAdapter.toJson(writer, value.receiptStoreId)
      name("order_receipt_storename")
      nullableStringAdapter.toJson(writer, value.receiptStoreName)
      name("order_payment_id")
      nullableStringAdapter.toJson(writer, value.paymentId)
      // The key "order_payment_staus" is paired with paymentStatus here, and
      // "order_payment_staus_name" further down with paymentStatusName; both must match their
      // options entries exactly.
      name("order_payment_staus")
      nullableStringAdapter.toJson(writer, value.paymentStatus)
      name("order_sale_type")
      nullableStringAdapter.toJson(writer, value.saleType)
      name("order_invoice_type")
      nullableStringAdapter.toJson(writer, value.invoiceType)
      name("order_invoice_name")
      nullableStringAdapter.toJson(writer, value.invoiceName)
      name("order_invoice_zipcode")
      nullableStringAdapter.toJson(writer, value.invoiceZipCode)
      name("order_invoice_city")
      nullableStringAdapter.toJson(writer, value.invoiceCity)
      name("order_invoice_district")
      nullableStringAdapter.toJson(writer, value.invoiceDistrict)
      name("order_invoice_address")
      nullableStringAdapter.toJson(writer, value.invoiceAddress)
      name("order_invoice_tax_id")
      nullableStringAdapter.toJson(writer, value.invoiceTaxId)
      name("order_invoice_title")
      nullableStringAdapter.toJson(writer, value.invoiceTitle)
      name("order_invoice_device_id")
      nullableStringAdapter.toJson(writer, value.invoiceDeviceId)
      name("order_invoice_donate_id")
      nullableStringAdapter.toJson(writer, value.invoiceDonateId)
      name("order_invoice_status")
      nullableStringAdapter.toJson(writer, value.invoiceStatus)
      name("order_is_ready_get_eticket")
      nullableStringAdapter.toJson(writer, value.isReadyGetETicket)
      name("order_get_eticket_cnt")
      nullableStringAdapter.toJson(writer, value.getETicketCount)
      name("order_apply_type_cancel")
      nullableStringAdapter.toJson(writer, value.applyTypeCancel)
      name("order_apply_status_cancel")
      nullableStringAdapter.toJson(writer, value.applyStatusCancel)
      name("order_bank_fee")
      nullableStringAdapter.toJson(writer, value.bankFee)
      name("order_bank_rate")
      nullableStringAdapter.toJson(writer, value.bankRate)
      name("order_bank_name")
      nullableStringAdapter.toJson(writer, value.bankName)
      name("order_payer_name")
      nullableStringAdapter.toJson(writer, value.payerName)
      name("order_payment_bank_list_id")
      nullableStringAdapter.toJson(writer, value.paymentBankListId)
      name("order_payment_bank_list_name")
      nullableStringAdapter.toJson(writer, value.paymentBankListName)
      name("order_payment_credit_real_pay_amt")
      nullableStringAdapter.toJson(writer, value.paymentCreditRealPayAmount)
      name("order_payment_each_amount")
      nullableStringAdapter.toJson(writer, value.paymentEachAmount)
      name("order_payment_first_amount")
      nullableStringAdapter.toJson(writer, value.paymentFirstAmount)
      name("order_payment_installments")
      nullableStringAdapter.toJson(writer, value.paymentInstallments)
      name("order_payment_redeem_remain_point")
      nullableStringAdapter.toJson(writer, value.paymentRedeemRemainPoint)
      name("order_payment_redeem_used_money")
      nullableStringAdapter.toJson(writer, value.paymentRedeemUsedMoney)
      name("order_payment_redeem_used_point")
      nullableStringAdapter.toJson(writer, value.paymentRedeemUsedPoint)
      name("order_apply_type_return")
      nullableStringAdapter.toJson(writer, value.applyTypeReturn)
      name("order_apply_status_return")
      nullableStringAdapter.toJson(writer, value.applyStatusReturn)
      name("order_apply_status_return_ots")
      nullableStringAdapter.toJson(writer, value.applyStatusReturnOts)
      name("created_at_format")
      nullableStringAdapter.toJson(writer, value.createdAtFormat)
      name("order_payment_date_format")
      nullableStringAdapter.toJson(writer, value.paymentDateFormat)
      name("order_point_change_rate")
      nullableStringAdapter.toJson(writer, value.pointChangeRate)
      name("is_vtp")
      // Written as a JSON boolean, the only one in the output.
      nullableBooleanAdapter.toJson(writer, value.isVtp)
      name("product_enable_return")
      nullableStringAdapter.toJson(writer, value.productEnableReturn)
      name("order_expected_shipping_date")
      nullableStringAdapter.toJson(writer, value.expectedShippingDate)
      name("order_usedpoint_money")
      nullableIntAdapter.toJson(writer, value.usedPointMoney)
      name("order_delivery_type_name")
      nullableStringAdapter.toJson(writer, value.deliveryTypeName)
      name("order_payment_type_name")
      nullableStringAdapter.toJson(writer, value.paymentTypeName)
      name("order_credit_bank")
      nullableStringAdapter.toJson(writer, value.creditBank)
      name("order_total_pay")
      nullableStringAdapter.toJson(writer, value.totalPay)
      name("order_real_pay")
      nullableStringAdapter.toJson(writer, value.realPay)
      name("order_payment_notice")
      nullableStringAdapter.toJson(writer, value.paymentNotice)
      name("order_payment_atm_end_date")
      nullableStringAdapter.toJson(writer, value.paymentAtmEndDate)
      name("order_payment_ccr_end_date")
      nullableStringAdapter.toJson(writer, value.paymentCcrEndDate)
      name("order_invoice_type_name")
      nullableStringAdapter.toJson(writer, value.invoiceTypeName)
      name("order_invoice_status_name")
      nullableStringAdapter.toJson(writer, value.invoiceStatusName)
      name("order_cancel_or_return_show_title")
      nullableStringAdapter.toJson(writer, value.cancelOrReturnShowTitle)
      name("show_cancel_or_return_html")
      nullableStringAdapter.toJson(writer, value.showCancelOrReturnHtml)
      name("order_show_cancel_or_return_type")
      nullableStringAdapter.toJson(writer, value.showCancelOrReturnType)
      name("order_ATM_pay_bank")
      // Hands the nested object to the OrderAtmBank adapter, which writes its own braces and
      // fields. It reads the property AtmPayBank, the same name fromJson passes to the
      // constructor.
      nullableOrderAtmBankAdapter.toJson(writer, value.AtmPayBank)
      name("order_payment_store_no")
      nullableStringAdapter.toJson(writer, value.paymentStoreNo)
      name("order_payment_staus_name")
      nullableStringAdapter.toJson(writer, value.paymentStatusName)
      name("order_channel")
      nullableStringAdapter.toJson(writer, value.orderChannel)
      name("order_insurances")
      // An empty list is written as []. A null list follows the same null handling as the
      // single-value properties.
      nullableListOfMartInsuranceAdapter.toJson(writer, value.orderInsurances)
      name("order_hamipoint")
      nullableStringAdapter.toJson(writer, value.orderHamipoint)
      name("order_hamipoint_exchange_rate")
      nullableStringAdapter.toJson(writer, value.orderHamipointExchangeRate)
      name("order_edenred")
      nullableStringAdapter.toJson(writer, value.orderEdenred)
      name("order_edenred_serial_list")
      // Null entries inside the serial list are still written as JSON null elements in the array,
      // because only a null that directly follows a name is dropped.
      nullableListOfNullableStringAdapter.toJson(writer, value.orderEdenredSerialList)
      name("order_payment_review_due_date")
      nullableStringAdapter.toJson(writer, value.orderPaymentReviewDueDate)
      name("show_receipt_mobile")
      nullableStringAdapter.toJson(writer, value.showReceiptMobile)
      name("show_receipt_phone")
      nullableStringAdapter.toJson(writer, value.showReceiptPhone)
      name("show_receipt_address")
      // The last key, matching index 99 in options. New keys go after it so the write order stays
      // the same as the options order.
      nullableStringAdapter.toJson(writer, value.showReceiptAddress)
      // Closes the object. The writer throws if a name was written without its value, which is why
      // every name call above has a matching value call.
      endObject()
    }
  }
}
