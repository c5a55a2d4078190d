/*
 * Holds two integers, AndroidVersion and ForceUpgrade, that Moshi reads from JSON and that can be
 * passed between Android components as a Parcelable. writeToParcel writes the two ints and the
 * nested Creator rebuilds the object from them.
 */
package com.lorsara.salse.fcm.remoteconfig

import android.os.Parcel
import android.os.Parcelable
import com.lorsara.salse.network.response.ResponseBody
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteVersionUpdate(
        @Json(name = "AndroidVersion")
        val AndroidVersion: Int,
        @Json(name = "ForceUpgrade")
        val ForceUpgrade: Int) : ResponseBody() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(AndroidVersion)
            writeInt(ForceUpgrade)
        }
    }

    class Creator : Parcelable.Creator<RemoteVersionUpdate> {
        /**
         * The two ints are read back in the same order writeToParcel wrote them, so swapping
         * either order would exchange the two values.
         */
        override fun createFromParcel(parcel: Parcel): RemoteVersionUpdate =
                RemoteVersionUpdate(parcel.readInt(), parcel.readInt())

        override fun newArray(size: Int): Array<RemoteVersionUpdate?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemoteVersionUpdate> = Creator()
    }
}
