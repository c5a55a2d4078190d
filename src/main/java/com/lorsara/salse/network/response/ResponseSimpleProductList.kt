/*
 * Holds one product entry from a product list response, and can travel either as JSON through
 * Moshi or between Android components as a Parcelable. JSON keys are bound through the @Json
 * names. The Parcel path goes through writeToParcel and the nested Creator, which must read fields
 * in exactly the order they are written. Nullable Ints and the HamiCash object carry a presence
 * int before their value. isChecked is declared outside the constructor, so neither the
 * constructor nor the parcel carries it.
 */
package com.lorsara.salse.network.response

import android.os.Parcel
import android.os.Parcelable
import com.lorsara.salse.model.mart.HamiCash
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/*
商品清單內容
 */
@JsonClass(generateAdapter = true)
class ResponseSimpleProductList (
    @Json(name = "martSalesType")
    var martSalesType: Int? = null,

    @Json(name = "martId")
    var martId: String? = null,

    @Json(name = "martName")
    var name: String? = null,

    @Json(name = "imageUrl")
    var image: String? = null,

    @Json(name = "imageAlt")
    var imageAlt: String? = null,

    @Json(name = "originalPrice")
    var originalPrice: String? = null,

    @Json(name = "salePrice")
    var price: String? = null,

    @property:Json(name = "price")
    var history_price: String? = null,

    @Json(name = "formatPrice")
    var formatPrice: String? = null,

    @Json(name = "beginDate")
    var beginDate: String? = null,

    @Json(name = "endDate")
    var endDate: String? = null,

    @Json(name = "productNo")
    var productNo: String? = null,

    @Json(name = "specKey")
    var specKey: String? = null,

    @Json(name = "specValue")
    var specValue: String? = null,

    @Json(name = "favoriteId")
    var favoriteId: String = "",

    @Json(name = "createDate")
    var createDate: String? = null,

    @Json(name = "status")
    var status: String? = null,

    @Json(name = "statusDescription")
    var statusDescription: String? = null,

    var finalPrice: Int? = null,

    @Json(name = "empFinalPrice")
    var empFinalPrice: Int? = null,

    @Json(name = "staffFinalPrice")
    var staffFinalPrice: Int? = null,

    @Json(name = "hamiCash")
    var hamiCash: HamiCash?= null,

): Parcelable {
    /**
     * These are two separate sets of plain Int codes, DELETE_TYPE/INSERT_TYPE and the three modes,
     * and their values overlap (DELETE_TYPE and FAVORITE_MODE are both 0), so a bare value does
     * not say which set it came from.
     */
    companion object {
        val DELETE_TYPE = 0
        val INSERT_TYPE = 1
        val FAVORITE_MODE = 0
        val HISTORY_MODE = 1
        val FAVORITE_MODE_FROM_SHOPPINGCART = 2
        @JvmField val CREATOR: Parcelable.Creator<ResponseSimpleProductList> = Creator()
    }

    /**
     * Reads in write order: a flagged martSalesType, 17 strings, three flagged Ints, then a
     * flagged HamiCash. Reordering one side without the other shifts every field after the change.
     */
    class Creator : Parcelable.Creator<ResponseSimpleProductList> {
        override fun createFromParcel(parcel: Parcel): ResponseSimpleProductList {
            // Arguments are positional, so they must line up with both the constructor parameters
            // and the write sequence. The 14th string is favoriteId, which falls back to the
            // constructor's default because that property is non-null.
            return ResponseSimpleProductList(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString() ,
                parcel.readString() ,
                parcel.readString() ,
                parcel.readString() ,
                parcel.readString() ,
                parcel.readString() ,
                parcel.readString() ,
                parcel.readString() ,
                parcel.readString() ,
                parcel.readString() ,
                parcel.readString() ,
                parcel.readString() ,
                parcel.readString() ,
                parcel.readString() ?: "",
                parcel.readString() ,
                parcel.readString() ,
                parcel.readString() ,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) HamiCash.CREATOR.createFromParcel(parcel) else null
            )

        }

        /**
         * Parcelable arrays start filled with nulls and are populated by the caller.
         */
        override fun newArray(size: Int): Array<ResponseSimpleProductList?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Per-item selection state kept only in memory on this object. The parcel never carries it, so
     * an instance rebuilt by Creator starts with it set to false.
     */
    var isChecked = false

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Copying the mutable property into a local lets Kotlin smart-cast it to Int for writeInt.
        val martSalesType = this.martSalesType
        if (martSalesType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(martSalesType)
        }
        // Strings need no presence flag, because Parcel.writeString accepts null and readString
        // returns it.
        dest.writeString(martId)
        dest.writeString(name)
        dest.writeString(image)
        dest.writeString(imageAlt)
        dest.writeString(originalPrice)
        dest.writeString(price)
        dest.writeString(history_price)
        dest.writeString(formatPrice)
        dest.writeString(beginDate)
        dest.writeString(endDate)
        dest.writeString(productNo)
        dest.writeString(specKey)
        dest.writeString(specValue)
        // favoriteId is non-null, so it is always written as a real string.
        dest.writeString(favoriteId)
        dest.writeString(createDate)
        dest.writeString(status)
        dest.writeString(statusDescription)

        // Each nullable Int uses the same framing. For example, finalPrice = 350 writes 1 then
        // 350, while null writes only 0, and Creator reads one int or two to match.
        val finalPrice = this.finalPrice
        if (finalPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(finalPrice)
        }

        val empFinalPrice = this.empFinalPrice
        if (empFinalPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(empFinalPrice)
        }
        val staffFinalPrice = this.staffFinalPrice
        if (staffFinalPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(staffFinalPrice)
        }
        val hamiCash = this.hamiCash
        if (hamiCash == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // HamiCash writes its own fields inline after the flag, and HamiCash.CREATOR reads
            // them back with no further framing.
            hamiCash.writeToParcel(dest, flags)
        }
    }
}
