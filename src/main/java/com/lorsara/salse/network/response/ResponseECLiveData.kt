/*
 * Holds a parsed "Live" response as a list of ad entries, each with components, nested ad lists
 * and analytics data, and lets the whole tree travel through an Android Parcel. Moshi builds the
 * JSON adapters from the annotations. Each hand-written Parcel constructor reads values in exactly
 * the order its writeToParcel writes them. A nullable list or object is framed by a 0/1 presence
 * int; a list then carries its size, followed by each element written by that element's own
 * writeToParcel and read back through its CREATOR.
 */
package com.lorsara.salse.network.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * When the "Live" key is absent from the JSON, liveList gets the emptyList default; an explicit
 * JSON null leaves it null.
 */
@JsonClass(generateAdapter = true)
class ResponseECLiveData(
    @Json(name = "Live")
    val liveList: List<ECLiveInfo>? = emptyList()
): ResponseBody(), Parcelable {

    /**
     * Mirrors writeToParcel below. A leading 0 restores liveList as null, not as the empty
     * default. Otherwise the next int is a count, so the ints 1, 2 followed by two ECLiveInfo
     * records rebuild a two-item list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let {
            mutableListOf<ECLiveInfo>().apply {
                // This second readInt must come after the presence flag, because the writer puts
                // the size after the flag.
                repeat(parcel.readInt()) {
                    add(ECLiveInfo.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    @JsonClass(generateAdapter = true)
    data class ECLiveInfo(
        @Json(name = "tracking_id")
        var trackingId: String? = null,
        @Json(name = "ad_showtype")
        var adShowType: String? = null,
        @Json(name = "ad_name")
        var adName: String? = null,
        @Json(name = "adShowST")
        var adShowST: String? = null,
        @Json(name = "adShowET")
        var adShowET: String? = null,
        @Json(name = "component")
        var component: MutableList<ComponentInfo>?,
        @Json(name = "ga4LiveEnter")
        var ga4LiveEnter: GA4LiveEnterData? = null,
        @Json(name = "ga4Live")
        var ga4Live: GA4LiveData? = null,
    ): Parcelable {

        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let {
                // The list is built only when the flag is nonzero. An empty list is written as 1,
                // 0 and comes back empty, while null comes back as null.
                mutableListOf<ComponentInfo>().apply {
                    repeat(parcel.readInt()) {
                        add(ComponentInfo.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            parcel.readInt().takeIf { it != 0 }?.let {
                GA4LiveEnterData.CREATOR.createFromParcel(parcel)
            },
            parcel.readInt().takeIf { it != 0 }?.let {
                GA4LiveData.CREATOR.createFromParcel(parcel)
            },
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(trackingId)
            parcel.writeString(adShowType)
            parcel.writeString(adName)
            parcel.writeString(adShowST)
            parcel.writeString(adShowET)
            // The 0 flag is the only signal the reader has for null, so the flag is written even
            // when nothing follows it.
            if (component == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The size goes before the elements so the constructor knows how many
                // ComponentInfo records to read.
                parcel.writeInt(component!!.size)
                component!!.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
            if (ga4LiveEnter == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                ga4LiveEnter?.writeToParcel(parcel, flags)
            }
            if (ga4Live == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                ga4Live?.writeToParcel(parcel,flags)
            }
        }

        override fun describeContents(): Int = 0

        // Naming the companion CREATOR exposes it as the static CREATOR field that the Parcelable
        // framework looks up to rebuild this type.
        companion object CREATOR : Parcelable.Creator<ECLiveInfo> {
            override fun createFromParcel(parcel: Parcel): ECLiveInfo = ECLiveInfo(parcel)
            override fun newArray(size: Int): Array<ECLiveInfo?> = arrayOfNulls(size)
        }

    }

    /**
     * One component of an ad entry. Its three strings are parcelled in declaration order, followed
     * by adsLists framed as flag, size, then ADData records.
     */
    @JsonClass(generateAdapter = true)
    data class ComponentInfo(
        @Json(name = "component_type")
        var componentType: String? = null,
        @Json(name = "component_code")
        var componentCode: String? = null,
        @Json(name = "component_name")
        var componentName: String? = null,
        @Json(name = "ads_lists")
        var adsLists: MutableList<ADData>?,
    ): Parcelable {

        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let {
                mutableListOf<ADData>().apply {
                    repeat(parcel.readInt()) {
                        add(
                            ADData.CREATOR.createFromParcel(parcel)
                        )
                    }
                }
            }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(componentType)
            parcel.writeString(componentCode)
            parcel.writeString(componentName)
            // Same null and size framing as component above, so null and empty adsLists stay
            // distinct after a round trip.
            if (adsLists == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(adsLists!!.size)
                adsLists!!.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<ComponentInfo> {
            override fun createFromParcel(parcel: Parcel): ComponentInfo = ComponentInfo(parcel)
            override fun newArray(size: Int): Array<ComponentInfo?> = arrayOfNulls(size)
        }

    }

    @JsonClass(generateAdapter = true)
    data class GA4LiveEnterData(
        @Json(name = "content_group")
        var contentGroup: String? = null,
        @Json(name = "page_name")
        var pageName: String? = null,
    ): Parcelable {

        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(contentGroup)
            parcel.writeString(pageName)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<GA4LiveEnterData> {
            override fun createFromParcel(parcel: Parcel): GA4LiveEnterData = GA4LiveEnterData(parcel)
            override fun newArray(size: Int): Array<GA4LiveEnterData?> = arrayOfNulls(size)
        }

    }

    /**
     * Pairs a live id with a list of mart strings; the inline comment notes that more than one
     * mart is possible.
     */
    @JsonClass(generateAdapter = true)
    data class GA4LiveData(
        @Json(name = "live_id")
        var liveId: String? = null,
        @Json(name = "marts")
        var marts: MutableList<String>? = null // 可能不只單一 Mart
    ): Parcelable {

        /**
         * createStringArrayList returns null when writeStringList was given null, so marts needs
         * no separate presence flag.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.createStringArrayList()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(liveId)
            parcel.writeStringList(marts)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<GA4LiveData> {
            override fun createFromParcel(parcel: Parcel): GA4LiveData = GA4LiveData(parcel)
            override fun newArray(size: Int): Array<GA4LiveData?> = arrayOfNulls(size)
        }

    }

    /**
     * Top-level framing read by the Parcel constructor above: flag 0 for null, or flag 1, the
     * size, and each ECLiveInfo in list order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (liveList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(liveList!!.size)
            liveList!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ResponseECLiveData> {
        override fun createFromParcel(parcel: Parcel): ResponseECLiveData = ResponseECLiveData(parcel)
        override fun newArray(size: Int): Array<ResponseECLiveData?> = arrayOfNulls(size)

        const val TYPE_IMAGE = "image"
        const val TYPE_VIDEO = "video"
        const val TYPE_MART = "mart_word"
    }

}
