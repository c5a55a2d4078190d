/*
 * Defines a video category list response that Moshi can parse and that can be sent through a
 * Parcel. The outer parcel format is an int flag (0 for null, 1 for present), then the list size,
 * then each CategoryData in order. CategoryData writes a present flag followed by the value for
 * deleted, then two strings, then a present flag followed by the value for count. Each constructor
 * reads back in the same order its writeToParcel wrote, so the two must be changed together.
 */
package com.lorsara.salse.network.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseVideoCategory(
	@Json(name = "categoryList")
	var categoryList: MutableList<CategoryData>? = null
) : ResponseBody(), Parcelable {

	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) {
			null
		} else {
			val result = mutableListOf<CategoryData>()
			// The size written before the elements sets how many CategoryData reads follow. A size
			// of 0 gives an empty list, not null.
			repeat(parcel.readInt()) {
				result.add(CategoryData.CREATOR.createFromParcel(parcel))
			}
			result
		}
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// run returns the Unit from forEach, which is non-null, so the elvis branch writes 0 only
		// when categoryList is null.
		categoryList?.run {
			parcel.writeInt(1)
			parcel.writeInt(size)
			forEach {
				it.writeToParcel(parcel, flags)
			}
		} ?: apply { parcel.writeInt(0) }
	}

	override fun describeContents(): Int {
		return 0
	}

	@JsonClass(generateAdapter = true)
	data class CategoryData(
		@Json(name = "deleted")
		var deleted: Boolean? = false,

		@Json(name = "categoryName")
		var categoryName: String? = null,

		@Json(name = "cid")
		var cid: String? = null,

		@Json(name = "count")
		var count: Int? = null
	) : Parcelable {

		/**
		 * Both nullable fields use a leading flag. For example, count = 5 is written as 1, 5 and
		 * read back as 5, while a null count is written as 0 and read as null.
		 */
		constructor(parcel: Parcel) : this(
			if (parcel.readInt() == 0) null else parcel.readInt() != 0,
			parcel.readString(),
			parcel.readString(),
			if (parcel.readInt() == 0) null else parcel.readInt()
		) {
		}

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			// Uses two ints so a null deleted survives the parcel as null and does not become the
			// Kotlin default of false.
			deleted?.run {
				parcel.writeInt(1)
				if (this) parcel.writeInt(1) else parcel.writeInt(0)
			} ?: apply { parcel.writeInt(0) }

			parcel.writeString(categoryName)
			parcel.writeString(cid)

			count?.run {
				parcel.writeInt(1)
				parcel.writeInt(this)
			} ?: apply { parcel.writeInt(0) }
		}

		override fun describeContents(): Int {
			return 0
		}

		/**
		 * The outer constructor calls this creator directly for each list element.
		 */
		companion object CREATOR : Parcelable.Creator<CategoryData> {
			override fun createFromParcel(parcel: Parcel): CategoryData {
				return CategoryData(parcel)
			}

			override fun newArray(size: Int): Array<CategoryData?> {
				return arrayOfNulls(size)
			}
		}
	}

	companion object CREATOR : Parcelable.Creator<ResponseVideoCategory> {
		override fun createFromParcel(parcel: Parcel): ResponseVideoCategory {
			return ResponseVideoCategory(parcel)
		}

		override fun newArray(size: Int): Array<ResponseVideoCategory?> {
			return arrayOfNulls(size)
		}
	}
}
