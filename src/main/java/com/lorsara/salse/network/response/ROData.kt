/*
 * Carries the status fields of a server reply, parsed from JSON and passed between Android
 * components as a Parcelable.
 */
package com.lorsara.salse.network.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ROData(
  @Json(name = "Desc")
  val desc: String,
  @Json(name = "Message")
  val message: String,
  @Json(name = "Time")
  val time: String,
  @Json(name = "Code")
  val code: String,
  @Json(name = "Timestamp")
  val timeStamp: Long,
  @Json(name = "Result")
  val result: String,
  @Json(name = "TokenRefresh")
  val tokenRefresh: Boolean = false
): Parcelable {
  /**
   * Writes the six fields in constructor order and then tokenRefresh as 1 or 0; createFromParcel
   * must read them in exactly this order.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(desc)
    dest.writeString(message)
    dest.writeString(time)
    dest.writeString(code)
    dest.writeLong(timeStamp)
    dest.writeString(result)
    dest.writeInt(if (tokenRefresh) 1 else 0)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ROData> {
      override fun createFromParcel(parcel: Parcel): ROData {
        // Each string is asserted non-null with !!, so a parcel not produced by writeToParcel can
        // throw here; any nonzero int reads back as true.
        return ROData(
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readLong(),
          parcel.readString()!!,
          parcel.readInt() != 0)
      }

      override fun newArray(size: Int): Array<ROData?> {
        return arrayOfNulls(size)
      }
    }
  }
}
