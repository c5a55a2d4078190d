/*
 * Describes one product line of a response, which Moshi parses from JSON and which is passed
 * between Android components as a Parcelable. writeToParcel and Creator.createFromParcel must
 * agree field by field. The strings and the taxonomy list go through Parcel's own null-aware
 * calls, while price, custom and quantity are each preceded by a 0/1 presence flag.
 */
package com.lorsara.salse.network.response

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class ProductData(
    @Json(name = "productID") val productID: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "taxonomy") val taxonomy: List<String>? = emptyList(),
    @Json(name = "imageURL") val imageURL: String?, // 商品照
    @Json(name = "price") val price: Int?, // 金额
    @Json(name = "currency") val currency: String?, // 单位
    @Json(name = "custom") val custom: CustomObject?,
    @Json(name = "quantity") val quantity: Int? // 数量
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productID)
        dest.writeString(name)
        dest.writeStringList(taxonomy)
        dest.writeString(imageURL)
        if (price == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(price)
        }
        dest.writeString(currency)
        if (custom == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // custom writes its fields inline rather than through writeParcelable, so the reader
            // has to call CustomObject's creator directly instead of readParcelable.
            custom.writeToParcel(dest, flags)
        }
        if (quantity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(quantity)
        }
    }

    class Creator() : Parcelable.Creator<ProductData> {
        override fun createFromParcel(parcel: Parcel): ProductData {
            return ProductData(
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                 if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                 if (parcel.readInt() == 0) null else parcelableCreator<CustomObject>().createFromParcel(parcel),
                 if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ProductData?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductData> = Creator()
    }
}
