/*
 * Carries one adapter item across a Parcel: optional channel, floor and mart data plus a type
 * code. writeToParcel and createFromParcel follow the same layout. Each nullable field is led by
 * an int flag, 1 for present or 0 for null, and each list is written as its size followed by its
 * elements, with type last.
 */
package com.lorsara.salse.views.category

import android.os.Parcel
import android.os.Parcelable
import com.lorsara.salse.network.response.MartDetailData
import com.lorsara.salse.network.response.ResponseECCateData
import com.lorsara.salse.network.response.ResponseECHomeData

/**
 * The properties are var, so equals and hashCode of this data class change if a field is
 * reassigned.
 */
data class CategoryAdapterData(
    var categoryChannels: List<ResponseECCateData.ChannelData>? = null,
    var floorData: ResponseECHomeData.FloorsData? = null,
    var data: List<MartDetailData>? = null,
    var type: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Example: two channels, no floor, an empty data list and type 3 write 1, 2, channel,
        // channel, 0, 1, 0, 3, so the empty list stays distinct from null.
        categoryChannels?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { channelData -> channelData.writeToParcel(dest, flags) }
        } ?: dest.writeInt(0)

        floorData?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        data?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { martDetailData -> martDetailData.writeToParcel(dest, flags) }
        } ?: dest.writeInt(0)

        dest.writeInt(type)
    }

    companion object CREATOR : Parcelable.Creator<CategoryAdapterData> {
        override fun createFromParcel(parcel: Parcel): CategoryAdapterData {
            // Constructor arguments are evaluated left to right, which keeps reading in the same
            // order as writing; reordering the parameters would misread the Parcel.
            return CategoryAdapterData(
                parcel.run {
                    // Any non-zero flag counts as present, though only 1 is ever written.
                    when (readInt()) {
                        0 -> null
                        else -> mutableListOf<ResponseECCateData.ChannelData>().apply {
                            // The size is read first, then exactly that many elements are read.
                            repeat(readInt()) {
                                add(
                                    ResponseECCateData.ChannelData.CREATOR.createFromParcel(
                                        this@run
                                    )
                                )
                            }
                        }
                    }
                },
                parcel.run {
                    when (readInt()) {
                        0 -> null
                        else -> ResponseECHomeData.FloorsData.CREATOR.createFromParcel(this)
                    }
                },
                parcel.run {
                    when (readInt()) {
                        0 -> null
                        else -> mutableListOf<MartDetailData>().apply {
                            repeat(readInt()) {
                                add(
                                    MartDetailData.CREATOR.createFromParcel(
                                        this@run
                                    )
                                )
                            }
                        }
                    }
                },
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CategoryAdapterData?> {
            return arrayOfNulls(size)
        }
    }
}
