/*
 * Holds the user profile, type, sort and paging values of a top-tabs listing request. Moshi reads
 * and writes it as JSON, and Android passes it between components as a Parcelable. By default it
 * asks for the free type, sorted by listing date, on page 1 with 10 items. writeToParcel and
 * Creator.createFromParcel must keep the same field order: userProfile, type, sort, page,
 * pageSize.
 */
package com.lorsara.salse.network.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestTopTabs(
    @Json(name = "userProfile")
    var userProfile: String? = "",
    @Json(name = "type")
    var type: Int? = TYPE.FREE,
    @Json(name = "sort")
    var sort: String? = SORT.LISTING_DATE,
    @Json(name = "page")
    var page: Int? = 1,
    @Json(name = "pageSize")
    var pageSize: Int? = 10
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequestTopTabs> = Creator()

        /**
         * Type codes travel as Ints, and the type property defaults to FREE (1).
         */
        object TYPE {
            const val FREE = 1
            const val DISCOUNT = 2
            const val GIFT = 3
        }

        /**
         * Sort codes are Strings, not Ints, so a sort value must be one of these quoted digits.
         */
        object SORT {
            const val LISTING_DATE = "1"
            const val PRICE_HIGH_TO_LOW = "2"
            const val PRICE_LOW_TO_HIGH = "3"
        }
    }

    // each nullable Int is written as a presence flag (0/1) followed by its value
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userProfile)
        val type = type
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(type)
        }
        dest.writeString(sort)
        val page = page
        if (page == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(page)
        }
        val pageSize = pageSize
        if (pageSize == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(pageSize)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RequestTopTabs> {
        override fun createFromParcel(parcel: Parcel): RequestTopTabs {
            // The arguments are read in the same order writeToParcel wrote them. Each presence
            // flag is read before its value, so a flag of 0 gives null and reads no value. For
            // example, a null page writes only 0, which reads back as null.
            return RequestTopTabs(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RequestTopTabs?> {
            return arrayOfNulls(size)
        }
    }


}
