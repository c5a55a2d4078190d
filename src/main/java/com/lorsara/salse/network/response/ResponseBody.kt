/*
 * Carries the RO status block of a server reply, which is read from JSON through the generated
 * Moshi adapters and passed between Android components as a Parcelable. ResponseBody writes a
 * presence flag and then hands off to ROData, which writes its seven fields in a fixed order. Each
 * CREATOR reads them back in exactly that order, so adding, removing or reordering a field means
 * changing writeToParcel and createFromParcel together.
 */
package com.lorsara.salse.network.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class ResponseBody(@Json(name = "RO") var RO: ROData? = null) : Parcelable {
    /** RO as part of the code names it. */
    val ro: ROData? get() = RO

    @JsonClass(generateAdapter = true)
    data class ROData(
            @Json(name = "Desc") val desc: String,
            @Json(name = "Message") val message: String,
            @Json(name = "Time") val time: String,
            @Json(name = "Code") val code: String,
            @Json(name = "Timestamp") val timeStamp: Long,
            @Json(name = "Result") val result: String,
            @Json(name = "TokenRefresh") val tokenRefresh: Boolean = false) : Parcelable{
        companion object CREATOR : Parcelable.Creator<ROData> {
            override fun createFromParcel(parcel: Parcel): ROData {
                // Reads in the same order that writeToParcel writes. Every string field is
                // non-null, so a null string in the parcel fails the !! with a
                // NullPointerException.
                return ROData(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readLong(),
                        parcel.readString()!!,
                        parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<ROData?> {
                return arrayOfNulls(size)
            }
        }

        val INTERNAL_ERROR = "-1"          // 內部錯誤
        val UNKNOWN_ERROR = "0"            // 未知錯誤
        val SUCCESS= "1"                   // 成功
        val INVALID_PARAMETER ="13"        // 必填欄位缺少或格式錯誤
        val INVALID_USER = "412"           // 尚未登入/Token失效

        /**
         * True only when result is exactly "200"; code is not looked at.
         */
        fun isSusccess(): Boolean {
            return result == "200"
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(desc)
            dest.writeString(message)
            dest.writeString(time)
            dest.writeString(code)
            dest.writeLong(timeStamp)
            dest.writeString(result)
            // The boolean is stored as an int, 1 for true and 0 for false, and reading treats any
            // non-zero value as true.
            dest.writeInt(if (tokenRefresh) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }


    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The leading int flag lets createFromParcel tell a null RO from a present one before it
        // reads any ROData fields.
        if(RO == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1);
            RO!!.writeToParcel(dest, flags)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResponseBody> {
        /**
         * Always builds a plain ResponseBody, so this creator does not restore the runtime type of
         * a subclass.
         */
        override fun createFromParcel(parcel: Parcel): ResponseBody {
            // A leading 0 marks a missing RO payload
            return ResponseBody(if (parcel.readInt() == 0) null else ROData.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ResponseBody?> {
            return arrayOfNulls(size)
        }
    }


}
