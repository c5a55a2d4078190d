package com.lorsara.salse.extension

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import com.lorsara.salse.R
import com.lorsara.salse.network.response.OrderDetails
import com.lorsara.salse.views.order.activity.OrderInformationActivity
import com.lorsara.salse.views.order.activity.OrderMainActivity
import com.lorsara.salse.views.store.activity.StoreActivity

/**
 * orderdetail_type of an item that is part of a combination (set) product.
 */
private const val ORDER_DETAIL_TYPE_COMBINATION = "C"

/**
 * Whether an order item of this orderdetail_type belongs to a combination product.
 */
fun String?.isCombinationsProduct(): Boolean = this == ORDER_DETAIL_TYPE_COMBINATION

@JvmName("isCombinationsProductOf")
fun isCombinationsProduct(type: String?): Boolean = type.isCombinationsProduct()

/**
 * The name an order item is listed under: its product name, else the name of its mart.
 */
fun OrderDetails.getOrderProductName(): String? = productName ?: martName

/**
 * An item bought on its own: not a gift, not an add-on purchase and not part of a combination.
 * Only such an item links to its product page.
 */
fun OrderDetails.isNormalProduct(): Boolean =
    !type.isCombinationsProduct() && !productIsGift.isY() && !productIsAdditional.isY()

/**
 * Shows how many pieces one unit of the product holds, when it holds more than one. Otherwise the
 * view gets [goneVisibility] (View.GONE unless the caller keeps its space with View.INVISIBLE).
 */
fun TextView.setMultiQuantity(context: Context, multiQuantity: Int?, goneVisibility: Int = View.GONE) {
    if (multiQuantity != null && multiQuantity > 1) {
        text = context.getString(R.string.multi_quantity, multiQuantity)
        visibility = View.VISIBLE
    } else {
        visibility = goneVisibility
    }
}

/**
 * Opens the detail of the order whose id is [detailId] (the id in /m/order/detail/<id>).
 */
fun Context.startOrderDetail(detailId: String?) {
    startActivity(Intent(this, OrderInformationActivity::class.java).putExtra("orderId", detailId))
}

@JvmName("startOrderDetailOf")
fun startOrderDetail(context: Context, orderId: String?) = context.startOrderDetail(orderId)

/**
 * Opens the order list.
 */
fun Context.startOrderList() {
    startActivity(Intent(this, OrderMainActivity::class.java))
}

/**
 * Opens the store map focused on the store [storeId].
 */
fun Context.startStoreMap(storeId: String?) {
    startActivity(Intent(this, StoreActivity::class.java).putExtra("storeId", storeId))
}

@JvmName("startStoreMapOf")
fun startStoreMap(context: Context, storeId: String?) = context.startStoreMap(storeId)

/**
 * Copies the order item into the model type that shares its simple name (the reverse of
 * model.order.OrderDetails.transform()). The arguments are positional, in that constructor's
 * parameter order.
 */
fun OrderDetails.transform(): com.lorsara.salse.model.order.OrderDetails =
    com.lorsara.salse.model.order.OrderDetails(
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
        coupon,
        productType,
        shippingDate,
        arrivalDate,
        toStoreDate,
        logisticNumber,
        invoiceNo,
        status,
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
