package com.lorsara.salse.network.request

/**
 * Form fields of an order return. OrderReturnLogic sends every property declared here as a field
 * of the same name. The bank fields stay null unless the refund goes to a bank account, and a null
 * is sent as the text "null".
 */
open class OrderReturnBaseRequest(
    val orderId: String,
    val itemIds: String,
    val return_name: String,
    val return_mobile: String,
    val return_phone: String,
    val return_zip_code: String,
    val return_city: String,
    val return_district: String,
    val return_address: String,
    val return_reason_code: String,
    val return_reason_title: String,
    val return_reason_other: String,
    val payment_channel: String,
    val bank_bank_code: String? = null,
    val bank_branch_code: String? = null,
    val account_no: String? = null,
    val recipient_name: String? = null,
    val bank_name: String? = null,
    val bank_branch_name: String? = null
)
