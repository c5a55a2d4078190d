/*
 * Carries one item's analytics fields (IDs, names, variant, list, promotion, currency, price and
 * quantity), with currency defaulting to "TWD" and quantity to 1. It is made Parcelable by hand:
 * writeToParcel writes the fields in constructor order, and CREATOR reads them back by position in
 * the same order. Any field that is added or reordered must be changed in both places together.
 */
package com.lorsara.salse.utilities

import android.os.Parcel
import android.os.Parcelable

data class GaItem(
    val gaItemId: String? = null,
    val gaItemName: String? = null,
    val gaItemVariant: String? = null,
    val gaItemListId: String? = null,
    val gaItemListName: String? = null,
    val gaPromotionId: String? = null,
    val gaPromotionName: String? = null,
    val gaCurrency: String = "TWD",
    val gaPrice: Int? = null,
    val gaQuantity: Int = 1
): Parcelable {

    /**
     * The field order here is the wire format. createFromParcel reads by position, so a mismatch
     * would silently shift values into the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(gaItemId)
        dest.writeString(gaItemName)
        dest.writeString(gaItemVariant)
        dest.writeString(gaItemListId)
        dest.writeString(gaItemListName)
        dest.writeString(gaPromotionId)
        dest.writeString(gaPromotionName)
        dest.writeString(gaCurrency)
        // A presence flag precedes the price; a missing price is written as a single 0
        if (gaPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(gaPrice)
        }
        dest.writeInt(gaQuantity)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GaItem> {
        override fun createFromParcel(parcel: Parcel): GaItem {
            // Price is read as a flag followed by a value. A flag of 0 gives null, and a written 1
            // then 250 gives gaPrice 250. Currency is asserted non-null because its property type
            // is non-null String.
            return GaItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * Returns an all-null array for the framework to fill.
         */
        override fun newArray(size: Int): Array<GaItem?> {
            return arrayOfNulls(size)
        }
    }


}
