/*
 * Gson-mapped click action with type, param and layer strings. getType parses the type string as a
 * number and uses it as an index into ClickType.values().
 */
package com.lorsara.salse.model

import com.google.gson.annotations.SerializedName
import com.lorsara.salse.utilities.support.ClickEventUtil
import java.io.Serializable

data class ClickEvent(
        @SerializedName("Type") var type: String?,
        @SerializedName("Param") var param: String?,
        @SerializedName("Layer") var layer: String?
) : Serializable {

    // Maps the numeric type string to a ClickType; unparsable values fall back to NO_ACTION
    @JvmName("getType_2")
    fun getType(): ClickEventUtil.ClickType {
        return try {
            // Example: "2" selects the third constant, while "-1" or an index past the last
            // constant falls back to NO_ACTION through getOrElse.
            Integer.parseInt(type.toString()).run {
                ClickEventUtil.ClickType.values().getOrElse(this) { ClickEventUtil.ClickType.NO_ACTION }
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            ClickEventUtil.ClickType.NO_ACTION
        }
    }
}
