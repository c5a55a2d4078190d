/*
 * Holds seven optional strings describing a creative, promotion, item and location. Moshi fills it
 * from snake_case JSON keys, and it can be passed between Android components as a Parcelable. The
 * parcel format has no tags, so the field order in writeToParcel and createFromParcel must stay
 * the same.
 */
package com.lorsara.salse.network.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Ga4Data(
        @Json(name = "creative_name") val creativeName: String?,
        @Json(name = "creative_slot") val creativeSlot: String?,
        @Json(name = "promotion_name") val promotionName: String?,
        @Json(name = "promotion_id") val promotionId: String?,
        @Json(name = "item_name") val itemName: String?,
        @Json(name = "item_id") val itemId: String?,
        @Json(name = "location_id") var locationId: String?
) : Parcelable {
    /**
     * Writes the strings in constructor order, and nulls are allowed. Adding, removing or
     * reordering a field means changing createFromParcel the same way, or values land in the wrong
     * properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(creativeName)
        parcel.writeString(creativeSlot)
        parcel.writeString(promotionName)
        parcel.writeString(promotionId)
        parcel.writeString(itemName)
        parcel.writeString(itemId)
        parcel.writeString(locationId)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Ga4Data> {
        /**
         * Reads the seven strings back by position, in the order writeToParcel wrote them. A null
         * that was written comes back as null.
         */
        override fun createFromParcel(parcel: Parcel): Ga4Data {
            return Ga4Data(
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
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<Ga4Data?> {
            return arrayOfNulls(size)
        }
    }
}
