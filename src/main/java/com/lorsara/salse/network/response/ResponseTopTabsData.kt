/*
 * Holds one page of a top-tabs response: a list of MartDetailData items, paging counters, a type
 * name and four filter menus. A Moshi-generated adapter reads it from JSON, and Android components
 * pass it between them as a Parcelable. writeToParcel flattens the fields in declaration order and
 * puts a 0/1 presence flag before each nullable list and nullable Int. Creator.createFromParcel
 * reads them back in exactly that order and format, so the two methods must change together: a
 * field added, removed or reordered in only one of them shifts every later read. CREATOR exposes
 * the Creator as the static field that Android looks up when unparceling.
 */
package com.lorsara.salse.network.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseTopTabsData(
        @Json(name = "data")
        var data: List<MartDetailData>?,
        @Json(name = "totalPage")
        var totalPage: Int = 0,
        @Json(name = "typeName")
        var typeName: String?,
        @Json(name = "totalRows")
        var totalRows: Int?,
        @Json(name = "currentPage")
        var currentPage: Int?,

        @Json(name = "categoryMenu")
        val categoryMenu: MutableList<ResponseCategory2Data.CategoryMenuData>?,
        @Json(name = "brandMenu")
        val brandMenu: MutableList<String>?,
        @Json(name = "paymentMenu")
        val paymentMenu: MutableList<ResponseCategory2Data.MenuData>?,
        @Json(name = "shipmentMenu")
        val shipmentMenu: MutableList<ResponseCategory2Data.MenuData>?
) : ResponseBody(), Parcelable {

    /**
     * Each nullable list is written as a single 0 for null, or as 1, then the size, then each
     * item's own parcel data. Example: a data list of two items writes 1, 2 and then both items.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data.let {
            if(it == null)parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                for(item in it) item.writeToParcel(parcel,flags)
            }
        }
        // totalPage is non-nullable, so it is written without a flag, and typeName relies on
        // writeString's own null handling.
        parcel.writeInt(totalPage)
        parcel.writeString(typeName)

        // Example: totalRows 5 writes 1 then 5, while null writes only 0.
        totalRows.let {
            if(it == null)parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        currentPage.let {
            if(it == null)parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        categoryMenu.let {
            if(it == null)parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                for(item in it) item.writeToParcel(parcel,flags)
            }
        }
        // brandMenu uses the platform string-list format, which createStringArrayList reads back,
        // instead of the flag-and-size format used for the other lists.
        parcel.writeStringList(brandMenu)
        paymentMenu.let {
            if(it == null)parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                for(item in it) item.writeToParcel(parcel,flags)
            }
        }
        shipmentMenu.let {
            if(it == null)parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                for(item in it) item.writeToParcel(parcel,flags)
            }
        }
    }

    /**
     * 0 reports no special contents, such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rebuilds an instance by reading the fields in the same order that writeToParcel wrote them,
     * creating each list as an ArrayList.
     */
    class Creator : Parcelable.Creator<ResponseTopTabsData> {
        // Lists are read as a null marker, then the size and the items
        override fun createFromParcel(parcel: Parcel): ResponseTopTabsData {
            // Arguments are evaluated left to right, so their order here is the read order; it
            // must match both the constructor's parameter order and writeToParcel's write order.
            return ResponseTopTabsData(
                    parcel.let { p ->
                        if(p.readInt() != 0) {
                            // The stored count serves both as the initial ArrayList capacity and
                            // as the number of items read.
                            val size = p.readInt()
                            ArrayList<MartDetailData>(size).apply {
                                repeat(size) { add(MartDetailData.CREATOR.createFromParcel(p)) }
                            }
                        }
                        else null
                    },
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt().let { i -> if(i != 0) parcel.readInt() else null },
                    parcel.readInt().let { i -> if(i != 0) parcel.readInt() else null },
                    parcel.let { p ->
                        if(p.readInt() != 0) {
                            val size = p.readInt()
                            ArrayList<ResponseCategory2Data.CategoryMenuData>(size).apply {
                                // Each item is read by the nested type's CREATOR, which must
                                // consume exactly what that item's writeToParcel wrote.
                                repeat(size) { add(ResponseCategory2Data.CategoryMenuData.CREATOR.createFromParcel(p)) }
                            }
                        }
                        else null
                    },
                    parcel.createStringArrayList(),
                    parcel.let { p ->
                        if(p.readInt() != 0) {
                            val size = p.readInt()
                            ArrayList<ResponseCategory2Data.MenuData>(size).apply {
                                repeat(size) { add(ResponseCategory2Data.MenuData.CREATOR.createFromParcel(p)) }
                            }
                        }
                        else null
                    },
                    parcel.let { p ->
                        if(p.readInt() != 0) {
                            val size = p.readInt()
                            ArrayList<ResponseCategory2Data.MenuData>(size).apply {
                                repeat(size) { add(ResponseCategory2Data.MenuData.CREATOR.createFromParcel(p)) }
                            }
                        }
                        else null
                    })
        }

        /**
         * Returns an array of nulls for the platform to fill.
         */
        override fun newArray(size: Int): Array<ResponseTopTabsData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResponseTopTabsData> = Creator()
    }
}
