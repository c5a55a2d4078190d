/*
 * Models one order line as Gson reads it from snake_case JSON keys, and converts it into the
 * network-layer OrderDetails of the same name. Prices and pack quantity are Int?, while quantity,
 * dates and yes/no flags such as productIsGift or enableReturn stay as raw strings. Every field is
 * a mutable var, so the line can be changed before or after transform copies it. The transform
 * step gives a one-way handoff from this model to the response type. The two classes share only
 * their field list, not any state.
 */
package com.lorsara.salse.model.order

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Up to three levels of mart category are held as separate id/name pairs. isReturn has no JSON key
 * and defaults to false. hamiCashPoint and hamiCashPrice default to null. Every other constructor
 * parameter must be given, even though each one may be null.
 */
class OrderDetails (
        @SerializedName("orderdetail_id")
        var id:String?,
        @SerializedName("orderdetail_pack_quantity")
        var packQuantity:Int?,
        @SerializedName("orderdetail_lineno")
        var lineNo:String?,
        @SerializedName("orderdetail_product_no")
        var productNo:String?,
        @SerializedName("orderdetail_parent_product_no")
        var parentProductNo:String?,
        @SerializedName("orderdetail_product_name")
        var productName:String?,
        @SerializedName("orderdetail_qty")
        var quantity:String?,
        @SerializedName("orderdetail_return_status")
        var returnStatus:String?,
        @SerializedName("orderdetail_item_coupon")
        var itemCoupon:String?,
        @SerializedName("orderdetail_product_is_gift")
        var productIsGift:String?,
        @SerializedName("orderdetail_product_is_additional")
        var productIsAdditional:String?,
        @SerializedName("orderdetail_expected_shipping_date")
        var expectedShippingDate:String?,
        @SerializedName("orderdetail_totalprice")
        var totalPrice:Int?,
        @SerializedName("orderdetail_point_change_rate")
        var pointChangeRate:String?,
        @SerializedName("orderdetail_coupon")
        var Coupon:String?,
        @SerializedName("orderdetail_product_type")
        var productType:String?,
        @SerializedName("orderdetail_shipping_date")
        var shippingDate:String?,
        @SerializedName("orderdetail_arrival_date")
        var arrivalDate:String?,
        @SerializedName("orderdetail_to_store_date")
        var toStoreDate:String?,
        @SerializedName("orderdetail_logistic_number")
        var logisticNumber:String?,
        @SerializedName("orderdetail_invoice_no")
        var invoiceNo:String?,
        @SerializedName("orderdetail_status")
        var status: String?,
        @SerializedName("orderdetail_status_name")
        var statusName:String?,
        @SerializedName("orderdetail_enable_return")
        var enableReturn:String?,
        @SerializedName("orderdetail_mart_code")
        var martCode:String?,
        @SerializedName("orderdetail_mart_name")
        var martName:String?,
        @SerializedName("orderdetail_spec")
        var spec:String?,
        @SerializedName("orderdetail_master_image")
        var masterImage:String?,
        @SerializedName("orderdetail_mart_category_id_1")
        var martCategoryId1:String?,
        @SerializedName("orderdetail_mart_category_name_1")
        var martCategoryName1:String?,
        @SerializedName("orderdetail_mart_category_id_2")
        var martCategoryId2:String?,
        @SerializedName("orderdetail_mart_category_name_2")
        var martCategoryName2:String?,
        @SerializedName("orderdetail_mart_category_id_3")
        var martCategoryId3:String?,
        @SerializedName("orderdetail_mart_category_name_3")
        var martCategoryName3:String?,
        var isReturn:Boolean = false,
        @SerializedName("orderdetail_type")
        var type: String?,
        @SerializedName("orderdetail_activity_type")
        var activityType: String?,
        @SerializedName("hami_cash_point")
        var hamiCashPoint: Int? = null,
        @SerializedName("hami_cash_price")
        var hamiCashPrice: Int? = null
): Serializable {
        // Copies all 39 properties, unchanged and unconverted, into a new
        // network.response.OrderDetails. Null values stay null, and string flags and dates pass
        // through as they are.
        fun transform(): com.lorsara.salse.network.response.OrderDetails {
                // The arguments are positional and follow this class's declaration order, from id
                // through hamiCashPrice. The target's parameter order must match. Most values are
                // String?, so swapping two of them would still compile but would fill the wrong
                // fields. Add or reorder a field in both classes at the same position.
                return com.lorsara.salse.network.response.OrderDetails(
                        id,
                        packQuantity,
                        lineNo,
                        productNo,
                        parentProductNo,
                        productName,
                        quantity,
                        returnStatus,
                        itemCoupon,
                        productIsGift,
                        productIsAdditional,
                        expectedShippingDate,
                        totalPrice,
                        pointChangeRate,
                        Coupon,
                        productType,
                        shippingDate,
                        arrivalDate,
                        toStoreDate,
                        logisticNumber,
                        invoiceNo,
                        status ,
                        statusName,
                        enableReturn,
                        martCode,
                        martName,
                        spec,
                        masterImage,
                        martCategoryId1,
                        martCategoryName1,
                        martCategoryId2,
                        martCategoryName2,
                        martCategoryId3,
                        martCategoryName3,
                        isReturn,
                        type,
                        activityType,
                        hamiCashPoint,
                        hamiCashPrice
                )
        }
}
