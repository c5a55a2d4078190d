/*
 * Holds a product list read from the JSON key "data" and flattens it into a Parcel. The Parcel
 * format is an int flag (0 for null, 1 for present), then the list size, then each item's own
 * parcel record. createFromParcel must read in exactly the same order.
 */
package com.lorsara.salse.network.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ResponseMartFavoriteList(@Json(name = "data") var simpleProductList:List<ResponseSimpleProductList>?):
    ResponseBody() {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, a two-item list writes 1, 2 and then two item records, while a null list writes
     * a single 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val _data = simpleProductList
        if (_data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(_data.size)
            _data.forEach { item ->
                item.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ResponseMartFavoriteList> {
        override fun createFromParcel(parcel: Parcel): ResponseMartFavoriteList =
            ResponseMartFavoriteList(
                if (parcel.readInt() == 0) null
                else {
                    // The size is read right after the flag to mirror the writer. MutableList then
                    // calls the item CREATOR once per index, consuming the records in sequence.
                    var data = parcel.readInt()
                    MutableList(data) {
                        ResponseSimpleProductList.CREATOR.createFromParcel(parcel)
                    }
                }
            )

        override fun newArray(size: Int): Array<ResponseMartFavoriteList?> = arrayOfNulls(size)
    }
}
