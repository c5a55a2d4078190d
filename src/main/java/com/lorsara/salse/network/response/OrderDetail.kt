/*
 * Pairs an optional order header with an optional list of detail rows decoded from JSON and
 * flattens both into a Parcel. Each field is preceded by an int flag, 0 for null and 1 for
 * present. For the list, the flag is followed by the size and then each element's own record.
 * createFromParcel must read in exactly this order.
 */
package com.lorsara.salse.network.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderDetail(
		@Json(name = "orderHeader") var orderHeader: OrderDetailHeader?,
		@Json(name = "orderDetails") var orderDetails: List<OrderDetails>?
): Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {

		if (orderHeader == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			orderHeader?.writeToParcel(dest, flags)
		}
		if (orderDetails == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			// A two-item list is written as 1, 2 and then two OrderDetails records, so the reader
			// knows how many times to loop.
			dest.writeInt(orderDetails?.size!!)
			orderDetails?.forEach { it.writeToParcel(dest, flags) }
		}
	}

	companion object CREATOR : Parcelable.Creator<OrderDetail> {
		override fun createFromParcel(parcel: Parcel): OrderDetail {

			val isOrderHeader = parcel.readInt()
			val orderHeader = if (isOrderHeader != 0)
				OrderDetailHeader.createFromParcel(parcel) else null

			// isOrderHeaders is the presence flag for orderDetails, not for the header.
			val isOrderHeaders = parcel.readInt()
			val orderHeaders = if (isOrderHeaders != 0) {

				val size = parcel.readInt()

				// The size read back sets the initial capacity, and the loop reads exactly that
				// many element records.
				val tempArrayList = ArrayList<OrderDetails>(size)

				for (i in 0 until size) {

					tempArrayList.add(OrderDetails.createFromParcel(parcel))
				}
				tempArrayList
			} else {
				null
			}

			return OrderDetail(orderHeader, orderHeaders)
		}

		override fun newArray(size: Int): Array<OrderDetail?> {
			return arrayOfNulls(size)
		}
	}
}
