package com.lorsara.salse.network.request.case_

import com.lorsara.salse.network.response.ElectronicTicketsStatusList

/**
 * The form fields of an e-ticket return (EC_EticketReturn), named like those of an order return
 * (OrderReturnBaseRequest). [eTicketList] holds the tickets chosen for return. The six bank
 * fields are sent as given, empty unless the payment type is "200" or "300", where the refund
 * goes to that bank account; for "300" the payment channel is then "atm".
 */
class ElectronicTicketsReturnLogic(
    private val paymentType: String,
    val orderId: String,
    eTicketList: List<ElectronicTicketsStatusList>,
    private val reasonDetailCode: String,
    private val question: String,
    private val description: String,
    private val bankCode: String,
    private val branchCode: String,
    private val account: String,
    private val accountName: String,
    private val bankName: String,
    private val branchName: String
) : IRequestLogic {

    val list: List<ElectronicTicketsStatusList> = eTicketList

    private val requestMap = LinkedHashMap<String, String>()

    override fun processLogic(): IRequestLogic {
        requestMap.clear()
        requestMap["orderId"] = orderId
        // Ticket ids comma-joined, e.g. "11,12"
        requestMap["itemIds"] = list.joinToString(",") { it.id.toString() }
        requestMap["return_reason_code"] = reasonDetailCode
        requestMap["return_reason_title"] = question
        requestMap["return_reason_other"] = description
        requestMap["payment_channel"] = if ("300" == paymentType) "atm" else ""
        requestMap["bank_bank_code"] = bankCode
        requestMap["bank_branch_code"] = branchCode
        requestMap["account_no"] = account
        requestMap["recipient_name"] = accountName
        requestMap["bank_name"] = bankName
        requestMap["bank_branch_name"] = branchName
        return this
    }

    override fun toStringMap(): Map<String, String> = requestMap

    override fun getMapValue(key: String): String = requestMap[key] ?: ""
}
