/*
 * Carries analytics values between Android components as a Parcelable. writeToParcel and
 * createFromParcel must handle the fields in the same order, because a Parcel holds no field
 * names. The nullable Int, list and GaItem fields each get a flag int first, 0 for null and 1 for
 * present, and the list also writes its size.
 */
package com.lorsara.salse.utilities

import android.os.Parcel
import android.os.Parcelable

data class GaData(
        val gaCurrency: String = "TWD",

        val gaValue: Int? = null,

        val gaItems: List<GaItem>? = null,

        val gaItem: GaItem? = null,

        val gaItemListId: String? = null,

        val gaItemListName: String? = null,

        val gaPromotionId: String? = null,

        val gaPromotionName: String? = null,

        val gaLocationId: String? = null,

        val gaCreativeName: String? = null,

        val gaCreativeSlot: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(gaCurrency)
        // For example, a gaValue of 5 writes 1 and then 5, while null writes only 0.
        if (gaValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(gaValue!!)
        }
        if (gaItems == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(gaItems!!.size)
            for (i in 0 until gaItems!!.size) {
                gaItems?.get(i)?.writeToParcel(dest, flags)
            }
        }
        if (gaItem == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            gaItem?.writeToParcel(dest, flags)
        }
        dest.writeString(gaItemListId)
        dest.writeString(gaItemListName)
        dest.writeString(gaPromotionId)
        dest.writeString(gaPromotionName)
        dest.writeString(gaLocationId)
        dest.writeString(gaCreativeName)
        dest.writeString(gaCreativeSlot)
    }

    companion object CREATOR : Parcelable.Creator<GaData> {
        override fun createFromParcel(parcel: Parcel): GaData {
            // The arguments are read in constructor order, which matches the write order;
            // gaCurrency is never null, so its read is asserted.
            return GaData(
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else {
                        ArrayList<GaItem>().also { list ->
                            for (i in parcel.readInt() downTo 1) {
                                list.add(GaItem.createFromParcel(parcel))
                            }
                        }
                    },
                    if (parcel.readInt() == 0) null else GaItem.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        /**
         * Every slot in the new array starts null.
         */
        override fun newArray(size: Int): Array<GaData?> {
            return arrayOfNulls(size)
        }
    }
}
