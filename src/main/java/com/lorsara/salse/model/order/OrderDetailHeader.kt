/*
 * Holds the header of one order's detail as it arrives from the server: status, amounts,
 * recipient, pickup store, invoice, payment, cancel/return flags and insurance entries. Gson fills
 * the constructor properties through the @SerializedName keys, and the last three properties also
 * carry Moshi @Json names, so either library maps those keys to the same fields. Almost every
 * value is a nullable String, including most money amounts. Only totalPrice and usedPointMoney are
 * Int and isVtp is Boolean, so callers must parse the other amounts before doing arithmetic. The
 * class implements Serializable, and the private helper converts the insurance list into the
 * network-response insurance type.
 */
package com.lorsara.salse.model.order

import com.google.gson.annotations.SerializedName
import com.lorsara.salse.model.mart.MartInsurance
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Each constructor property is nullable, so a key missing from the payload leaves that property
 * null, and readers must handle null for every field. All properties except the final three show_*
 * values are var and can be reassigned after parsing. The JSON key strings must match the server's
 * keys exactly, character for character, or the field stays null without any error. Nested values
 * such as AtmPayBank, orderInsurances and orderEdenredSerialList are also part of this object's
 * Java serialization. orderEdenredSerialList may hold null elements.
 */
class OrderDetailHeader(
    @SerializedName("order_id") var id: String?,                                        //[訂單-首圖] 訂單編號
    @SerializedName("order_vcash") var vCash: String?,                                  //[訂單-首圖] 可使用VCASH
    @SerializedName("order_status_name") var statusName: String?,                       //[訂單-首圖] 訂單狀態名稱
    @SerializedName("order_status") var status: String?,                                //[訂單-首圖] 訂單狀態
    @SerializedName("order_payment_type") var paymentType: String?,                     //[訂單-首圖] 付款方式

    @SerializedName("order_invoice_donate_name") var invoiceDonateName: String?,        //[訂單-首圖] 發票捐贈單位
    @SerializedName("order_investigation_date") var investigationDate: String?,         //[訂單-首圖] 確認交易日期

    @SerializedName("order_mustpay") var mustPay: String?,                              //[訂單-首圖] 待付金額
    @SerializedName("created_at") var createdAt: String?,                               //[訂單-首圖] 成立日期
    @SerializedName("order_payment_date") var paymentDate: String?,                     //[訂單-首圖] 付款完成日期

    @SerializedName("order_totalprice") var totalPrice: Int?,                           //[訂單-明細] 總金額
    @SerializedName("order_coupon") var coupon: String?,                                //[訂單-明細] 折價券
    @SerializedName("order_usedpoint") var usedPoint: String?,                          //[訂單-明細] 已扣除 VCASH
    @SerializedName("order_discount") var discount: String?,                            //[訂單-明細] 已折抵點數
    @SerializedName("order_shipfare") var shipFare: String?,                            //[訂單-明細] 運費
    @SerializedName("order_item_coupon") var itemCoupon: String?,                       //[訂單-明細] 商品券抵扣

    @SerializedName("order_receipt_name") var receiptName: String?,                     //[訂單-明細] 收件人姓名
    @SerializedName("order_receipt_mobile") var receiptMobile: String?,                 //[訂單-明細] 收件人行動電話
    @SerializedName("order_receipt_phone") var receiptPhone: String?,                   //[訂單-明細] 收件人聯絡電話
    @SerializedName("order_payer_email") var payerEmail: String?,                       //[訂單-明細] 收件人電子信箱
    @SerializedName("order_receipt_city") var receiptCity: String?,                     //[訂單-明細] 收件地址
    @SerializedName("order_receipt_district") var receiptDistrict: String?,             //[訂單-明細] 收件地址
    @SerializedName("order_receipt_address") var receiptAddress: String?,               //[訂單-明細] 收件地址
    @SerializedName("order_receipt_zipcode") var receiptZipCode: String?,               //[訂單-明細] 收件地址

    @SerializedName("order_delivery_type") var deliveryType: String?,
    @SerializedName("order_business_time") var businessTime: String?,                   //[訂單-明細] 營業時間
    @SerializedName("order_storeTEL") var storeTEL: String?,                            //[訂單-明細] 門市電話
    @SerializedName("order_receipt_store_id") var receiptStoreId: String?,              //[訂單-明細] 門市代號
    @SerializedName("order_receipt_storename") var receiptStoreName: String?,           //[訂單-明細] 取件門市

    @SerializedName("order_payment_id") var paymentId: String?,
    @SerializedName("order_payment_staus") var paymentStatus: String?,

    @SerializedName("order_sale_type") var saleType: String?,                           //[訂單-明細] 發票開立方式
    @SerializedName("order_invoice_type") var invoiceType: String?,                     //[訂單-明細] 發票類型
    @SerializedName("order_invoice_name") var invoiceName: String?,                     //[訂單-明細] 發票受文者
    @SerializedName("order_invoice_zipcode") var invoiceZipCode: String?,               //[訂單-明細] 發票地址郵遞區號
    @SerializedName("order_invoice_city") var invoiceCity: String?,                     //[訂單-明細] 發票地址縣市
    @SerializedName("order_invoice_district") var invoiceDistrict: String?,             //[訂單-明細] 發票地址鄉鎮區
    @SerializedName("order_invoice_address") var invoiceAddress: String?,               //[訂單-明細] 發票地址
    @SerializedName("order_invoice_tax_id") var invoiceTaxId: String?,                  //[訂單-明細] 統一編號
    @SerializedName("order_invoice_title") var invoiceTitle: String?,                   //[訂單-明細] 公司抬頭
    @SerializedName("order_invoice_device_id") var invoiceDeviceId: String?,            //[訂單-明細] 發票載具號碼
    @SerializedName("order_invoice_donate_id") var invoiceDonateId: String?,            //[訂單-明細] 捐贈機構
    @SerializedName("order_invoice_status") var invoiceStatus: String?,                 //[訂單-明細] 發票狀態

    @SerializedName("order_is_ready_get_eticket") var isReadyGetETicket: String?,            //[訂單-明細] 是否可取得電子票券
    @SerializedName("order_get_eticket_cnt") var getETicketCount: String?,                   //[訂單-明細] 可取得電子票券數量

    @SerializedName("order_apply_type_cancel") var applyTypeCancel: String?,            //[訂單-明細] 訂單取消
    @SerializedName("order_apply_status_cancel") var applyStatusCancel: String?,        //[訂單-明細] 訂單取消狀態

    @SerializedName("order_bank_fee") var bankFee: String?,
    @SerializedName("order_bank_rate") var bankRate: String?,
    @SerializedName("order_bank_name") var bankName: String?,

    @SerializedName("order_payer_name") var payerName: String?,
    @SerializedName("order_payment_bank_list_id") var paymentBankListId: String?,
    @SerializedName("order_payment_bank_list_name") var paymentBankListName: String?,

    @SerializedName("order_payment_credit_real_pay_amt") var paymentCreditRealPayAmount: String?,
    @SerializedName("order_payment_each_amount") var paymentEachAmount: String?,
    @SerializedName("order_payment_first_amount") var paymentFirstAmount: String?,
    @SerializedName("order_payment_installments") var paymentInstallments: String?,
    @SerializedName("order_payment_redeem_remain_point") var paymentRedeemRemainPoint: String?,
    @SerializedName("order_payment_redeem_used_money") var paymentRedeemUsedMoney: String?,
    @SerializedName("order_payment_redeem_used_point") var paymentRedeemUsedPoint: String?,

    @SerializedName("order_apply_type_return") var applyTypeReturn: String?,
    @SerializedName("order_apply_status_return") var applyStatusReturn: String?,

    @SerializedName("order_apply_status_return_ots") var applyStatusReturnOts: String?,        //[訂單-明細] 訂單退貨狀態

    @SerializedName("created_at_format") var createdAtFormat: String?,
    @SerializedName("order_payment_date_format") var paymentDateFormat: String?,

    @SerializedName("order_point_change_rate") var pointChangeRate: String?,

    @SerializedName("is_vtp") var isVtp: Boolean?,
    @SerializedName("product_enable_return") var productEnableReturn: String?,

    @SerializedName("order_expected_shipping_date") var expectedShippingDate: String?,
    @SerializedName("order_usedpoint_money") var usedPointMoney: Int?,
    @SerializedName("order_delivery_type_name") var deliveryTypeName: String?,
    @SerializedName("order_payment_type_name") var paymentTypeName: String?,
    @SerializedName("order_credit_bank") var creditBank: String?,
    @SerializedName("order_total_pay") var totalPay: String?,
    @SerializedName("order_real_pay") var realPay: String?,
    @SerializedName("order_payment_notice") var paymentNotice: String?,
    @SerializedName("order_payment_atm_end_date") var paymentAtmEndDate: String?,
    @SerializedName("order_payment_ccr_end_date") var paymentCcrEndDate: String?,
    @SerializedName("order_invoice_type_name") var invoiceTypeName: String?,
    @SerializedName("order_invoice_status_name") var invoiceStatusName: String?,
    @SerializedName("order_cancel_or_return_show_title") var cancelOrReturnShowTitle: String?,
    @SerializedName("show_cancel_or_return_html") var showCancelOrReturnHtml: String?,
    @SerializedName("order_show_cancel_or_return_type") var showCancelOrReturnType: String?,

    @SerializedName("order_ATM_pay_bank") var AtmPayBank: OrderAtmBank?,

    @SerializedName("order_payment_store_no") var paymentStoreNo: String?,
    @SerializedName("order_payment_staus_name") var paymentStatusName: String?,

    @SerializedName("order_channel") var orderChannel: String?,

    @SerializedName("order_insurances") var orderInsurances: ArrayList<MartInsurance>?,

    @SerializedName("order_hamipoint") var orderHamipoint: String?,
    @SerializedName("order_hamipoint_exchange_rate") var orderHamipointExchangeRate: String?,

    @SerializedName("order_edenred") var orderEdenred: String?,
    @SerializedName("order_edenred_serial_list") var orderEdenredSerialList: List<String?>?,

    @SerializedName("order_payment_review_date") var orderPaymentReviewDate: String?,


    @Json(name = "show_receipt_mobile") @SerializedName("show_receipt_mobile") val showReceiptMobile: String?,
    @Json(name = "show_receipt_phone") @SerializedName("show_receipt_phone") val showReceiptPhone: String?,
    @Json(name = "show_receipt_address") @SerializedName("show_receipt_address") val showReceiptAddress: String?
) : Serializable {

    // Builds a new ArrayList of response-side MartInsurance objects by calling transform() on each
    // model-side entry, keeping the original order. A null orderInsurances produces an empty list,
    // never null. For example, null gives [], and a list of two insurances gives a two-element
    // list where element 0 comes from the first entry's transform().
    private fun transformOrderInsurances(): ArrayList<com.lorsara.salse.network.response.MartInsurance> {
        // The safe calls skip mapping when orderInsurances is null, so the whole chain evaluates
        // to null and falls through to the elvis branch below. map returns a read-only List typed
        // as List, which is why the let step is needed to satisfy the declared ArrayList return
        // type.
        return  orderInsurances?.map { it.transform() }?.let{
            // The ArrayList copy constructor turns the mapped List into the mutable ArrayList the
            // signature promises, with the same size and order. The response type is written with
            // its full package name because the imported MartInsurance is the model class, and the
            // two share a simple name.
            ArrayList<com.lorsara.salse.network.response.MartInsurance>(it)
        } ?: arrayListOf<com.lorsara.salse.network.response.MartInsurance>()
    }

    // Shared string codes that belong to the class rather than to any instance. They are declared
    // as String values, not Int, so any comparison must be made against String fields or string
    // literals, such as "1", and not against numbers.
    companion object {
        /**
         * Code "0". As a String, it only matches a field that holds exactly "0", so a value like
         * "00" or " 0" will not compare equal.
         */
        const val TYPE_COUPON = "0"
        /**
         * Code "1", compared as a String in the same way as the other two constants, so "1" and
         * the number 1 are not interchangeable.
         */
        const val TYPE_DELIVER = "1"
        /**
         * Code "2". The three codes are all distinct, so a single field value can match at most
         * one of them.
         */
        const val TYPE_STORE = "2"
    }
}
