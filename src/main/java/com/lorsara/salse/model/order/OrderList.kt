package com.lorsara.salse.model.order

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * One order of the order list (EC_OrderList). The keys follow those of the order header. The
 * whole order is handed to the delivery screens as the "header" extra, so it is Serializable.
 */
class OrderList(
    @SerializedName("order_id")
    var id: String?,
    @SerializedName("created_at_format")
    var createdAtFormat: String?,
    @SerializedName("order_payment_date")
    var paymentDate: String?,
    @SerializedName("order_real_pay")
    var realPay: String?,
    @SerializedName("show_hami_event_url")
    var showHamiEventUrl: String?,
    @SerializedName("order_sale_type")
    var saleType: String?,
    @SerializedName("order_expected_shipping_date")
    var expectedShippingDate: String?,
    @SerializedName("order_delivery_type")
    var deliveryType: String?,
    @SerializedName("order_invoice_type")
    var invoiceType: String?,
    @SerializedName("detail")
    var detail: ArrayList<OrderListDetail>?
) : Serializable {

    /**
     * Set on an order that replaced its row after a refresh; never sent by the server.
     */
    @Transient
    var debugRefreshStatus: Boolean = false
}
