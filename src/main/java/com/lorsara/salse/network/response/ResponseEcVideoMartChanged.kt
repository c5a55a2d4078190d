/*
 * Holds a changed mart list as MartDetailData objects plus plain mart strings, and carries both
 * through a Parcel by hand.
 */
package com.lorsara.salse.network.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseEcVideoMartChanged(
    @Json(name = "martsList")var martsList: List<MartDetailData>? = null,
    @Json(name = "marts")var marts: List<String>? = null
): ResponseBody(), Parcelable{

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// The 0/1 flag comes first so that a null list and an empty list stay distinct on the
		// reading side.
		if(martsList == null)
			parcel.writeInt(0)
		else{
			parcel.writeInt(1)
			parcel.writeInt(martsList!!.size)
			martsList!!.forEach {
				it.writeToParcel(parcel, flags)
			}
		}
		// Written last, after every MartDetailData, so createFromParcel must read it last too;
		// only these two lists are written.
		parcel.writeStringList(marts)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ResponseEcVideoMartChanged> {
		override fun createFromParcel(parcel: Parcel): ResponseEcVideoMartChanged {
			// A leading 0 marks a null list, otherwise the size and the items follow
			val martsList = if (parcel.readInt() == 0) null else {
				val size = parcel.readInt()
				// The size read above sets both the capacity and the loop count, and each item
				// consumes its own bytes from the parcel in turn.
				ArrayList<MartDetailData>(size).apply {
					for (i in 0 until size) {
						add(MartDetailData.CREATOR.createFromParcel(parcel))
					}
				}
			}
			return ResponseEcVideoMartChanged(martsList, parcel.createStringArrayList())
		}

		override fun newArray(size: Int): Array<ResponseEcVideoMartChanged?> {
			return arrayOfNulls(size)
		}
	}

}
