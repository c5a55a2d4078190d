/*
 * Holds one review with its reply, rating, author, status and images, decoded from JSON by a
 * Moshi-generated adapter and passed between Android components as a Parcelable. writeToParcel and
 * the parcel constructor must handle fields in the same order because a Parcel carries no names.
 * The nullable Boolean and Int fields and the image list are each preceded by a 1/0 presence flag.
 */
package com.lorsara.salse.network.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

/**
 * Only the first five properties default to null, so Kotlin callers must pass the other eleven.
 */
@JsonClass(generateAdapter = true)
data class ReviewData(
    @Json(name = "replyUpdatedAt") val replyUpdatedAt: String? = null,
    @Json(name = "isEditable") val isEditable: Boolean? = null,
    @Json(name = "replyContent") val replyContent: String? = null,
    @Json(name = "editDeadline") val editDeadline: String? = null,
    @Json(name = "reviewId") val reviewId: String? = null,
    @Json(name = "orderDetailId") val orderDetailId: String?,
    @Json(name = "martId") val martId: String?,
    @Json(name = "memberId") val memberId: String?,
    @Json(name = "feedback") val feedback: String?,
    @Json(name = "starRating") val starRating: Int?,
    @Json(name = "memberName") val memberName: String?,
    @Json(name = "orderDetailSpec") val orderDetailSpec: String?,
    @Json(name = "status") val status: Int?,
    @Json(name = "images") val images: List<ReviewImageData>?,
    @Json(name = "createdAt") val createdAt: String?,
    @Json(name = "updatedAt") val updatedAt: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else ArrayList<ReviewImageData>().apply {
            repeat(parcel.readInt()) { add(parcelableCreator<ReviewImageData>().createFromParcel(parcel)) }
        },
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The write order must match the constructor's reads field by field, so adding a property
     * means updating both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(replyUpdatedAt)
        isEditable?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(replyContent)
        parcel.writeString(editDeadline)
        parcel.writeString(reviewId)
        parcel.writeString(orderDetailId)
        parcel.writeString(martId)
        parcel.writeString(memberId)
        parcel.writeString(feedback)
        starRating?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(memberName)
        parcel.writeString(orderDetailSpec)
        status?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        // An empty list writes 1 then 0, so it is read back as an empty list, not null.
        images?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { image -> image.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReviewData> {
        override fun createFromParcel(parcel: Parcel): ReviewData {
            return ReviewData(parcel)
        }

        override fun newArray(size: Int): Array<ReviewData?> {
            return arrayOfNulls(size)
        }
    }
}
