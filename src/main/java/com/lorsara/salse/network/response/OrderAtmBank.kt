/*
 * Carries a bank's code and name from a JSON response, converts them to the model-layer type and
 * can be written to and restored from a Parcel.
 */
package com.lorsara.salse.network.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderAtmBank(
		@Json(name = "code") var code: String?,
		@Json(name = "name") var name: String?
): Parcelable {

	/**
	 * Passes code and name positionally to the model class, so nulls carry through as they are.
	 */
	fun transform(): com.lorsara.salse.model.order.OrderAtmBank {
		return com.lorsara.salse.model.order.OrderAtmBank(
				code,
				name)
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// Write order must match the two reads in createFromParcel.
		dest.writeString(code)
		dest.writeString(name)
	}

	companion object CREATOR : Parcelable.Creator<OrderAtmBank> {
		override fun createFromParcel(parcel: Parcel): OrderAtmBank {
			return OrderAtmBank(
					parcel.readString(),
					parcel.readString())
		}

		override fun newArray(size: Int): Array<OrderAtmBank?> {
			return arrayOfNulls(size)
		}
	}
}
