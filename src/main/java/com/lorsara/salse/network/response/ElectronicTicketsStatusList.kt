/*
 * Holds one electronic ticket record from a server response and lets it move between Android
 * components. Moshi's generated adapter fills the constructor from the JSON keys named in the
 * @Json annotations, and nearly every value is kept as a nullable string, even counts, prices and
 * dates. writeToParcel and the nested Creator flatten and rebuild the same fields in one fixed
 * order, and the companion CREATOR hands that Creator to the platform. Any field that is added,
 * removed or moved must change the constructor, the writer and the reader together.
 */
package com.lorsara.salse.network.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ElectronicTicketsStatusList(
    @Json(name = "eticket_id")
    var id: String?,
    @Json(name = "eticket_member_id")
    var memberId: String?,
    @Json(name = "eticket_order_id")
    var orderId: String?,
    @Json(name = "eticket_order_date")
    var orderDate: String?,
    @Json(name = "eticket_orderdetail_id")
    var orderDetailId: String?,
    @Json(name = "eticket_product_no")
    var productNo: String?,
    @Json(name = "eticket_product_name")
    var productName: String?,
    @Json(name = "product_master_image")
    var productImage: String?,
    @Json(name = "eticket_product_promote_start_date")
    var promoteStart: String?,
    @Json(name = "eticket_product_promote_end_date")
    var promoteEnd: String?,
    @Json(name = "eticket_platform")
    var platform: String?,
    @Json(name = "show_voucher_url")
    var showVoucherUrl: String?,
    @Json(name = "eticket_vendor")
    var vendor: String?,
    @Json(name = "eticket_serial_no")
    var serialNo: String?,
    @Json(name = "eticket_serial_code")
    var serialCode: String?,
    @Json(name = "eticket_serial_status")
    var serialStatus: String?,
    @Json(name = "eticket_serial_status_updated_at")
    var serialStatusUpdatedAt: String?,
    @Json(name = "eticket_send_email_at")
    var sendEmailAt: String?,
    @Json(name = "orderdetail_totalprice")
    var totalPrice: String?,
    @Json(name = "orderdetail_enable_return")
    var enableReturn: String?,
    @Json(name = "total_rows")
    var totalRows: String?,
    @Json(name = "snap_shot")
    var snapShot: String?,
    @Json(name = "order_payment_type")
    var paymentType: String?,
    @Json(name = "order_status")
    var orderStatus: String?,
    @Json(name = "order_get_eticket_cnt")
    var eticketCnt: String?,
    @Json(name = "can_be_return")
    var canBeReturn: Boolean?,
    @Json(name = "show_return_desc")
    var showReturnDesc: String?,
    @Json(name = "orderdetail_mart_code")
    var martCode: String?,
    var isReturn: Boolean = false
) : Parcelable {

    // Writes every field in constructor order because createFromParcel passes its reads by
    // position. Swapping two string writes would put one value into another field with no error.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(memberId)
        parcel.writeString(orderId)
        parcel.writeString(orderDate)
        parcel.writeString(orderDetailId)
        parcel.writeString(productNo)
        parcel.writeString(productName)
        parcel.writeString(productImage)
        parcel.writeString(promoteStart)
        parcel.writeString(promoteEnd)
        parcel.writeString(platform)
        parcel.writeString(showVoucherUrl)
        parcel.writeString(vendor)
        parcel.writeString(serialNo)
        parcel.writeString(serialCode)
        parcel.writeString(serialStatus)
        parcel.writeString(serialStatusUpdatedAt)
        parcel.writeString(sendEmailAt)
        parcel.writeString(totalPrice)
        parcel.writeString(enableReturn)
        parcel.writeString(totalRows)
        parcel.writeString(snapShot)
        parcel.writeString(paymentType)
        parcel.writeString(orderStatus)
        parcel.writeString(eticketCnt)
        // A nullable Boolean has no direct parcel form, so a presence int comes first and the
        // value int follows only when present: null writes just 0, true writes 1 then 1, and false
        // writes 1 then 0.
        parcel.writeInt(if (canBeReturn == null) 0 else 1)
        canBeReturn?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(showReturnDesc)
        parcel.writeString(martCode)
        // isReturn is not nullable, so one int is enough, and it is read back as true when
        // nonzero.
        parcel.writeInt(if (isReturn) 1 else 0)
    }

    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Reads must mirror writeToParcel exactly, including the second canBeReturn int, which is read
    // only when the presence int is nonzero, just as the writer writes it only then.
    class Creator : Parcelable.Creator<ElectronicTicketsStatusList> {
        override fun createFromParcel(parcel: Parcel): ElectronicTicketsStatusList {
            // readString gives back null where a null string was written, so nullable fields keep
            // their nulls through the round trip.
            return ElectronicTicketsStatusList(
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
                // presence flag, then the value itself
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        /**
         * Gives the platform a correctly typed array of the requested size, with every slot null,
         * to fill with unparcelled items.
         */
        override fun newArray(size: Int): Array<ElectronicTicketsStatusList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ElectronicTicketsStatusList> = Creator()
    }
}
