/*
 * Holds one order line as Moshi's generated adapter reads it from the "orderdetail_*" keys, and
 * carries it between Android components as a hand-written Parcelable. writeToParcel and
 * CREATOR.createFromParcel walk the constructor's 39 fields in one fixed order, and each nullable
 * Int travels behind its own presence flag. The two methods form a single format. Adding, removing
 * or reordering a constructor parameter means changing both at the same position. Otherwise every
 * later field is read from the wrong bytes, and the restored line comes back scrambled or the read
 * fails.
 */
package com.lorsara.salse.network.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One line of an order ("orderdetail_*" keys). isReturn, activityType and the two Hami cash
 * fields take their defaults only when the key is absent.
 */
@JsonClass(generateAdapter = true)
class OrderDetails(
    @Json(name = "orderdetail_id") var id: String?,
    @Json(name = "orderdetail_pack_quantity") var packQuantity: Int?,
    @Json(name = "orderdetail_lineno") var lineNo: String?,
    @Json(name = "orderdetail_product_no") var productNo: String?,
    @Json(name = "orderdetail_parent_product_no") var parentProductNo: String?,
    @Json(name = "orderdetail_product_name") var productName: String?,
    @Json(name = "orderdetail_qty") var quantity: String?,
    @Json(name = "orderdetail_return_status") var returnStatus: String?,
    @Json(name = "orderdetail_item_coupon") var itemCoupon: String?,
    @Json(name = "orderdetail_product_is_gift") var productIsGift: String?,
    @Json(name = "orderdetail_product_is_additional") var productIsAdditional: String?,
    @Json(name = "orderdetail_expected_shipping_date") var expectedShippingDate: String?,
    @Json(name = "orderdetail_totalprice") var totalPrice: Int?,
    @Json(name = "orderdetail_point_change_rate") var pointChangeRate: String?,
    @Json(name = "orderdetail_coupon") var coupon: String?,
    @Json(name = "orderdetail_product_type") var productType: String?,
    @Json(name = "orderdetail_shipping_date") var shippingDate: String?,
    @Json(name = "orderdetail_arrival_date") var arrivalDate: String?,
    @Json(name = "orderdetail_to_store_date") var toStoreDate: String?,
    @Json(name = "orderdetail_logistic_number") var logisticNumber: String?,
    @Json(name = "orderdetail_invoice_no") var invoiceNo: String?,
    @Json(name = "orderdetail_status") var status: String?,
    @Json(name = "orderdetail_status_name") var statusName: String?,
    @Json(name = "orderdetail_enable_return") var enableReturn: String?,
    @Json(name = "orderdetail_mart_code") var martCode: String?,
    @Json(name = "orderdetail_mart_name") var martName: String?,
    @Json(name = "orderdetail_spec") var spec: String?,
    @Json(name = "orderdetail_master_image") var masterImage: String?,
    @Json(name = "orderdetail_mart_category_id_1") var martCategoryId1: String?,
    @Json(name = "orderdetail_mart_category_name_1") var martCategoryName1: String?,
    @Json(name = "orderdetail_mart_category_id_2") var martCategoryId2: String?,
    @Json(name = "orderdetail_mart_category_name_2") var martCategoryName2: String?,
    @Json(name = "orderdetail_mart_category_id_3") var martCategoryId3: String?,
    @Json(name = "orderdetail_mart_category_name_3") var martCategoryName3: String?,
    @Json(name = "isReturn") var isReturn: Boolean = false,
    @Json(name = "orderdetail_type") var type: String?,
    @Json(name = "orderdetail_activity_type") var activityType: String? = null,
    @Json(name = "hami_cash_point") var hamiCashPoint: Int? = null,
    @Json(name = "hami_cash_price") var hamiCashPrice: Int? = null
) : Parcelable {

    // Returns 0 because the parcel holds only strings and ints, with no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order; a nullable Int as a 0/1 presence flag followed by
     * the value only when present, and isReturn as 1 or 0. createFromParcel reads the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // packQuantity is a mutable var, so Kotlin cannot smart-cast it after the null check, and
        // the value is taken with !!. For packQuantity = 3 this writes 1 then 3. For null it
        // writes only 0, one int shorter, which is why the reader must check the flag before
        // reading a value.
        if (packQuantity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(packQuantity!!)
        }
        dest.writeString(lineNo)
        dest.writeString(productNo)
        dest.writeString(parentProductNo)
        dest.writeString(productName)
        dest.writeString(quantity)
        dest.writeString(returnStatus)
        dest.writeString(itemCoupon)
        dest.writeString(productIsGift)
        dest.writeString(productIsAdditional)
        dest.writeString(expectedShippingDate)
        // totalPrice uses the same flag scheme: a total of 1200 is written as 1, 1200, and a
        // missing total as a lone 0.
        if (totalPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(totalPrice!!)
        }
        dest.writeString(pointChangeRate)
        dest.writeString(coupon)
        dest.writeString(productType)
        dest.writeString(shippingDate)
        dest.writeString(arrivalDate)
        dest.writeString(toStoreDate)
        dest.writeString(logisticNumber)
        dest.writeString(invoiceNo)
        dest.writeString(status)
        dest.writeString(statusName)
        dest.writeString(enableReturn)
        dest.writeString(martCode)
        dest.writeString(martName)
        dest.writeString(spec)
        dest.writeString(masterImage)
        dest.writeString(martCategoryId1)
        dest.writeString(martCategoryName1)
        dest.writeString(martCategoryId2)
        dest.writeString(martCategoryName2)
        dest.writeString(martCategoryId3)
        dest.writeString(martCategoryName3)
        // isReturn is non-null, so it needs no flag, only one int. createFromParcel turns any
        // non-zero value back into true.
        dest.writeInt(if (isReturn) 1 else 0)
        dest.writeString(type)
        dest.writeString(activityType)
        // The two Hami cash fields close the parcel, each with its own flag. A null point with a
        // price of 50 writes 0, 1, 50.
        if (hamiCashPoint == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(hamiCashPoint!!)
        }
        if (hamiCashPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(hamiCashPrice!!)
        }
    }

    // The companion is named CREATOR so that the class gets the static CREATOR field Android looks
    // up when it unparcels an OrderDetails.
    companion object CREATOR : Parcelable.Creator<OrderDetails> {
        override fun createFromParcel(parcel: Parcel): OrderDetails {
            // Kotlin evaluates the arguments left to right, so the reads consume the parcel in the
            // order writeToParcel wrote it. In each if (parcel.readInt() == 0) null else
            // parcel.readInt(), the first read is the presence flag. The second read, made only
            // when the flag is non-zero, is the value. Every argument is passed here, so the
            // constructor defaults never apply when unparcelling.
            return OrderDetails(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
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
                if (parcel.readInt() == 0) null else parcel.readInt(),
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
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * The framework calls this to get an array of the requested size that it then fills; every
         * slot starts null.
         */
        override fun newArray(size: Int): Array<OrderDetails?> {
            return arrayOfNulls(size)
        }
    }
}
