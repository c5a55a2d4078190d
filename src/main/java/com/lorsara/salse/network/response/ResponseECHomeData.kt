/*
 * Holds the home-screen response: a version string and a list of tabs, where each tab may hold
 * floors, each floor may hold components of ads and top-100 data, and each component may hold a
 * list of ads. Moshi builds JSON adapters from the @Json names, while Parcelable is written by
 * hand at every level so the whole tree can be parcelled. Each createFromParcel must read fields
 * in exactly the order the matching writeToParcel wrote them. Nullable values go out as a 1/0
 * presence flag followed by the value, and nullable lists as flag, count, then each element.
 */
package com.lorsara.salse.network.response

import android.os.Parcel
import android.os.Parcelable
import com.lorsara.salse.utilities.Constants
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseECHomeData(@Json(name = "Version")var version:String="", @Json(name = "tabs")var tabsList:List<TabsData>) :  ResponseBody(), Parcelable {
    @JsonClass(generateAdapter = true)
    data class TabsData(
            @Json(name = "tab_order") val tabOrder: Int,
            @Json(name = "floors") val floors: MutableList<FloorsData>?,
            @Json(name = "tab_type") val tabType: Int,
            @Json(name = "level") val level: Int?,
            @Json(name = "tab_name") val tabName: String,
            @Json(name = "categoryId") val categoryId: String,
            @Json(name = "ForeColor") val foreColor: String,
            @Json(name = "BackColor") val backColor: String) : Parcelable {

        /**
         * Mirrors writeToParcel field by field; a 0 flag gives null and skips the count, while
         * flag 1 with count 2 reads two FloorsData records in a row.
         */
        constructor(parcel: Parcel) : this(
                parcel.readInt(),
               parcel.readInt().takeIf { it != 0 }?.let {
                   // The count is read only after a non-zero flag, so the presence flag and the
                   // size never get mixed up.
                   val count = parcel.readInt()
                   ArrayList<FloorsData>(count).apply {
                       for (i in 0 until count)
                           add(FloorsData.CREATOR.createFromParcel(parcel))
                   }
               } ,
                parcel.readInt(),
                parcel.readInt().takeIf { it != 0 }?.let{parcel.readInt()},
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
                ) {}

        /**
         * The order tabOrder, floors, tabType, level, then the four strings is the contract the
         * parcel constructor depends on.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(tabOrder)
            // apply returns the non-null list itself, so the elvis branch runs only when floors is
            // null; three floors write 1, 3, then three floor records, while null writes a single
            // 0.
            floors?.apply {
                parcel.writeInt(1)
                parcel.writeInt(size)
                forEach {
                    it.writeToParcel(parcel,flags)
                }
            }?: parcel.writeInt(0)
            parcel.writeInt(tabType)
            // Same flag pattern as floors: a level of 5 writes 1 then 5, and null writes only 0.
            level?.apply {
                parcel.writeInt(1)
                parcel.writeInt(this)
            }?: parcel.writeInt(0)
            // The four strings are typed non-null, which is why the reader can assert them with
            // !!.
            parcel.writeString(tabName)
            parcel.writeString(categoryId)
            parcel.writeString(foreColor)
            parcel.writeString(backColor)

        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TabsData> {
                override fun createFromParcel(parcel: Parcel) = TabsData(parcel)

                override fun newArray(size: Int) = arrayOfNulls<TabsData?>(size)
            }

        }
    }

    @JsonClass(generateAdapter = true)
    data class FloorsData(
            @Json(name = "component") val componentList: List<ComponentData>? = null,
            var top100Data:ResponseTop100Data?=null,
            @Json(name = "floor_order") val floorOrder: Int? = null,
            @Json(name = "ad_name")val ad_name:String? = null,
            @Json(name = "tracking_id")val tracking_id:String? = null,
            @Json(name = "id") val id:String? = ""
    ) : Parcelable {

        /**
         * Reads componentList, top100Data and floorOrder, each behind its own flag, then three
         * nullable strings that need no assertion.
         */
        constructor(parcel: Parcel) : this(
                parcel.readInt().takeIf { it != 0 }?.let {
                    val count = parcel.readInt()
                    ArrayList<ComponentData>(count).apply {
                        for (i in 0 until count)
                            add(ComponentData.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt().takeIf { it != 0 }?.let {
                    // Nested data is rebuilt by its own CREATOR, which must consume exactly the
                    // bytes its writeToParcel produced.
                    ResponseTop100Data.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt().takeIf { it != 0 }?.let {
                    parcel.readInt()
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        )

        /**
         * Writes the same order the parcel constructor reads: list, top100Data, floorOrder, then
         * ad_name, tracking_id and id.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            componentList?.apply {
                parcel.writeInt(1)
                parcel.writeInt(size)
                forEach {
                    it.writeToParcel(parcel,flags)
                }
            }?: parcel.writeInt(0)
            // top100Data is a var and may be attached after JSON parsing, since it has no @Json
            // name; whatever it holds at write time is what gets parcelled.
            top100Data?.apply {
                parcel.writeInt(1)
                this.writeToParcel(parcel,flags)
            }?: parcel.writeInt(0)
            floorOrder?.apply {
                parcel.writeInt(1)
                parcel.writeInt(this)
            }?: parcel.writeInt(0)
            parcel.writeString(ad_name)
            parcel.writeString(tracking_id)
            parcel.writeString(id)

        }

        /**
         * Looks up the shared layoutAllType map and converts the Int? to text, so a known code
         * gives its number as a string and an unknown code gives the string "null".
         */
        fun getLayoutType(layoutId:String):String{
            return layoutAllType[layoutId].toString()
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR makes FloorsData.CREATOR resolve to it, which the tab
         * reader relies on.
         */
        companion object CREATOR : Parcelable.Creator<FloorsData> {
            override fun createFromParcel(parcel: Parcel): FloorsData {
                return FloorsData(parcel)
            }

            override fun newArray(size: Int): Array<FloorsData?> {
                return arrayOfNulls(size)
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class ComponentData(
            @Json(name = "component_type") val componentType: String,
            @Json(name = "ads_list") val adsList: List<ADData>?,
            @Json(name = "component_code") val componentCode: String,
            @Json(name = "interval") val interval: Int,
            @Json(name = "tracking_id") val tracking_id:String) : Parcelable {

        /**
         * The order is componentType, then the ads flag, count and list, then componentCode,
         * interval and tracking_id.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readInt().takeIf { it != 0 }?.let {
                    val count = parcel.readInt()
                    ArrayList<ADData>(count).apply {
                        for (i in 0 until count)
                            add(ADData.CREATOR.createFromParcel(parcel))
                    }
                }, parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!) {}

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(componentType)
            // A null adsList writes only 0; otherwise it writes 1, the size, and each ad in turn.
            adsList?.apply {
                parcel.writeInt(1)
                parcel.writeInt(size)
                forEach {
                    it.writeToParcel(parcel,flags)
                }
            }?: parcel.writeInt(0)
            parcel.writeString(componentCode)
            parcel.writeInt(interval)
            parcel.writeString(tracking_id)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ComponentData> {
                override fun createFromParcel(parcel: Parcel) = ComponentData(parcel)

                override fun newArray(size: Int) = arrayOfNulls<ComponentData?>(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the version, the tab count and each tab, with no null flag, because tabsList cannot
     * be null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(version)
        parcel.writeInt(tabsList.size)
        tabsList.forEach {
            it.writeToParcel(parcel,flags)
        }
    }
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ResponseECHomeData> {
            // Reads the version, then the count, then exactly that many tabs; an empty list reads
            // back as count 0 with no tab records.
            override fun createFromParcel(parcel: Parcel) = ResponseECHomeData(parcel.readString()!!,
                    parcel.readInt().let { count ->
                        ArrayList<TabsData>(count).apply {
                            for (i in 0 until count)
                                add(TabsData.CREATOR.createFromParcel(parcel))
                        }
                    })

            override fun newArray(size: Int) = arrayOfNulls<ResponseECHomeData?>(size)
        }

        /**
         * A single map shared by every FloorsData, filled once with sixteen pairs that link each
         * layout code string to its numeric layout type; getLayoutType only reads from it.
         */
        val layoutAllType = mutableMapOf<String,Int>().apply {
            put(Constants.HomeLayoutTypeString.HH,Constants.HomeLayoutType.HH)
            put(Constants.HomeLayoutTypeString.HL,Constants.HomeLayoutType.HL)
            put(Constants.HomeLayoutTypeString.HN,Constants.HomeLayoutType.HN)
            put(Constants.HomeLayoutTypeString.HM,Constants.HomeLayoutType.HM)
            put(Constants.HomeLayoutTypeString.HA,Constants.HomeLayoutType.HA)
            put(Constants.HomeLayoutTypeString.RECOMMAND_FOR_YOU,Constants.HomeLayoutType.RECOMMAND_FOR_YOU)
            put(Constants.HomeLayoutTypeString.HK,Constants.HomeLayoutType.HK)
            put(Constants.HomeLayoutTypeString.M_TOPIC_AD,Constants.HomeLayoutType.M_TOPIC_AD)
            put(Constants.HomeLayoutTypeString.M_SALES_AD,Constants.HomeLayoutType.M_SALES_AD)
            put(Constants.HomeLayoutTypeString.M_BRAND_LOGOS,Constants.HomeLayoutType.M_BRAND_LOGOS)
            put(Constants.HomeLayoutTypeString.M_LIVE_SHOPPING,Constants.HomeLayoutType.M_LIVE_SHOPPING)
            put(Constants.HomeLayoutTypeString.M_BANK_AD,Constants.HomeLayoutType.M_BANK_AD)
            put(Constants.HomeLayoutTypeString.M_POPULAR_AD,Constants.HomeLayoutType.M_POPULAR_AD)
            put(Constants.HomeLayoutTypeString.M_FLOOR_AD,Constants.HomeLayoutType.M_FLOOR_AD)
            put(Constants.HomeLayoutTypeString.M_FLEXIBLE_AD,Constants.HomeLayoutType.M_FLEXIBLE_AD)
            put(Constants.HomeLayoutTypeString.M_TOP_SALES_100,Constants.HomeLayoutType.M_TOP_SALES_100)
        }
    }
}
