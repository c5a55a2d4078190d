/*
 * Builds an order return request from form values and exposes its properties as a String map.
 * processLogic must run before toStringMap or getMapValue, because the lazy map reads the lateinit
 * request; reading it earlier throws UninitializedPropertyAccessException. processLogic finds the
 * zip code in the district list of the chosen city, picks a payment channel, joins the item ids,
 * and uses the bank form for payment types "200" and "300". The map is built once, on first
 * access, so running processLogic again does not change it.
 */
package com.lorsara.salse.network.request.case_

import com.lorsara.salse.model.area.Districts
import com.lorsara.salse.model.order.OrderDetailHeader
import com.lorsara.salse.model.order.OrderDetails
import com.lorsara.salse.network.request.OrderBankReturnRequest
import com.lorsara.salse.network.request.OrderReturnBaseRequest
import com.lorsara.salse.network.request.OrderReturnRequest
import com.lorsara.salse.utilities.db.OutBank
import kotlin.reflect.full.memberProperties

class OrderReturnLogic(
    private val orderId: String,
    private val dataDetails: ArrayList<OrderDetails>,
    private val return_name: String,
    private val return_mobile: String,
    private val return_phone: String,
    private val cityDistrict: HashMap<String, ArrayList<Districts>>,
    private val tv_city_text: String,
    private val return_district: String,
    private val return_city: String,
    private val return_address: String,
    private val return_reason_code: String,
    private val return_reason_title: String,
    private val return_reason_other: String,
    private val dataHeader: OrderDetailHeader,
    private val selection: Int,
    private val outBank: OutBank,
    private val tv_bank_text: String,
    private val tv_branch_text: String,
    private val account_no: String,
    private val recipient_name: String
) : IRequestLogic {
    private lateinit var oderReturnBaseRequest: OrderReturnBaseRequest
    /**
     * The keys are the member properties of OrderReturnBaseRequest, not of the subclass that was
     * built. Values are converted with toString, so a null property becomes the text "null".
     */
    private val baseRequestMap: Map<String, String> by lazy {
        val propertyMap =
            OrderReturnBaseRequest::class.memberProperties.associateBy { it.name }

        propertyMap.keys.associateWith {
            if (propertyMap[it] == null) "" else propertyMap[it]?.get(oderReturnBaseRequest).toString()
        }
    }

    override fun processLogic(): IRequestLogic {

        var return_zip_code = ""
        // If the city has no entry, the zip code stays empty. If several districts share the name,
        // the last match wins.
        cityDistrict[tv_city_text]?.let {
            for (item in it) {
                if (return_district == item.name) {
                    return_zip_code = item.zip_code.toString()
                }
            }
        }
        var payment_channel = ""
        // Only type "300" gets a channel: selection 0 gives "atm" and any other value gives "ccr".
        // All other types send an empty channel.
        if ("300" == dataHeader.paymentType) {
            payment_channel = if (selection == 0) {
                "atm"
            } else {
                "ccr"
            }
        }
        var itemIds = ""
        // Detail ids 5 and 7 give "5,7", and an empty list gives "".
        for (details in dataDetails) {
            itemIds = if (itemIds.isNotEmpty()) {
                itemIds + "," + details.id
            } else {
                details.id.toString()
            }
        }
        oderReturnBaseRequest = if (("200" == dataHeader.paymentType) || ("300" == dataHeader.paymentType)) {
            // An unknown bank name gives an empty bank code. The branch is looked up only inside
            // that bank's branch map, so an unknown bank also leaves the branch code empty.
            val bank_bank_code = outBank.bankCodeMap[tv_bank_text] ?: ""
            var bank_branch_code = ""
            outBank.branchCodeMap[tv_bank_text]?.let {
                bank_branch_code = it[tv_branch_text] ?: ""
            }

            OrderBankReturnRequest(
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
                tv_bank_text,
                tv_branch_text,
            )
        } else {
            // Payment types other than "200" and "300" send no bank fields.
            OrderReturnRequest(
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
                payment_channel
            )
        }
        // Returning this lets a caller chain, for example processLogic().toStringMap().
        return this
    }

    override fun toStringMap(): Map<String, String> {
        return baseRequestMap
    }

    override fun getMapValue(key: String): String {
        // A key that is not in the map gives "" rather than null.
        return baseRequestMap[key] ?: ""
    }
}
