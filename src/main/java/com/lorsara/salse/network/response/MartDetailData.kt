/*
 * Holds a mart product detail record that Moshi-generated adapters decode from JSON, and lets it
 * pass between Android components as a Parcelable. The secondary constructor reads fields in
 * exactly the order writeToParcel writes them. Strings are written directly. Each nullable number
 * or boolean is written as a presence flag, 1 or 0, followed by its value only when the flag is 1.
 * Nested tags, ga4 and hamiCash values use their own parcel code. Any added, removed or reordered
 * field must change both the constructor and writeToParcel together, or every later field is read
 * from the wrong position.
 */
package com.lorsara.salse.network.response

import android.os.Parcel
import android.os.Parcelable
import com.lorsara.salse.model.mart.HamiCash
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generated adapters, a constructor parameter that has a default keeps that default when its
 * key is missing from the JSON; the other parameters are nullable and become null.
 */
@JsonClass(generateAdapter = true)
data class MartDetailData(
    @Json(name = "promotionText") val promotionText: String?,
    @Json(name = "categoryLevel1") val categoryLevel1: String?,
    @Json(name = "categoryLevel2") val categoryLevel2: String?,
    @Json(name = "categoryLevel3") val categoryLevel3: String?,
    @Json(name = "martSalesType") val martSalesType: Int?,
    @Json(name = "isDiscountPrice") val isDiscountPrice: Boolean?,
    @Json(name = "discountPrice") val discountPrice: Int?,
    @Json(name = "isShippingFee") val isShippingFee: Boolean?,
    @Json(name = "isCouponForEC") val isCouponForEC: Boolean?,
    @Json(name = "finalPrice") val finalPrice: Int?,
    @Json(name = "martName") val martName: String?,
    @Json(name = "stockAvailable") val stockAvailable: Int?,
    @Json(name = "suggestedPrice") val suggestedPrice: Int?,
    @Json(name = "empFinalPrice") val empFinalPrice: Int?,
    @Json(name = "staffFinalPrice") val staffFinalPrice: Int? = null,
    @Json(name = "price") val price: Int?,
    @Json(name = "martShortName") val martShortName: String?,
    @Json(name = "imageUrl") val imageUrl: String?,
    @Json(name = "isGifts") val isGifts: Boolean?,
    @Json(name = "martId") val martId: Int?,
    @Json(name = "productNo") val productNo: String?,
    @Json(name = "tags")  val tags: List<MartTagData>? = listOf(),
    @Json(name = "ga4") val ga4: Ga4Data?,
    @Json(name = "seo") val seo: String?,
    @Json(name = "hamiCash") val hamiCash: HamiCash? = null,
    @Json(name = "hamiCashPrice") val hamiCashPrice: Int? = null
) : Parcelable {

    // Parcels as two strings, badgeName then badgeUrl, so the constructor and writeToParcel must
    // keep that order.
    @JsonClass(generateAdapter = true)
    data class MartTagData(
        @Json(name = "badgeName") val badgeName: String?,
        @Json(name = "badgeUrl") val badgeUrl: String?
    ) : Parcelable {
        /**
         * readString returns null for a string that was written as null, so a missing badge field
         * round-trips as null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(badgeName)
            parcel.writeString(badgeUrl)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR so the Parcelable framework can find it; the parent's constructor also
         * calls createFromParcel directly for each tag.
         */
        companion object CREATOR : Parcelable.Creator<MartTagData> {
            override fun createFromParcel(parcel: Parcel): MartTagData {
                return MartTagData(parcel)
            }

            override fun newArray(size: Int): Array<MartTagData?> {
                return arrayOfNulls(size)
            }
        }

    }

    // For each nullable Int or Boolean, a flag is read first; a flag of 0 means null, and no value
    // read follows it. For example, martSalesType 5 is written as 1 then 5 and read back as 5,
    // while null is written as 0 alone. Booleans are stored as 1 or 0, so readInt() != 0 restores
    // them. The arguments are evaluated left to right, which makes their order the read order.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ArrayList<MartTagData>().apply {
            // The element count follows the presence flag. An empty list is written as flag 1 and
            // size 0, so it comes back as an empty list, not null.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(MartTagData.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else Ga4Data.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else HamiCash.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
    ) {

    }

    // Fields are written in declaration order, matching the argument order of the Parcel
    // constructor one to one.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(promotionText)
        parcel.writeString(categoryLevel1)
        parcel.writeString(categoryLevel2)
        parcel.writeString(categoryLevel3)
        if (martSalesType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(martSalesType)
        }
        if (isDiscountPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For a boolean, true writes 1 then 1, false writes 1 then 0, and null writes only 0,
            // so false and null stay distinct.
            parcel.writeInt(if (isDiscountPrice) 1 else 0)
        }
        if (discountPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(discountPrice)
        }
        if (isShippingFee == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isShippingFee) 1 else 0)
        }
        if (isCouponForEC == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isCouponForEC) 1 else 0)
        }
        if (finalPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(finalPrice)
        }
        parcel.writeString(martName)
        if (stockAvailable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(stockAvailable)
        }
        if (suggestedPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(suggestedPrice)
        }
        if (empFinalPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(empFinalPrice)
        }
        if (staffFinalPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(staffFinalPrice)
        }
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(price)
        }
        parcel.writeString(martShortName)
        parcel.writeString(imageUrl)
        if (isGifts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isGifts) 1 else 0)
        }
        if (martId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(martId)
        }
        parcel.writeString(productNo)
        if (tags == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the elements so the reader knows how many MartTagData records
            // to consume.
            parcel.writeInt(tags.size)
            tags.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (ga4 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Nested objects write their own contents after the flag. Their createFromParcel must
            // read exactly what they write, or the following seo string is misread.
            ga4.writeToParcel(parcel, flags)
        }
        parcel.writeString(seo)
        if (hamiCash == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // hamiCash is read back through HamiCash.CREATOR, so its writeToParcel and that
            // creator have to agree on layout.
            hamiCash.writeToParcel(parcel, flags)
        }
        if (hamiCashPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(hamiCashPrice)
        }
    }
    // A result of 0 marks the parcel as holding no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The framework uses this creator to rebuild instances. newArray returns a null-filled array
    // of the requested size for the framework to fill.
    companion object CREATOR : Parcelable.Creator<MartDetailData> {
        override fun createFromParcel(parcel: Parcel): MartDetailData {
            return MartDetailData(parcel)
        }

        override fun newArray(size: Int): Array<MartDetailData?> {
            return arrayOfNulls(size)
        }
    }
}
