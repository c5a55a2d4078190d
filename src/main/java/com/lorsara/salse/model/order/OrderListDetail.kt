/*
 * Holds one order detail line as it arrives in JSON. Gson reads each property from the key named
 * in its @SerializedName annotation, and Serializable lets the whole object be written with Java
 * serialization. The constructor only copies its parameters into same-named, mutable, nullable
 * properties. There is no shared state and no required call order, and any property can be null
 * when its key is missing or null in the JSON.
 */
package com.lorsara.salse.model.order

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter is nullable and all but isHamiCash lack a default, so Kotlin callers must supply
 * every value, ideally by name, since many neighbouring parameters share the type String?.
 */
class OrderListDetail(
    lineNo: String?,
    packQuantity: Int?,
    type: String?,
    isDisplayEvaluate: Boolean?,
    isInArrivalPlusAvailableDate: Boolean?,
    spec: String?,
    masterImage: String?,
    productName: String?,
    screenShot: String?,
    logisticStatus: String?,
    invoiceNo: String?,
    invoiceStatus: String?,
    status: String?,
    shippingDate: String?,
    toStoreDate: String?,
    arrivalDate: String?,
    statusName: String?,
    logisticCompany: String?,
    productType: String?,
    invoiceDate: String?,
    productSupplierId: String?,
    expectedShippingDate: String?,
    enableReturn: String?,
    quantity: String?,
    amount: String?,
    id: String?,
    orderId: String?,
    logisticNumber: String?,
    productNo: String?,
    productIsGift: String?,
    productIsAdditional: String?,
    returnStatus: String?,
    repairable: Boolean?,
    snapShot: String?,
    isDisplayProve: Boolean?,
    martCode: String?,
    martName: String?,
    martCategoryId1: String?,
    martCategoryName1: String?,
    martCategoryId2: String?,
    martCategoryName2: String?,
    martCategoryId3: String?,
    martCategoryName3: String?,
    saleType: String?,
    activityType: String?,
    isHamiCash: Boolean? = false) : Serializable {

    /**
     * Most keys carry the orderdetail_ prefix, while a few, such as isDisplayEvaluate, repairable
     * and snap_shot, do not. Renaming a property leaves parsing unchanged, but editing an
     * annotation string changes which JSON key fills it.
     */
    @SerializedName("orderdetail_lineno")
    var lineNo: String? = lineNo

    /**
     * packQuantity is the only Int here. Values that look numeric, such as quantity and amount,
     * are kept as strings, so callers must parse them and handle text that is not a number.
     */
    @SerializedName("orderdetail_pack_quantity")
    var packQuantity: Int? = packQuantity

    @SerializedName("orderdetail_type")
    var type: String? = type

    @SerializedName("isDisplayEvaluate")
    var isDisplayEvaluate: Boolean? = isDisplayEvaluate

    @SerializedName("isInArrivalPlusAvailableDate")
    var isInArrivalPlusAvailableDate: Boolean? = isInArrivalPlusAvailableDate

    @SerializedName("orderdetail_spec")
    var spec: String? = spec

    @SerializedName("orderdetail_master_image")
    var masterImage: String? = masterImage

    @SerializedName("orderdetail_product_name")
    var productName: String? = productName

    @SerializedName("orderdetail_screen_shot")
    var screenShot: String? = screenShot

    @SerializedName("orderdetail_logistic_status")
    var logisticStatus: String? = logisticStatus

    @SerializedName("orderdetail_invoice_no")
    var invoiceNo: String? = invoiceNo

    @SerializedName("orderdetail_invoice_status")
    var invoiceStatus: String? = invoiceStatus

    @SerializedName("orderdetail_status")
    var status: String? = status

    @SerializedName("orderdetail_shipping_date")
    var shippingDate: String? = shippingDate

    @SerializedName("orderdetail_to_store_date")
    var toStoreDate :String? = toStoreDate

    @SerializedName("orderdetail_arrival_date")
    var arrivalDate: String? = arrivalDate

    /**
     * status_name has no orderdetail_ prefix and is a separate key from orderdetail_status, so
     * statusName and status are filled independently and either may be null while the other is
     * set.
     */
    @SerializedName("status_name")
    var statusName: String? = statusName

    @SerializedName("orderdetail_logistic_company")
    var logisticCompany: String? = logisticCompany

    @SerializedName("orderdetail_product_type")
    var productType: String? = productType

    @SerializedName("orderdetail_invoice_date")
    var invoiceDate: String? = invoiceDate

    @SerializedName("orderdetail_product_supplier_id")
    var productSupplierId: String? = productSupplierId

    @SerializedName("orderdetail_expected_shipping_date")
    var expectedShippingDate: String? = expectedShippingDate

    /**
     * enableReturn, like productIsGift and productIsAdditional, is a String rather than a Boolean,
     * so any check must compare against the exact text the response carries.
     */
    @SerializedName("orderdetail_enable_return")
    var enableReturn: String? = enableReturn

    @SerializedName("orderdetail_qty")
    var quantity: String? = quantity

    @SerializedName("orderdetail_amount")
    var amount: String? = amount

    @SerializedName("orderdetail_id")
    var id: String? = id

    @SerializedName("orderdetail_order_id")
    var orderId: String? = orderId

    @SerializedName("orderdetail_logistic_number")
    var logisticNumber: String? = logisticNumber

    @SerializedName("orderdetail_product_no")
    var productNo: String? = productNo

    @SerializedName("orderdetail_product_is_gift")
    var productIsGift: String? = productIsGift

    @SerializedName("orderdetail_product_is_additional")
    var productIsAdditional: String? = productIsAdditional

    @SerializedName("orderdetail_return_status")
    var returnStatus: String? = returnStatus

    /**
     * The Boolean flags are nullable, and null, meaning the key was absent or null, is distinct
     * from false, so test them with == true.
     */
    @SerializedName("repairable")
    var repairable: Boolean? = repairable

    @SerializedName("snap_shot")
    var snapShot: String? = snapShot

    @SerializedName("isDisplayProve")
    var isDisplayProve: Boolean? = isDisplayProve

    @SerializedName("orderdetail_mart_code")
    var martCode: String? = martCode

    @SerializedName("orderdetail_mart_name")
    var martName: String? = martName

    /**
     * Category levels 1 to 3 are stored as three id and name pairs, and each pair is read from
     * keys ending in the same digit.
     */
    @SerializedName("orderdetail_mart_category_id_1")
    var martCategoryId1: String? = martCategoryId1

    @SerializedName("orderdetail_mart_category_name_1")
    var martCategoryName1: String? = martCategoryName1

    @SerializedName("orderdetail_mart_category_id_2")
    var martCategoryId2: String? = martCategoryId2

    @SerializedName("orderdetail_mart_category_name_2")
    var martCategoryName2: String? = martCategoryName2

    @SerializedName("orderdetail_mart_category_id_3")
    var martCategoryId3: String? = martCategoryId3

    @SerializedName("orderdetail_mart_category_name_3")
    var martCategoryName3: String? = martCategoryName3

    @SerializedName("orderdetail_sale_type")
    var saleType: String? = saleType

    @SerializedName("orderdetail_activity_type")
    var activityType: String? = activityType

    /**
     * The default of false applies only when Kotlin code calls the constructor. Gson finds no
     * no-argument constructor, so it builds the object without running this one, and a response
     * lacking is_hami_cash leaves this property null.
     */
    @SerializedName("is_hami_cash")
    var isHamiCash: Boolean? = isHamiCash

}
