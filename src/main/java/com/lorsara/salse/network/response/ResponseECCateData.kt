package com.lorsara.salse.network.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Parsed from JSON by a Moshi-generated adapter and passed between Android components as a
 * Parcelable; every nested type follows the same write/read order contract.
 */
@JsonClass(generateAdapter = true)
data class ResponseECCateData(
    @Json(name = "TopTabs")
    var TopTabs: List<TopTabsIndexData>?,
    @Json(name = "Version")
    var Version:String,
    @Json(name = "Categories")
    var Categories: CategoryData,
    @Json(name = "SuggestBrands")
    var SuggestBrands:Map<String, List<ADData>>?,
    @Json(name = "FlagshipCategories")
    var FlagshipCategories: List<CategoryData>
):ResponseBody(),Parcelable{

    @JsonClass(generateAdapter = true)
    data class CategoryData(
        @Json(name = "Channel")
        val Channel: List<ChannelData> = emptyList(),
        @Json(name = "Title")
        val Title:String?,
        @Json(name = "Block")
        val Block:Int?,
        @Json(name = "Id")
        val Id:String?
    ):Parcelable{
        /**
         * Reads fields in exactly the order writeToParcel writes them. Channel is non-null, so it
         * is stored as a count and items with no null marker.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt().let { size ->
                ArrayList<ChannelData>(size).apply {
                    for (i in 0 until size) {
                        add(ChannelData.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            parcel.readString(),
            if(parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()
        ) {
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Any field added here must be read at the same position in the Parcel constructor, or
         * every later field is misread.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(Channel.size)
            Channel.forEach {
                it.writeToParcel(dest, flags)
            }
            dest.writeString(Title)
            // A 0 marks null, a 1 precedes the value
            if(Block == null) dest.writeInt(0)
            else {
                // Block = 5 writes the ints 1, 5; a null Block writes a single 0.
                dest.writeInt(1)
                dest.writeInt(Block)
            }
            dest.writeString(Id)
        }

        companion object CREATOR : Parcelable.Creator<CategoryData> {
            override fun createFromParcel(parcel: Parcel): CategoryData {
                return CategoryData(parcel)
            }

            override fun newArray(size: Int): Array<CategoryData?> {
                return arrayOfNulls(size)
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class ChannelData(
        var dataType: Int = Companion.DATATYPE.CATEGORYDATA,
        @Json(name = "IconUrl")
        val IconUrl:List<String>? = emptyList(),
        @Json(name = "Color")
        val Color:String? = "",
        @Json(name = "BackColor")
        val BackColor:String? = "",
        @Json(name = "ForeColor")
        val ForeColor:String? = "",
        @Json(name = "ClickEvent")
        val ClickEvent: ClickEventData? = null,
        @Json(name = "Channel")
        val Channel: List<ChannelData>? = emptyList(),
        @Json(name = "Title")
        val Title:String,
        @Json(name = "Id")
        val Id:String,
        @Json(name = "Layer")
        val Layer:Int?=1,
        @Json(name = "Seq")
        val Seq:Int?=1,
        @Json(name = "SubTitle")
        val SubTitle:String=""
    ):Parcelable {
        /**
         * Mirrors writeToParcel: dataType first, then IconUrl, the colours, ClickEvent, Channel,
         * Title, Id, Layer, Seq and SubTitle.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.createStringArrayList(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if(parcel.readInt() == 0) null else ClickEventData.CREATOR.createFromParcel(parcel),
            if(parcel.readInt() == 0) null
            else parcel.readInt().let { size ->
                ArrayList<ChannelData>(size).apply {
                    // Nested channels are read through this same creator, so a channel tree of any
                    // depth round-trips.
                    for (i in 0 until size) {
                        add(CREATOR.createFromParcel(parcel))
                    }
                }
            },
            parcel.readString()!!,
            parcel.readString()!!,
            if(parcel.readInt() == 0) null else parcel.readInt(),
            if(parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()!!
        )

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(dataType)
            // A null list is written as -1, and createStringArrayList turns that back into null,
            // so null and empty stay distinct.
            dest.writeStringList(IconUrl)
            dest.writeString(Color)
            dest.writeString(BackColor)
            dest.writeString(ForeColor)
            if(ClickEvent == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                ClickEvent.writeToParcel(dest, flags)
            }
            // The marker keeps null apart from empty: null writes 0, and an empty list writes 1,
            // 0.
            if(Channel == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeInt(Channel.size)
                Channel.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
            // Title, Id and SubTitle are non-null types, which is why the reader unwraps them with
            // !!.
            dest.writeString(Title)
            dest.writeString(Id)
            if(Layer == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeInt(Layer)
            }
            if(Seq == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeInt(Seq)
            }
            dest.writeString(SubTitle)

        }

        /**
         * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
         * lookup expects.
         */
        companion object CREATOR : Parcelable.Creator<ChannelData> {
            override fun createFromParcel(parcel: Parcel): ChannelData {
                return ChannelData(parcel)
            }

            override fun newArray(size: Int): Array<ChannelData?> {
                return arrayOfNulls(size)
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class TopTabsIndexData(
        @Json(name = "name")
        val name:String?,
        @Json(name = "iconUrl")
        val iconUrl:String?,
        @Json(name = "type")
        val type:Int?
    ):Parcelable{
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            if(parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(iconUrl)
            if(type == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(type)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<TopTabsIndexData> {
            override fun createFromParcel(parcel: Parcel): TopTabsIndexData {
                return TopTabsIndexData(parcel)
            }

            override fun newArray(size: Int): Array<TopTabsIndexData?> {
                return arrayOfNulls(size)
            }
        }

    }
    /**
     * Parcel layout: TopTabs marker and items, Version, Categories, SuggestBrands marker and
     * entries, then the FlagshipCategories count and items.
     */
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() == 0) null
        else parcel.readInt().let { size ->
            ArrayList<TopTabsIndexData>(size).apply {
                for (i in 0 until size) {
                    add(TopTabsIndexData.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readString()!!,
        CategoryData.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null
        else parcel.readInt().let { mapSize ->
            LinkedHashMap<String,ArrayList<ADData>>(mapSize).apply {
                // Each entry is stored as key, list size, then that many ADData. A LinkedHashMap
                // keeps the order in which the entries were written.
                for (i in 0 until mapSize) {
                    val key = parcel.readString()!!
                    val listSize = parcel.readInt()
                    this[key] = ArrayList<ADData>(listSize).apply {
                        for (j in 0 until listSize) {
                            add(ADData.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            }
        },
        parcel.readInt().let { size ->
            ArrayList<CategoryData>(size).apply {
                for (i in 0 until size) {
                    add(CategoryData.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Copying the var into a local lets the null check smart-cast it.
        val topTabs = TopTabs
        if(topTabs == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(topTabs.size)
            topTabs.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeString(Version)
        Categories.writeToParcel(dest, flags)
        val suggestBrands = SuggestBrands
        if(suggestBrands == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(suggestBrands.size)
            // Entries follow the map's iteration order, which the reader restores into a
            // LinkedHashMap.
            suggestBrands.forEach { (str, list) ->
                dest.writeString(str)
                dest.writeInt(list.size)
                list.forEach {
                    it.writeToParcel(dest,flags)
                }
            }
        }
        val flagshipCategories = FlagshipCategories
        dest.writeInt(flagshipCategories.size)
        flagshipCategories.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResponseECCateData> = object : Parcelable.Creator<ResponseECCateData> {
            override fun createFromParcel(parcel: Parcel): ResponseECCateData {
                return ResponseECCateData(parcel)
            }

            override fun newArray(size: Int): Array<ResponseECCateData?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Values for ChannelData.dataType. CATEGORYDATA is used when the JSON has no dataType key.
         */
        object DATATYPE{
            const val CATEGORYDATA :Int = 888
            const val FLAGSHIP_DATA :Int = 777
        }
    }
}
