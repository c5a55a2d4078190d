/*
 * Makes the search autocomplete response, a nullable list of ResponseAutoComplete parsed by Moshi,
 * passable through an Android Parcel in a hand-written format. writeToParcel and
 * CREATOR.createFromParcel must keep the same layout: an int flag that is zero for a null list,
 * then the size, then each element in order.
 */
package com.lorsara.salse.network.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.ArrayList
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class ResponseSearchAutoComplete(
    @Json(name = "data")
    var data: List<ResponseAutoComplete>? = null
) : ResponseBody(), Parcelable
{
    companion object CREATOR : Parcelable.Creator<ResponseSearchAutoComplete> {

        override fun createFromParcel(parcel: Parcel): ResponseSearchAutoComplete {
            return ResponseSearchAutoComplete(
                parcel.run {
                    // Any nonzero flag means a list follows; writeToParcel writes 1 for it.
                    when (readInt()) {
                        0 -> null
                        else -> {
                            val size = readInt()
                            // Each index i equals the list's current size when added, so elements
                            // append in written order, e.g. size 3 reads exactly three elements.
                            ArrayList<ResponseAutoComplete>(size).apply {
                                for(i in 0 until size){
                                    add(i, parcelableCreator<ResponseAutoComplete>().createFromParcel(parcel))
                                }
                            }
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<ResponseSearchAutoComplete?> = arrayOfNulls(size)
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        when {
            // An empty list still writes 1 and size 0, so it reads back as empty, not null.
            data == null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                data!!.let {
                    dest.writeInt(it.size)
                    for(i in it){
                        i.writeToParcel(dest, flags)
                    }
                }
            }
        }
    }
}
