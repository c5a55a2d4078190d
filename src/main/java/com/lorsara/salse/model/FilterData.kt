/*
 * Holds the product-list filter state (display mode, sort order, promotion flags, chosen brands,
 * payment and shipment entries, group id) and lets it be written to and rebuilt from an Android
 * Parcel. writeToParcel writes the fields in a fixed order, and Creator.createFromParcel reads
 * them back in exactly that order. Any added or reordered field must change in both places, or
 * every later value is misread.
 */
package com.lorsara.salse.model

import android.os.Parcel
import android.os.Parcelable
import com.lorsara.salse.network.response.ResponseCategory2Data
import com.lorsara.salse.utilities.Constants

data class FilterData(
    var productDisplayMode: Int = Constants.CategoryProductMode.MODE_GRID,
    var sortType: Int = Constants.FilterType.SORT_PRICE_LOW,

    var hasGift: Boolean = false,
    var hasDiscount: Boolean = false,
    var hasCoupon: Boolean = false,
    var freeShippingFee: Boolean = false,

    var selectedBrands: MutableList<String> = mutableListOf(),
    // Filter
    var selectedPayments: MutableList<ResponseCategory2Data.MenuData> = mutableListOf(),
    var selectedShipments: MutableList<ResponseCategory2Data.MenuData> = mutableListOf(),

    var groupId: String? = null,
): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(productDisplayMode)
        dest.writeInt(sortType)
        // Each flag is stored as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (hasGift) 1 else 0)
        dest.writeInt(if (hasDiscount) 1 else 0)
        dest.writeInt(if (hasCoupon) 1 else 0)
        dest.writeInt(if (freeShippingFee) 1 else 0)
        // selectedBrands is non-null, so the reader's !! on createStringArrayList holds for
        // parcels written here.
        dest.writeStringList(selectedBrands)
        // Each list is written as its size followed by its entries. For example, two payments
        // write 2 and then two MenuData records, and the reader loops 0 until 2.
        dest.writeInt(selectedPayments.size)
        selectedPayments.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(selectedShipments.size)
        selectedShipments.forEach { it.writeToParcel(dest, flags) }
        // groupId may be null, and writeString and readString carry that null through.
        dest.writeString(groupId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterData> = Creator()
    }

    class Creator : Parcelable.Creator<FilterData> {
        override fun createFromParcel(parcel: Parcel): FilterData {
            // Reads the fields in the order written by writeToParcel
            return FilterData(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.createStringArrayList()!!,
                mutableListOf<ResponseCategory2Data.MenuData>().apply {
                    // The count is read once, when the range is built, before any entry is read.
                    for (i in 0 until parcel.readInt()) {
                        add(ResponseCategory2Data.MenuData.CREATOR.createFromParcel(parcel))
                    }
                },
                mutableListOf<ResponseCategory2Data.MenuData>().apply {
                    for (i in 0 until parcel.readInt()) {
                        add(ResponseCategory2Data.MenuData.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FilterData?> {
            return arrayOfNulls(size)
        }
    }
}
