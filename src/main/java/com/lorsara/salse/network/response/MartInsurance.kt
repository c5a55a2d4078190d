package com.lorsara.salse.network.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An insurance note of an order: the text shown and the page it links to.
 */
@JsonClass(generateAdapter = true)
data class MartInsurance(
    @Json(name = "link") var link: String?,
    @Json(name = "text") var text: String?
) : Parcelable {

    /**
     * The model-layer class has the same simple name, so the full package path is needed to tell
     * them apart.
     */
    fun transform(): com.lorsara.salse.model.mart.MartInsurance {
        return com.lorsara.salse.model.mart.MartInsurance(
            link,
            text)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order must match createFromParcel: link first, then text.
        dest.writeString(link)
        dest.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<MartInsurance> {
        override fun createFromParcel(parcel: Parcel): MartInsurance {
            return MartInsurance(
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<MartInsurance?> {
            return arrayOfNulls(size)
        }
    }
}
