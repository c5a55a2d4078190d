/*
 * Holds six optional counters from a network response and lets them move between Android
 * components as a Parcelable. Each counter is an Int? that stays null when absent. writeToParcel
 * and CREATOR.createFromParcel must handle the fields in the same fixed order, incompleteOrders
 * through coupons, with the same flag-then-value layout, or every later field is read from the
 * wrong slot.
 */
package com.lorsara.salse.network.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Properties(
  @Json(name = "incompleteOrders")
  var incompleteOrders: Int?,
  @Json(name = "refundOrders")
  var refundOrders: Int?,
  @Json(name = "vCash")
  var vCash: Int?,
  @Json(name = "eTickets")
  var eTickets: Int?,
  @Json(name = "bonusPoints")
  var bonusPoints: Int?,
  @Json(name = "coupons")
  var coupons: Int?
): Parcelable {
  /**
   * Each field gets a presence flag, 0 for null and 1 otherwise, and then its value only when
   * present; e.g. incompleteOrders = 3 and refundOrders = null write 1, 3, 0 and then continue.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    if (incompleteOrders == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(incompleteOrders!!)
    }

    if (refundOrders == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(refundOrders!!)
    }

    if (vCash == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(vCash!!)
    }

    if (eTickets == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(eTickets!!)
    }

    if (bonusPoints == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(bonusPoints!!)
    }

    if (coupons == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(coupons!!)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<Properties> {
      override fun createFromParcel(parcel: Parcel): Properties {
        // Kotlin evaluates arguments left to right, so each line reads one flag and then, only
        // when the flag is nonzero, the value right after it, matching the write order.
        return Properties(
          if (parcel.readInt() == 0) null else parcel.readInt(),
          if (parcel.readInt() == 0) null else parcel.readInt(),
          if (parcel.readInt() == 0) null else parcel.readInt(),
          if (parcel.readInt() == 0) null else parcel.readInt(),
          if (parcel.readInt() == 0) null else parcel.readInt(),
          if (parcel.readInt() == 0) null else parcel.readInt())
      }

      override fun newArray(size: Int): Array<Properties?> {
        return arrayOfNulls(size)
      }
    }
  }
}
