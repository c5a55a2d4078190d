/*
 * A response type that holds one optional ReviewImageData and can be parsed by Moshi or sent
 * through a Parcel. In the parcel, an int flag of 0 means null; 1 is followed by the data's own
 * parcel content. Only data is written to the parcel.
 */
package com.lorsara.salse.network.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class ResponseUploadReviewImage(
	@Json(name = "data")
	val data: ReviewImageData?
) : ResponseBody(), Parcelable {

	/**
	 * Reads in the same order writeToParcel writes. kotlinx.parcelize's parcelableCreator supplies
	 * the creator for ReviewImageData.
	 */
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else parcelableCreator<ReviewImageData>().createFromParcel(parcel)
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (data == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			data.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Android finds this companion through the CREATOR name when it rebuilds instances from a
	 * Parcel.
	 */
	companion object CREATOR : Parcelable.Creator<ResponseUploadReviewImage> {
		override fun createFromParcel(parcel: Parcel): ResponseUploadReviewImage {
			return ResponseUploadReviewImage(parcel)
		}

		override fun newArray(size: Int): Array<ResponseUploadReviewImage?> {
			return arrayOfNulls(size)
		}
	}
}
