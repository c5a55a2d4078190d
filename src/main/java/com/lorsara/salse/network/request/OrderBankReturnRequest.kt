package com.lorsara.salse.network.request

/**
 * A return refunded to a bank account (payment types "200" and "300").
 */
class OrderBankReturnRequest(
    orderId: String,
    itemIds: String,
    return_name: String,
    return_mobile: String,
    return_phone: String,
    return_zip_code: String,
    return_city: String,
    return_district: String,
    return_address: String,
    return_reason_code: String,
    return_reason_title: String,
    return_reason_other: String,
    payment_channel: String,
    bank_bank_code: String,
    bank_branch_code: String,
    account_no: String,
    recipient_name: String,
    bank_name: String,
    bank_branch_name: String
) : OrderReturnBaseRequest(
    orderId,
    itemIds,
    return_name,
    return_mobile,
    return_phone,
    return_zip_code,
    return_city,
    return_district,
    return_address,
    return_reason_code,
    return_reason_title,
    return_reason_other,
    payment_channel,
    bank_bank_code,
    bank_branch_code,
    account_no,
    recipient_name,
    bank_name,
    bank_branch_name
)
