/*
 * Holds three optional integer amounts, point, price and cash, readable from JSON by either Gson
 * or Moshi and passable between Android components as a Parcelable or Serializable. hasValue and
 * getDisplayText treat null and non-positive amounts alike as absent, and getDisplayText builds
 * its label only from point and price, ignoring cash. writeToParcel and Creator share one layout:
 * for point, price and cash in that order, a presence flag followed by the value when the flag is
 * 1.
 */
package com.lorsara.salse.model.mart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.lorsara.salse.utilities.Utility
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class HamiCash(
    @SerializedName("point")
    @Json(name = "point")
    var point: Int? = null,

    @SerializedName("price")
    @Json(name = "price")
    var price: Int? = null,

    @SerializedName("cash")
    @Json(name = "cash")
    var cash: Int? = null
) : Parcelable, Serializable {
    /**
     * True if any one amount is above zero; null, zero and negative all count as missing, so
     * HamiCash(0, null, -5) returns false.
     */
    fun hasValue(): Boolean {
        return (point ?: 0) > 0 || (price ?: 0) > 0 || (cash ?: 0) > 0
    }

    /**
     * Returns null when neither point nor price is positive, even if cash is; otherwise formats
     * point with Utility.setThousandths plus a trailing 點, formats price with
     * Utility.setThousandthsPrice, and joins the two with " + " when both are present.
     */
    fun getDisplayText(): String? {
        val hasPoint = (point ?: 0) > 0
        val hasPrice = (price ?: 0) > 0

        if (!hasPoint && !hasPrice) {
            return null
        }

        val pointStr = if (hasPoint) "${Utility.setThousandths(point ?: 0)}點" else ""
        val priceStr = if (hasPrice) Utility.setThousandthsPrice(price ?: 0) else ""

        return when {
            hasPoint && hasPrice -> "Hami Point $pointStr + $priceStr"
            hasPoint -> "Hami Point $pointStr"
            // A price alone still gets the "Hami Point" prefix, followed directly by the formatted
            // price.
            hasPrice -> "Hami Point $priceStr"
            else -> null
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Writes each field as a 0 flag for null, or a 1 flag followed by the value, so null and zero
     * stay distinguishable; the order point, price, cash must match the reads in Creator.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            if (point == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(point!!)
            }

            if (price == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(price!!)
            }

            if (cash == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(cash!!)
            }
        }
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them, taking the value int only when
     * the preceding flag is nonzero.
     */
    class Creator : Parcelable.Creator<HamiCash> {
        override fun createFromParcel(parcel: Parcel): HamiCash {
            return HamiCash(
                    parcel.run {
                        if (readInt() == 0) {
                            null
                        } else {
                            readInt()
                        }
                    },
                    parcel.run {
                        if (readInt() == 0) {
                            null
                        } else {
                            readInt()
                        }
                    },
                    parcel.run {
                        if (readInt() == 0) {
                            null
                        } else {
                            readInt()
                        }
                    }
            )
        }

        override fun newArray(size: Int): Array<HamiCash?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HamiCash> = Creator()
    }
}
