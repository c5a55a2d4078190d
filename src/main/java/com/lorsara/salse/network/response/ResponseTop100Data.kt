/*
 * Holds one page of a ranked mart list along with a version, a title and paging counters. Moshi
 * maps it from JSON, and it is parcelled to pass between Android components. writeToParcel writes
 * the list, then two strings, then three ints, and createFromParcel reads them back in exactly
 * that order. Any field added to one side has to be added at the same position on the other.
 */
package com.lorsara.salse.network.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseTop100Data(
    @Json(name = "Top100MartList")
    var top100MartList: MutableList<MartDetailData>?,
    @Json(name = "Version")
    var version: String?,
    @Json(name = "Title")
    var title: String?,
    @Json(name = "totalRows")
    var totalRows: Int = 0,
    @Json(name = "totalPage")
    var totalPage: Int = 0,
    @Json(name = "currentPage")
    var currentPage: Int = 0
) : ResponseBody(), Parcelable {

    // The list is written as a presence flag, then its size and its items.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val martList = top100MartList
        if (martList == null) {
            // A null list writes only the 0 flag and reads back as null; an empty list writes 1
            // then 0 and reads back as an empty list.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(martList.size)
            for (item in martList) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(version)
        parcel.writeString(title)
        // The three counters default to 0 and cannot be null, so they are written as plain ints
        // with no flag.
        parcel.writeInt(totalRows)
        parcel.writeInt(totalPage)
        parcel.writeInt(currentPage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResponseTop100Data> {
        override fun createFromParcel(parcel: Parcel): ResponseTop100Data {
            // For example, flag 1 and size 3 make the loop below consume three MartDetailData
            // records through MartDetailData.CREATOR.
            val martList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // An ArrayList satisfies the MutableList type of top100MartList, so the rebuilt
                // list can be edited.
                val list = ArrayList<MartDetailData>(size)
                for (i in 0 until size) {
                    list.add(MartDetailData.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val version = parcel.readString()
            val title = parcel.readString()
            val totalRows = parcel.readInt()
            val totalPage = parcel.readInt()
            val currentPage = parcel.readInt()
            // The arguments are positional and follow the constructor order: list, version, title,
            // totalRows, totalPage, currentPage.
            return ResponseTop100Data(martList, version, title, totalRows, totalPage, currentPage)
        }

        override fun newArray(size: Int): Array<ResponseTop100Data?> {
            return arrayOfNulls(size)
        }
    }
}
