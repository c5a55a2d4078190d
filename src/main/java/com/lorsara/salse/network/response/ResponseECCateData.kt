/*
 * Models a category-screen response that Moshi builds from JSON through generated adapters keyed
 * by the @Json names, and that can be sent through an Android Parcel. Each type writes its fields
 * in a fixed order in writeToParcel and reads them back in that same order in its Parcel
 * constructor, so the two must always change together. A nullable value is preceded by an int flag
 * (0 for null, 1 then the value), and a list is written as its size followed by each element's own
 * writeToParcel. The response nests CategoryData, which holds ChannelData, and a ChannelData can
 * hold further ChannelData children.
 */
package com.lorsara.salse.network.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

/**
 * Parcel layout: TopTabs as flag, size and items; Version; Categories inline; SuggestBrands as
 * flag, size and entries; then FlagshipCategories as size and items.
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

    /**
     * When the JSON has no "Channel" key, the generated adapter falls back to the empty-list
     * default, so channel is never null and needs no null flag in the parcel.
     */
    @JsonClass(generateAdapter = true)
    data class CategoryData(
        @Json(name = "Channel")
        val channel: List<ChannelData> = emptyList(),
        @Json(name = "Title")
        val title:String?,
        @Json(name = "Block")
        val block:Int?,
        @Json(name = "Id")
        val id:String?
    ):Parcelable{
        /**
         * Reads fields in exactly the order writeToParcel writes them. channel is non-null, so it
         * is stored as a count and items with no null marker.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt().let { size ->
                ArrayList<ChannelData>(size).apply {
                    // A size of 0 gives an empty list. Each element is consumed in turn from the
                    // current parcel position.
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

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The count goes first so the reader knows how many ChannelData records to read before
            // it reaches title.
            dest.writeInt(channel.size)
            channel.forEach {
                it.writeToParcel(dest, flags)
            }
            dest.writeString(title)
            // A 0 marks null, a 1 precedes the value
            if(block == null) dest.writeInt(0)
            else {
                // block = 5 writes the ints 1, 5; a null block writes a single 0.
                dest.writeInt(1)
                dest.writeInt(block)
            }
            dest.writeString(id)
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
        val iconUrl:List<String>? = emptyList(),
        @Json(name = "Color")
        val color:String? = "",
        @Json(name = "BackColor")
        val backColor:String? = "",
        @Json(name = "ForeColor")
        val foreColor:String? = "",
        @Json(name = "ClickEvent")
        val clickEvent: ClickEventData? = null,
        @Json(name = "Channel")
        val channel: List<ChannelData>? = emptyList(),
        @Json(name = "Title")
        val title:String,
        @Json(name = "Id")
        val id:String,
        @Json(name = "Layer")
        val layer:Int?=1,
        @Json(name = "Seq")
        val seq:Int?=1,
        @Json(name = "SubTitle")
        val subTitle:String=""
    ):Parcelable {
        /**
         * Mirrors writeToParcel: dataType first, then iconUrl, the colours, clickEvent, channel,
         * title, id, layer, seq and subTitle.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.createStringArrayList(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if(parcel.readInt() == 0) null else parcelableCreator<ClickEventData>().createFromParcel(parcel),
            if(parcel.readInt() == 0) null
            else parcel.readInt().let { size ->
                ArrayList<ChannelData>(size).apply {
                    // Each child is read by this same constructor, so nested children are rebuilt
                    // recursively to whatever depth the writer produced.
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
            // Android writes a null list here as the count -1, and createStringArrayList turns
            // that back into null, so iconUrl needs no separate flag.
            dest.writeStringList(iconUrl)
            dest.writeString(color)
            dest.writeString(backColor)
            dest.writeString(foreColor)
            // The reader checks this flag and then finds ClickEventData's creator through
            // parcelableCreator, so both sides rely on ClickEventData reading exactly what its
            // writeToParcel writes.
            if(clickEvent == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                clickEvent.writeToParcel(dest, flags)
            }
            // Null and empty are kept apart by writing two ints. A null list writes 0, an empty
            // list writes 1, 0, and two children write 1, 2 and then each child's full record.
            if(channel == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeInt(channel.size)
                channel.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
            // title, id and subTitle are non-null types, which is why the reader unwraps them with
            // !!.
            dest.writeString(title)
            dest.writeString(id)
            // layer and seq default to 1 but can still be null from JSON, so each one gets its own
            // 0/1 flag.
            if(layer == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeInt(layer)
            }
            if(seq == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeInt(seq)
            }
            dest.writeString(subTitle)

        }

        companion object CREATOR : Parcelable.Creator<ChannelData> {
            override fun createFromParcel(parcel: Parcel): ChannelData {
                return ChannelData(parcel)
            }

            override fun newArray(size: Int): Array<ChannelData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds one top tab entry. All three fields may be null, and only type, an Int, needs a flag,
     * since writeString already handles a null string.
     */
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

        /**
         * Written in the order name, iconUrl, type, which the Parcel constructor above reads in
         * the same sequence.
         */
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
     * Reads TopTabs, Version, Categories, SuggestBrands and FlagshipCategories in that order.
     * Version is a non-null type, so it is unwrapped with !!. Categories and FlagshipCategories
     * carry no null flag, because writeToParcel never writes one for them.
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
                // Each map entry is stored as its key, the list size, then the ADData items. For
                // example, {"a": [x, y]} after the 1 flag and map size 1 is read as "a", 2, x, y.
                // LinkedHashMap keeps the entries in the order they were written.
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
                // FlagshipCategories comes last and has no null flag, so a count of 0 reads back
                // as an empty list.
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
        // TopTabs and SuggestBrands are var properties, so Kotlin cannot smart-cast them after a
        // null check. Copying them into locals lets the non-null branch use them directly.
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
        // Written inline with no flag, because Categories is non-null. The reader uses
        // CategoryData.CREATOR at the matching position.
        Categories.writeToParcel(dest, flags)
        val suggestBrands = SuggestBrands
        if(suggestBrands == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(suggestBrands.size)
            // The map's iteration order sets the order of entries in the parcel, which the reader
            // then reproduces.
            suggestBrands.forEach { (str, list) ->
                dest.writeString(str)
                dest.writeInt(list.size)
                list.forEach {
                    it.writeToParcel(dest,flags)
                }
            }
        }
        val flagshipCategories = FlagshipCategories
        // The count is written without a flag because FlagshipCategories is non-null. This mirrors
        // the last block of the Parcel constructor.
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
         * Named values for ChannelData.dataType. CATEGORYDATA is its default, and both values go
         * through the parcel as plain ints.
         */
        object DATATYPE{
            const val CATEGORYDATA :Int = 888
            const val FLAGSHIP_DATA :Int = 777
        }
    }
}
