/*
 * Reads and writes one order line item as a flat JSON object of thirty-nine keys, each mapped to
 * an OrderDetails constructor argument through three shared adapters for String, nullable Int and
 * primitive Boolean. fromJson collects every value into a local and uses a bit mask to track which
 * of four defaulted parameters appeared. When all four appeared, it calls the primary constructor
 * directly. Otherwise it looks up the Kotlin defaults constructor by reflection, caches it in
 * constructorRef and lets it supply the missing defaults. toJson writes all thirty-nine keys in
 * the same order as the options list.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<OrderDetails>() {

    @Volatile
    private var constructorRef: Constructor<OrderDetails>? = null

    /**
     * A key's position here is the index that selectName returns, and every index must match its
     * branch in fromJson. Inserting or reordering a key means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("orderdetail_id",
        "orderdetail_pack_quantity",
        "orderdetail_lineno",
        "orderdetail_product_no",
        "orderdetail_parent_product_no",
        "orderdetail_product_name",
        "orderdetail_qty",
        "orderdetail_return_status",
        "orderdetail_item_coupon",
        "orderdetail_product_is_gift",
        "orderdetail_product_is_additional",
        "orderdetail_expected_shipping_date",
        "orderdetail_totalprice",
        "orderdetail_point_change_rate",
        "orderdetail_coupon",
        "orderdetail_product_type",
        "orderdetail_shipping_date",
        "orderdetail_arrival_date",
        "orderdetail_to_store_date",
        "orderdetail_logistic_number",
        "orderdetail_invoice_no",
        "orderdetail_status",
        "orderdetail_status_name",
        "orderdetail_enable_return",
        "orderdetail_mart_code",
        "orderdetail_mart_name",
        "orderdetail_spec",
        "orderdetail_master_image",
        "orderdetail_mart_category_id_1",
        "orderdetail_mart_category_name_1",
        "orderdetail_mart_category_id_2",
        "orderdetail_mart_category_name_2",
        "orderdetail_mart_category_id_3",
        "orderdetail_mart_category_name_3",
        "isReturn",
        "orderdetail_type",
        "orderdetail_activity_type",
        "hami_cash_point",
        "hami_cash_price"
    )

    /**
     * Each of these adapters serves every property of its type, and the name argument only labels
     * the first property that uses it. JSON numbers read through this String adapter arrive as
     * their string form.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")
    /**
     * javaObjectType gives a boxed Integer adapter, so a JSON null for packQuantity, totalPrice or
     * the hami_cash keys reads as null instead of failing.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "packQuantity")
    /**
     * isReturn uses the primitive boolean type, and fromJson turns a null result into an error
     * where it reads the value.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
        emptySet(), "isReturn")

    override fun toString(): String = "GeneratedJsonAdapter(OrderDetails)"

    override fun fromJson(reader: JsonReader): OrderDetails {
        // false is only a placeholder: if the key is missing, bit 0x4 of the mask stays set and
        // the defaults constructor replaces this value with the declared default.
        var isReturn = false
        // A cleared bit marks a defaulted constructor parameter that was present in the JSON
        var mask0 = -1

        // Every other local starts null, so a key missing from the JSON, or sent as JSON null,
        // reaches the constructor as null.
        var id: String? = null
        var packQuantity: Int? = null
        var lineNo: String? = null
        var productNo: String? = null
        var parentProductNo: String? = null
        var productName: String? = null
        var quantity: String? = null
        var returnStatus: String? = null
        var itemCoupon: String? = null
        var productIsGift: String? = null
        var productIsAdditional: String? = null
        var expectedShippingDate: String? = null
        var totalPrice: Int? = null
        var pointChangeRate: String? = null
        var coupon: String? = null
        var productType: String? = null
        var shippingDate: String? = null
        var arrivalDate: String? = null
        var toStoreDate: String? = null
        var logisticNumber: String? = null
        var invoiceNo: String? = null
        var status: String? = null
        var statusName: String? = null
        var enableReturn: String? = null
        var martCode: String? = null
        var martName: String? = null
        var spec: String? = null
        var masterImage: String? = null
        var martCategoryId1: String? = null
        var martCategoryName1: String? = null
        var martCategoryId2: String? = null
        var martCategoryName2: String? = null
        var martCategoryId3: String? = null
        var martCategoryName3: String? = null
        var type: String? = null
        var activityType: String? = null
        var hamiCashPoint: Int? = null
        var hamiCashPrice: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers are option indexes, and -1 means the key is not in the options list.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> packQuantity = intAdapter.fromJson(reader)
                2 -> lineNo = stringAdapter.fromJson(reader)
                3 -> productNo = stringAdapter.fromJson(reader)
                4 -> parentProductNo = stringAdapter.fromJson(reader)
                5 -> productName = stringAdapter.fromJson(reader)
                6 -> quantity = stringAdapter.fromJson(reader)
                7 -> returnStatus = stringAdapter.fromJson(reader)
                8 -> itemCoupon = stringAdapter.fromJson(reader)
                9 -> productIsGift = stringAdapter.fromJson(reader)
                10 -> productIsAdditional = stringAdapter.fromJson(reader)
                11 -> expectedShippingDate = stringAdapter.fromJson(reader)
                12 -> totalPrice = intAdapter.fromJson(reader)
                13 -> pointChangeRate = stringAdapter.fromJson(reader)
                14 -> coupon = stringAdapter.fromJson(reader)
                15 -> productType = stringAdapter.fromJson(reader)
                16 -> shippingDate = stringAdapter.fromJson(reader)
                17 -> arrivalDate = stringAdapter.fromJson(reader)
                18 -> toStoreDate = stringAdapter.fromJson(reader)
                19 -> logisticNumber = stringAdapter.fromJson(reader)
                20 -> invoiceNo = stringAdapter.fromJson(reader)
                21 -> status = stringAdapter.fromJson(reader)
                22 -> statusName = stringAdapter.fromJson(reader)
                23 -> enableReturn = stringAdapter.fromJson(reader)
                24 -> martCode = stringAdapter.fromJson(reader)
                25 -> martName = stringAdapter.fromJson(reader)
                26 -> spec = stringAdapter.fromJson(reader)
                27 -> masterImage = stringAdapter.fromJson(reader)
                28 -> martCategoryId1 = stringAdapter.fromJson(reader)
                29 -> martCategoryName1 = stringAdapter.fromJson(reader)
                30 -> martCategoryId2 = stringAdapter.fromJson(reader)
                31 -> martCategoryName2 = stringAdapter.fromJson(reader)
                32 -> martCategoryId3 = stringAdapter.fromJson(reader)
                33 -> martCategoryName3 = stringAdapter.fromJson(reader)
                34 -> {
                    // A JSON null here raises a JsonDataException that names isReturn and the
                    // reader's path, rather than becoming false.
                    isReturn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isReturn", "isReturn", reader)
                    // The defaults constructor's first mask covers parameters 0 to 31 and this
                    // mask covers parameters 32 onward, so parameter n maps to bit n - 32.
                    // isReturn is parameter 34, so 0x4.inv() clears bit 2.
                    mask0 = mask0 and 0x4.inv()
                }
                // type is parameter 35, but no bit is cleared for it, so its presence never
                // affects the mask check after the loop.
                35 -> type = stringAdapter.fromJson(reader)
                36 -> {
                    activityType = stringAdapter.fromJson(reader)
                    // activityType is parameter 36, which maps to bit 4, 0x10.
                    mask0 = mask0 and 0x10.inv()
                }
                37 -> {
                    hamiCashPoint = intAdapter.fromJson(reader)
                    // hamiCashPoint is parameter 37 (bit 5, 0x20) and hamiCashPrice below is
                    // parameter 38 (bit 6, 0x40). A JSON null still clears the bit, so an explicit
                    // null replaces the declared default.
                    mask0 = mask0 and 0x20.inv()
                }
                38 -> {
                    hamiCashPrice = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                -1 -> {
                    reader.skipName()
                    // Unknown keys are skipped with their values, and a repeated known key keeps
                    // the last value read.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0x74 is 0x4 | 0x10 | 0x20 | 0x40, so mask0 equals its inverse only when all four
        // defaulted keys were read. For example, sending only isReturn and activityType gives
        // ~0x14. That value misses this branch and takes the reflective path with bits 5 and 6
        // still set, so both hami cash values get their defaults.
        if (mask0 == 0x74.inv()) {
            // When every defaulted key is present, the primary constructor is called with no
            // reflection.
            return OrderDetails(id, packQuantity, lineNo, productNo, parentProductNo, productName, quantity, returnStatus, itemCoupon, productIsGift, productIsAdditional, expectedShippingDate, totalPrice, pointChangeRate, coupon, productType, shippingDate, arrivalDate, toStoreDate, logisticNumber, invoiceNo, status, statusName, enableReturn, martCode, martName, spec, masterImage, martCategoryId1, martCategoryName1, martCategoryId2, martCategoryName2, martCategoryId3, martCategoryName3, isReturn, type, activityType, hamiCashPoint, hamiCashPrice)
        }
        // Some defaulted properties were missing: let the synthetic defaults constructor fill them in
        val localConstructor: Constructor<OrderDetails> = this.constructorRef
            ?: OrderDetails::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The arguments are the thirty-nine properties, then -1 as the mask for parameters 0 to
        // 31, then mask0, then null for the DefaultConstructorMarker. Where a bit is set, the
        // defaults constructor ignores the passed local and uses the declared default. The
        // parameter types in the getDeclaredConstructor lookup must match the OrderDetails
        // constructor exactly, or the lookup throws NoSuchMethodException.
        return localConstructor.newInstance(id, packQuantity, lineNo, productNo, parentProductNo, productName, quantity, returnStatus, itemCoupon, productIsGift, productIsAdditional, expectedShippingDate, totalPrice, pointChangeRate, coupon, productType, shippingDate, arrivalDate, toStoreDate, logisticNumber, invoiceNo, status, statusName, enableReturn, martCode, martName, spec, masterImage, martCategoryId1, martCategoryName1, martCategoryId2, martCategoryName2, martCategoryId3, martCategoryName3, isReturn, type, activityType, hamiCashPoint, hamiCashPrice, -1, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: OrderDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in option order whatever order they were read in, so fromJson reads
        // back what this method writes. Null values are passed to the nested adapters, and whether
        // a null pair appears in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("orderdetail_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("orderdetail_pack_quantity")
        intAdapter.toJson(writer, value_.packQuantity)
        writer.name("orderdetail_lineno")
        stringAdapter.toJson(writer, value_.lineNo)
        writer.name("orderdetail_product_no")
        stringAdapter.toJson(writer, value_.productNo)
        writer.name("orderdetail_parent_product_no")
        stringAdapter.toJson(writer, value_.parentProductNo)
        writer.name("orderdetail_product_name")
        stringAdapter.toJson(writer, value_.productName)
        writer.name("orderdetail_qty")
        stringAdapter.toJson(writer, value_.quantity)
        writer.name("orderdetail_return_status")
        stringAdapter.toJson(writer, value_.returnStatus)
        writer.name("orderdetail_item_coupon")
        stringAdapter.toJson(writer, value_.itemCoupon)
        writer.name("orderdetail_product_is_gift")
        stringAdapter.toJson(writer, value_.productIsGift)
        writer.name("orderdetail_product_is_additional")
        stringAdapter.toJson(writer, value_.productIsAdditional)
        writer.name("orderdetail_expected_shipping_date")
        stringAdapter.toJson(writer, value_.expectedShippingDate)
        writer.name("orderdetail_totalprice")
        intAdapter.toJson(writer, value_.totalPrice)
        writer.name("orderdetail_point_change_rate")
        stringAdapter.toJson(writer, value_.pointChangeRate)
        writer.name("orderdetail_coupon")
        stringAdapter.toJson(writer, value_.coupon)
        writer.name("orderdetail_product_type")
        stringAdapter.toJson(writer, value_.productType)
        writer.name("orderdetail_shipping_date")
        stringAdapter.toJson(writer, value_.shippingDate)
        writer.name("orderdetail_arrival_date")
        stringAdapter.toJson(writer, value_.arrivalDate)
        writer.name("orderdetail_to_store_date")
        stringAdapter.toJson(writer, value_.toStoreDate)
        writer.name("orderdetail_logistic_number")
        stringAdapter.toJson(writer, value_.logisticNumber)
        writer.name("orderdetail_invoice_no")
        stringAdapter.toJson(writer, value_.invoiceNo)
        writer.name("orderdetail_status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("orderdetail_status_name")
        stringAdapter.toJson(writer, value_.statusName)
        writer.name("orderdetail_enable_return")
        stringAdapter.toJson(writer, value_.enableReturn)
        writer.name("orderdetail_mart_code")
        stringAdapter.toJson(writer, value_.martCode)
        writer.name("orderdetail_mart_name")
        stringAdapter.toJson(writer, value_.martName)
        writer.name("orderdetail_spec")
        stringAdapter.toJson(writer, value_.spec)
        writer.name("orderdetail_master_image")
        stringAdapter.toJson(writer, value_.masterImage)
        writer.name("orderdetail_mart_category_id_1")
        stringAdapter.toJson(writer, value_.martCategoryId1)
        writer.name("orderdetail_mart_category_name_1")
        stringAdapter.toJson(writer, value_.martCategoryName1)
        writer.name("orderdetail_mart_category_id_2")
        stringAdapter.toJson(writer, value_.martCategoryId2)
        writer.name("orderdetail_mart_category_name_2")
        stringAdapter.toJson(writer, value_.martCategoryName2)
        writer.name("orderdetail_mart_category_id_3")
        stringAdapter.toJson(writer, value_.martCategoryId3)
        writer.name("orderdetail_mart_category_name_3")
        stringAdapter.toJson(writer, value_.martCategoryName3)
        writer.name("isReturn")
        booleanAdapter.toJson(writer, value_.isReturn)
        writer.name("orderdetail_type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("orderdetail_activity_type")
        stringAdapter.toJson(writer, value_.activityType)
        writer.name("hami_cash_point")
        intAdapter.toJson(writer, value_.hamiCashPoint)
        writer.name("hami_cash_price")
        intAdapter.toJson(writer, value_.hamiCashPrice)
        writer.endObject()
    }
}
