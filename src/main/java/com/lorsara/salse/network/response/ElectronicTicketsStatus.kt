/*
 * Holds one serial status and its ticket list from the JSON response, and lets it travel in an
 * Android Parcel. writeToParcel and Creator.createFromParcel must handle the same fields in the
 * same order: the status string, a 0/1 presence flag for the list, the list size, then each
 * element.
 */
package com.lorsara.salse.network.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ElectronicTicketsStatus(
  @Json(name = "eticket_serial_status")
  var serialStatus: String?,
  @Json(name = "eticket_list")
  var statusList: List<ElectronicTicketsStatusList>?
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(serialStatus)
    // The flag tells a null list apart from an empty one; an empty list writes 1 and then size 0.
    if (statusList == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(statusList!!.size)
      for (statusList in statusList!!) {
        statusList.writeToParcel(dest, flags)
      }
    }
  }

  class Creator : Parcelable.Creator<ElectronicTicketsStatus> {
    override fun createFromParcel(parcel: Parcel): ElectronicTicketsStatus {
      val serialStatus = parcel.readString()
      val statusList =
        if (parcel.readInt() == 0) {
          null
        } else {
          val size = parcel.readInt()
          ArrayList<ElectronicTicketsStatusList>(size).apply {
            repeat(size) {
              // Each element is read through the element type's CREATOR, so that CREATOR must
              // consume exactly what the element's writeToParcel wrote.
              add(ElectronicTicketsStatusList.CREATOR.createFromParcel(parcel))
            }
          }
        }
      return ElectronicTicketsStatus(serialStatus,statusList)
    }

    override fun newArray(size: Int): Array<ElectronicTicketsStatus?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ElectronicTicketsStatus> = Creator()
  }

}
