/*
 * Holds the order-detail header that the server returns as JSON, and moves it along two paths:
 * Moshi's generated adapter fills the properties from JSON keys, and transform() copies them into
 * the model-layer class of the same simple name, converting the nested ATM bank and insurance
 * entries through their own transform() calls. The class also implements Parcelable so an instance
 * can be passed between Android components. writeToParcel and the private Parcel constructor must
 * agree field for field, because the parcel carries no names, only values in order. Nullable
 * numbers, the boolean, the bank object and the insurance list are each preceded by a 0/1 presence
 * flag.
 */
package com.lorsara.salse.network.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderDetailHeader(
    @Json(name = "order_id") var id :String?,
    @Json(name = "order_vcash") var vCash  :String?,
    @Json(name = "order_status_name") var statusName  :String?,
    @Json(name = "order_status") var status  :String?,
    @Json(name = "order_payment_type") var paymentType  :String?,
    @Json(name = "order_invoice_donate_name") var invoiceDonateName  :String?,
    @Json(name = "order_investigation_date") var investigationDate  :String?,
    @Json(name = "order_mustpay") var mustPay  :String?,
    @Json(name = "created_at") var createdAt  :String?,
    @Json(name = "order_payment_date") var paymentDate  :String?,
    @Json(name = "order_totalprice") var totalPrice :Int?,
    @Json(name = "order_coupon") var coupon  :String?,
    @Json(name = "order_usedpoint") var usedPoint  :String?,
    @Json(name = "order_discount") var discount  :String?,
    @Json(name = "order_shipfare") var shipFare  :String?,
    @Json(name = "order_item_coupon") var itemCoupon  :String?,
    @Json(name = "order_receipt_name") var receiptName  :String?,
    @Json(name = "order_receipt_mobile") var receiptMobile  :String?,
    @Json(name = "order_receipt_phone") var receiptPhone  :String?,
    @Json(name = "order_payer_email") var payerEmail  :String?,
    @Json(name = "order_receipt_city") var receiptCity  :String?,
    @Json(name = "order_receipt_district") var receiptDistrict  :String?,
    @Json(name = "order_receipt_address") var receiptAddress  :String?,
    @Json(name = "order_receipt_zipcode") var receiptZipCode  :String?,
    @Json(name = "order_payer_city") var payerCity  :String?,
    @Json(name = "order_payer_district") var payerDistrict  :String?,
    @Json(name = "order_payer_address") var payerAddress  :String?,
    @Json(name = "order_payer_zipcode") var payerZipCode  :String?,
    @Json(name = "order_delivery_type") var deliveryType  :String?,
    @Json(name = "order_business_time") var businessTime  :String?,
    @Json(name = "order_storeTEL") var storeTEL  :String?,
    @Json(name = "order_receipt_store_id") var receiptStoreId  :String?,
    @Json(name = "order_receipt_storename") var receiptStoreName  :String?,
    @Json(name = "order_payment_id") var paymentId  :String?,
    @Json(name = "order_payment_staus") var paymentStatus  :String?,
    @Json(name = "order_sale_type") var saleType  :String?,
    @Json(name = "order_invoice_type") var invoiceType  :String?,
    @Json(name = "order_invoice_name") var invoiceName  :String?,
    @Json(name = "order_invoice_zipcode") var invoiceZipCode  :String?,
    @Json(name = "order_invoice_city") var invoiceCity  :String?,
    @Json(name = "order_invoice_district") var invoiceDistrict  :String?,
    @Json(name = "order_invoice_address") var invoiceAddress  :String?,
    @Json(name = "order_invoice_tax_id") var invoiceTaxId  :String?,
    @Json(name = "order_invoice_title") var invoiceTitle  :String?,
    @Json(name = "order_invoice_device_id") var invoiceDeviceId  :String?,
    @Json(name = "order_invoice_donate_id") var invoiceDonateId  :String?,
    @Json(name = "order_invoice_status") var invoiceStatus  :String?,
    @Json(name = "order_is_ready_get_eticket") var isReadyGetETicket  :String?,
    @Json(name = "order_get_eticket_cnt") var getETicketCount  :String?,
    @Json(name = "order_apply_type_cancel") var applyTypeCancel  :String?,
    @Json(name = "order_apply_status_cancel") var applyStatusCancel  :String?,
    @Json(name = "order_bank_fee") var bankFee  :String?,
    @Json(name = "order_bank_rate") var bankRate  :String?,
    @Json(name = "order_bank_name") var bankName  :String?,
    @Json(name = "order_payer_name") var payerName  :String?,
    @Json(name = "order_payment_bank_list_id") var paymentBankListId  :String?,
    @Json(name = "order_payment_bank_list_name") var paymentBankListName  :String?,
    @Json(name = "order_payment_credit_real_pay_amt") var paymentCreditRealPayAmount  :String?,
    @Json(name = "order_payment_each_amount") var paymentEachAmount  :String?,
    @Json(name = "order_payment_first_amount") var paymentFirstAmount  :String?,
    @Json(name = "order_payment_installments") var paymentInstallments  :String?,
    @Json(name = "order_payment_redeem_remain_point") var paymentRedeemRemainPoint  :String?,
    @Json(name = "order_payment_redeem_used_money") var paymentRedeemUsedMoney  :String?,
    @Json(name = "order_payment_redeem_used_point") var paymentRedeemUsedPoint  :String?,
    @Json(name = "order_apply_type_return") var applyTypeReturn  :String?,
    @Json(name = "order_apply_status_return") var applyStatusReturn  :String?,
    @Json(name = "order_apply_status_return_ots") var applyStatusReturnOts  :String?,
    @Json(name = "created_at_format") var createdAtFormat  :String?,
    @Json(name = "order_payment_date_format") var paymentDateFormat  :String?,
    @Json(name = "order_point_change_rate") var pointChangeRate  :String?,
    @Json(name = "is_vtp") var isVtp  :Boolean?,
    @Json(name = "product_enable_return") var productEnableReturn  :String?,
    @Json(name = "order_expected_shipping_date") var expectedShippingDate  :String?,
    @Json(name = "order_usedpoint_money") var usedPointMoney :Int?,
    @Json(name = "order_delivery_type_name") var deliveryTypeName  :String?,
    @Json(name = "order_payment_type_name") var paymentTypeName  :String?,
    @Json(name = "order_credit_bank") var creditBank  :String?,
    @Json(name = "order_total_pay") var totalPay  :String?,
    @Json(name = "order_real_pay") var realPay  :String?,
    @Json(name = "order_payment_notice") var paymentNotice  :String?,
    @Json(name = "order_payment_atm_end_date") var paymentAtmEndDate  :String?,
    @Json(name = "order_payment_ccr_end_date") var paymentCcrEndDate  :String?,
    @Json(name = "order_invoice_type_name") var invoiceTypeName  :String?,
    @Json(name = "order_invoice_status_name") var invoiceStatusName  :String?,
    @Json(name = "order_cancel_or_return_show_title") var cancelOrReturnShowTitle  :String?,
    @Json(name = "show_cancel_or_return_html") var showCancelOrReturnHtml  :String?,
    @Json(name = "order_show_cancel_or_return_type") var showCancelOrReturnType  :String?,
    @Json(name = "order_ATM_pay_bank") var AtmPayBank : OrderAtmBank?,
    @Json(name = "order_payment_store_no") var paymentStoreNo  :String?,
    @Json(name = "order_payment_staus_name") var paymentStatusName  :String?,
    @Json(name = "order_channel") var orderChannel  :String?,
    @Json(name = "order_insurances") var orderInsurances  :List<MartInsurance>?,
    @Json(name = "order_hamipoint") var orderHamipoint  :String?,
    @Json(name = "order_hamipoint_exchange_rate") var orderHamipointExchangeRate  :String?,
    @Json(name = "order_edenred") var orderEdenred  :String?,
    @Json(name = "order_edenred_serial_list") var orderEdenredSerialList  :List<String?>?,
    @Json(name = "order_payment_review_due_date") var orderPaymentReviewDueDate  :String?,
    @Json(name = "show_receipt_mobile") val showReceiptMobile: String?,
    @Json(name = "show_receipt_phone") val showReceiptPhone: String?,
    @Json(name = "show_receipt_address") val showReceiptAddress: String?,
) : Parcelable {
    // Joins city, district and street address with no separator, treating each null part as empty.
    // For example, city "X", district null and address "Y 1" give "XY 1", and all three null give
    // an empty string, never null.
    fun showReceiptFullAddress(): String {
        val sb = StringBuilder()
        sb.append(receiptCity ?: "")
            .append(receiptDistrict ?: "")
            .append(receiptAddress ?: "")
        return sb.toString()
    }

    // Builds the model-layer header by passing values positionally, so the argument order here
    // must match that class's constructor exactly; a mix-up between two parameters of the same
    // type would not be caught by the compiler. A null AtmPayBank stays null, while the insurance
    // list is never null in the result because transformOrderInsurances turns a missing list into
    // an empty one. Payer city, district, address and zip code are read from JSON and parcelled
    // but are not passed on here.
    fun transform() : com.lorsara.salse.model.order.OrderDetailHeader {
        return com.lorsara.salse.model.order.OrderDetailHeader(
            id,
            vCash,
            statusName,
            status,
            paymentType,
            invoiceDonateName,
            investigationDate,
            mustPay,
            createdAt,
            paymentDate,
            totalPrice,
            coupon,
            usedPoint,
            discount,
            shipFare,
            itemCoupon,
            receiptName,
            receiptMobile,
            receiptPhone,
            payerEmail,
            receiptCity,
            receiptDistrict,
            receiptAddress,
            receiptZipCode,
            deliveryType,
            businessTime,
            storeTEL,
            receiptStoreId,
            receiptStoreName,
            paymentId,
            paymentStatus,
            saleType,
            invoiceType,
            invoiceName,
            invoiceZipCode,
            invoiceCity,
            invoiceDistrict,
            invoiceAddress,
            invoiceTaxId,
            invoiceTitle,
            invoiceDeviceId,
            invoiceDonateId,
            invoiceStatus,
            isReadyGetETicket,
            getETicketCount,
            applyTypeCancel,
            applyStatusCancel,
            bankFee,
            bankRate,
            bankName,
            payerName,
            paymentBankListId,
            paymentBankListName,
            paymentCreditRealPayAmount,
            paymentEachAmount,
            paymentFirstAmount,
            paymentInstallments,
            paymentRedeemRemainPoint,
            paymentRedeemUsedMoney,
            paymentRedeemUsedPoint,
            applyTypeReturn,
            applyStatusReturn,
            applyStatusReturnOts,
            createdAtFormat,
            paymentDateFormat,
            pointChangeRate,
            isVtp,
            productEnableReturn,
            expectedShippingDate,
            usedPointMoney,
            deliveryTypeName,
            paymentTypeName,
            creditBank,
            totalPay,
            realPay,
            paymentNotice,
            paymentAtmEndDate,
            paymentCcrEndDate,
            invoiceTypeName,
            invoiceStatusName,
            cancelOrReturnShowTitle,
            showCancelOrReturnHtml,
            showCancelOrReturnType,
            AtmPayBank?.transform(),
            paymentStoreNo,
            paymentStatusName,
            orderChannel,
            transformOrderInsurances(),
            orderHamipoint,
            orderHamipointExchangeRate,
            orderEdenred,
            orderEdenredSerialList,
            orderPaymentReviewDueDate,
            showReceiptMobile,
            showReceiptPhone,
            showReceiptAddress
            )
    }

    // Converts each network MartInsurance to the model type, keeping the original order. A list of
    // two entries yields two model entries, and a null list yields an empty ArrayList rather than
    // null.
    private fun transformOrderInsurances(): ArrayList<com.lorsara.salse.model.mart.MartInsurance> {
        val items = arrayListOf<com.lorsara.salse.model.mart.MartInsurance>()
        // The safe calls skip the addAll entirely when orderInsurances is null, leaving items
        // empty.
        orderInsurances?.map { it.transform() }?.toMutableList()?.let {
            items.addAll(it)
        }
        return items
    }

    // Rebuilds an instance by reading values in exactly the order writeToParcel wrote them; Kotlin
    // evaluates these arguments left to right, which keeps each read aligned with its parameter.
    // Strings come back through readString, which returns null where a null was written. Every
    // nullable non-string value is read as a presence int first: 0 means null and nothing more is
    // read, and any other value means the payload follows. A single misaligned read shifts every
    // later field.
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
            .run { if (this == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
            .run { if (this == 0) null else parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
            .run { if (this == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
            .run { if (this == 0) null else OrderAtmBank.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
            .run {
                // A presence flag of 0 means the list was null; otherwise the next int is the
                // element count written by writeToParcel.
                if (this == 0) null else {
                    // List(n) calls the lambda n times in index order, so each MartInsurance is
                    // read from the parcel in the sequence it was written. A count of 0 gives an
                    // empty, non-null list, and the result is a read-only List.
                    List(parcel.readInt()){
                        MartInsurance.CREATOR.createFromParcel(parcel)
                    }
                }
            },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {

    }

    // Writes every property in declaration order, pairing one to one with the reads in the private
    // constructor, so a change to either side must be mirrored in the other. flags is forwarded
    // unchanged to the nested OrderAtmBank and MartInsurance writers.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(vCash)
        parcel.writeString(statusName)
        parcel.writeString(status)
        parcel.writeString(paymentType)
        parcel.writeString(invoiceDonateName)
        parcel.writeString(investigationDate)
        parcel.writeString(mustPay)
        parcel.writeString(createdAt)
        parcel.writeString(paymentDate)
        // Presence flag for the nullable Int: totalPrice 250 writes 1 then 250, and null writes
        // only 0.
        parcel.writeInt(totalPrice.run { if (this == null) 0 else { 1 } })
        // The value is written only when present, so a null takes up one int in the parcel and a
        // present value takes two.
        totalPrice?.let { parcel.writeInt(it) }
        parcel.writeString(coupon)
        parcel.writeString(usedPoint)
        parcel.writeString(discount)
        parcel.writeString(shipFare)
        parcel.writeString(itemCoupon)
        parcel.writeString(receiptName)
        parcel.writeString(receiptMobile)
        parcel.writeString(receiptPhone)
        parcel.writeString(payerEmail)
        parcel.writeString(receiptCity)
        parcel.writeString(receiptDistrict)
        parcel.writeString(receiptAddress)
        parcel.writeString(receiptZipCode)
        parcel.writeString(payerCity)
        parcel.writeString(payerDistrict)
        parcel.writeString(payerAddress)
        parcel.writeString(payerZipCode)
        parcel.writeString(deliveryType)
        parcel.writeString(businessTime)
        parcel.writeString(storeTEL)
        parcel.writeString(receiptStoreId)
        parcel.writeString(receiptStoreName)
        parcel.writeString(paymentId)
        parcel.writeString(paymentStatus)
        parcel.writeString(saleType)
        parcel.writeString(invoiceType)
        parcel.writeString(invoiceName)
        parcel.writeString(invoiceZipCode)
        parcel.writeString(invoiceCity)
        parcel.writeString(invoiceDistrict)
        parcel.writeString(invoiceAddress)
        parcel.writeString(invoiceTaxId)
        parcel.writeString(invoiceTitle)
        parcel.writeString(invoiceDeviceId)
        parcel.writeString(invoiceDonateId)
        parcel.writeString(invoiceStatus)
        parcel.writeString(isReadyGetETicket)
        parcel.writeString(getETicketCount)
        parcel.writeString(applyTypeCancel)
        parcel.writeString(applyStatusCancel)
        parcel.writeString(bankFee)
        parcel.writeString(bankRate)
        parcel.writeString(bankName)
        parcel.writeString(payerName)
        parcel.writeString(paymentBankListId)
        parcel.writeString(paymentBankListName)
        parcel.writeString(paymentCreditRealPayAmount)
        parcel.writeString(paymentEachAmount)
        parcel.writeString(paymentFirstAmount)
        parcel.writeString(paymentInstallments)
        parcel.writeString(paymentRedeemRemainPoint)
        parcel.writeString(paymentRedeemUsedMoney)
        parcel.writeString(paymentRedeemUsedPoint)
        parcel.writeString(applyTypeReturn)
        parcel.writeString(applyStatusReturn)
        parcel.writeString(applyStatusReturnOts)
        parcel.writeString(createdAtFormat)
        parcel.writeString(paymentDateFormat)
        parcel.writeString(pointChangeRate)
        parcel.writeInt(isVtp.run { if (this == null) 0 else { 1 } })
        // After its presence flag, the Boolean is stored as 1 for true and 0 for false, and the
        // constructor turns any nonzero value back into true.
        isVtp?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(productEnableReturn)
        parcel.writeString(expectedShippingDate)
        // Same flag-then-value layout as totalPrice.
        parcel.writeInt(usedPointMoney.run { if (this == null) 0 else { 1 } })
        usedPointMoney?.let { parcel.writeInt(it) }
        parcel.writeString(deliveryTypeName)
        parcel.writeString(paymentTypeName)
        parcel.writeString(creditBank)
        parcel.writeString(totalPay)
        parcel.writeString(realPay)
        parcel.writeString(paymentNotice)
        parcel.writeString(paymentAtmEndDate)
        parcel.writeString(paymentCcrEndDate)
        parcel.writeString(invoiceTypeName)
        parcel.writeString(invoiceStatusName)
        parcel.writeString(cancelOrReturnShowTitle)
        parcel.writeString(showCancelOrReturnHtml)
        parcel.writeString(showCancelOrReturnType)
        // After the flag, the bank object is written inline by its own writeToParcel and read back
        // with OrderAtmBank.CREATOR, so this relies on that class's reader consuming exactly what
        // its writer produced.
        parcel.writeInt(AtmPayBank.run { if (this == null) 0 else { 1 } })
        AtmPayBank?.writeToParcel(parcel, flags)
        parcel.writeString(paymentStoreNo)
        parcel.writeString(paymentStatusName)
        parcel.writeString(orderChannel)
        // A null list writes only 0, while an empty list writes 1 and then a size of 0, so null
        // and empty stay distinct after a round trip.
        parcel.writeInt(orderInsurances.run { if (this == null) 0 else { 1 } })
        orderInsurances?.run {
            // The count must come before the elements because the reader needs it to know how many
            // MartInsurance entries to create.
            parcel.writeInt(this.size)
            forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(orderHamipoint)
        parcel.writeString(orderHamipointExchangeRate)
        parcel.writeString(orderEdenred)
        // writeStringList records a null list as a length of -1, and createStringArrayList on the
        // reading side turns that back into null; null elements inside the list are kept as null.
        parcel.writeStringList(orderEdenredSerialList)
        parcel.writeString(orderPaymentReviewDueDate)
        parcel.writeString(showReceiptMobile)
        parcel.writeString(showReceiptPhone)
        parcel.writeString(showReceiptAddress)
    }

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }



    // Android looks up a Parcelable's creator through a static field named CREATOR, which a
    // companion object of that name provides; createFromParcel delegates to the private Parcel
    // constructor.
    companion object CREATOR : Parcelable.Creator<OrderDetailHeader> {
        override fun createFromParcel(parcel: Parcel): OrderDetailHeader {
            return OrderDetailHeader(parcel)
        }

        /**
         * Allocates an array of the requested size with every slot null; no instances are created
         * here.
         */
        override fun newArray(size: Int): Array<OrderDetailHeader?> {
            return arrayOfNulls(size)
        }
    }
}
