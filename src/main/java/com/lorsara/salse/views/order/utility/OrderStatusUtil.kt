package com.lorsara.salse.views.order.utility

import com.lorsara.salse.model.order.OrderList
import com.lorsara.salse.model.order.OrderListDetail

/**
 * Works out how far an order item has come on its delivery timeline.
 */
object OrderStatusUtil {

    /** deliveryType of an order picked up at a store. */
    private const val DELIVERY_TYPE_STORE = "2"

    /**
     * The last step the item has reached, from the dates filled in so far: 1 order placed, 2 paid,
     * 3 shipped, then for a store pickup 4 arrived at the store and 5 picked up, and for any other
     * delivery 4 delivered. 0 when not even the order date is known. A later date counts even if
     * an earlier one is missing, so an e-ticket (never shipped) goes from 2 straight to 4.
     */
    fun statusStep(orderList: OrderList, orderDetail: OrderListDetail): Int {
        var step = 0
        if (!orderList.createdAtFormat.isNullOrEmpty()) step = 1
        if (!orderList.paymentDate.isNullOrEmpty()) step = 2
        if (!orderDetail.shippingDate.isNullOrEmpty()) step = 3
        if (orderList.deliveryType == DELIVERY_TYPE_STORE) {
            if (!orderDetail.toStoreDate.isNullOrEmpty()) step = 4
            if (!orderDetail.arrivalDate.isNullOrEmpty()) step = 5
        } else {
            if (!orderDetail.arrivalDate.isNullOrEmpty()) step = 4
        }
        return step
    }
}
