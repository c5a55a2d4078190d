/*
 * Holds an area lookup response: three nullable lists of area entries plus a delivery address and
 * a return address. Moshi fills it from JSON, and it travels between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in the same order:
 * the three lists, then the two strings. If one side changes and the other does not, every later
 * field is read from the wrong bytes. Only the five constructor fields go into the parcel.
 */
package com.lorsara.salse.network.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class ResponseTaiwanArea(
    @Json(name = "taiwan_data")
    var taiwan_data: List<ResponseAreaData>?,
    @Json(name = "island_data")
    var island_data: List<ResponseAreaData>?,
    @Json(name = "data")
    var data: List<ResponseAreaData>?,
    @Json(name = "delivery_address")
    var delivery_address: String?,
    @Json(name = "return_address")
    var return_address: String?,
) : ResponseBody(), Parcelable {

    // Each list is written as a presence flag, then its size and its items.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val taiwanList = taiwan_data
        if (taiwanList == null) {
            // A 0 flag marks null, so the reader gives back null rather than an empty list; an
            // empty list writes 1 then size 0.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(taiwanList.size)
            for (item in taiwanList) {
                // Items are written back to back with no per-item marker, so each one must be read
                // by a creator that consumes exactly what this call wrote.
                item.writeToParcel(parcel, flags)
            }
        }
        val islandList = island_data
        if (islandList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(islandList.size)
            for (item in islandList) {
                item.writeToParcel(parcel, flags)
            }
        }
        val dataList = data
        if (dataList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dataList.size)
            for (item in dataList) {
                item.writeToParcel(parcel, flags)
            }
        }
        // writeString accepts null, so no presence flag is needed for the two addresses.
        parcel.writeString(delivery_address)
        parcel.writeString(return_address)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResponseTaiwanArea> {
        override fun createFromParcel(parcel: Parcel): ResponseTaiwanArea {
            // Any nonzero flag counts as present; for example, 1, 2 followed by two item records
            // rebuilds a two-element list.
            val taiwanList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The size read from the parcel is used as the initial capacity, so the list never
                // grows while it is filled.
                val list = ArrayList<ResponseAreaData>(size)
                for (i in 0 until size) {
                    // parcelableCreator from kotlinx.parcelize looks up the CREATOR of
                    // ResponseAreaData; it is called again for every item.
                    list.add(parcelableCreator<ResponseAreaData>().createFromParcel(parcel))
                }
                list
            }
            val islandList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<ResponseAreaData>(size)
                for (i in 0 until size) {
                    list.add(parcelableCreator<ResponseAreaData>().createFromParcel(parcel))
                }
                list
            }
            val dataList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<ResponseAreaData>(size)
                for (i in 0 until size) {
                    list.add(parcelableCreator<ResponseAreaData>().createFromParcel(parcel))
                }
                list
            }
            // The strings are read after all three lists, which matches the write order.
            val deliveryAddress = parcel.readString()
            val returnAddress = parcel.readString()
            return ResponseTaiwanArea(taiwanList, islandList, dataList, deliveryAddress, returnAddress)
        }

        override fun newArray(size: Int): Array<ResponseTaiwanArea?> {
            return arrayOfNulls(size)
        }
    }

}
