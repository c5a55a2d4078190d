/*
 * Holds a version string and a list of stores read from JSON under the keys "Version" and
 * "stores", and writes itself into an Android Parcel by hand. writeToParcel writes the version,
 * then a 0 or 1 flag for whether the list exists, then the count and each store as a Serializable.
 * Creator.createFromParcel must read those items back in exactly that order.
 */
package com.lorsara.salse.network.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.ArrayList

/**
 * 門市資料
 *
 * @property version 版本
 * @property stores: 門店陣列
 */

@JsonClass(generateAdapter = true)
class ResponseStoreInfo(
    @Json(name = "Version")
    var version: String?,
    @Json(name = "stores")
    var stores: List<ResponseStoreData>?
) : ResponseBody() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(version)
        val stores = this.stores
        // The flag lets a null list come back as null rather than as an empty list; a list of 3
        // stores writes 1, then 3, then the three stores.
        if (stores == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(stores.size)
            stores.forEach {
                // Each store is cast to Serializable, and the cast throws ClassCastException if a
                // store is not one.
                dest.writeSerializable(it as Serializable)
            }
        }
    }

    class Creator : Parcelable.Creator<ResponseStoreInfo> {
        override fun createFromParcel(parcel: Parcel): ResponseStoreInfo {
            var version: String? = null
            var stores: ArrayList<ResponseStoreData>? = null
            version = parcel.readString()
            var hasStores = parcel.readInt()
            if (hasStores != 0) {
                var storesSize = parcel.readInt()
                stores = ArrayList(storesSize)
                while (storesSize > 0) {
                    stores.add(parcel.readSerializable() as ResponseStoreData)
                    storesSize--
                }
            }
            return ResponseStoreInfo(version, stores)
        }

        override fun newArray(size: Int): Array<ResponseStoreInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResponseStoreInfo> = Creator()
    }
}
