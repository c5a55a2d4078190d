/*
 * Gson-mapped key/value string pair; either field may be null.
 */
package com.lorsara.salse.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MetaData(
    @SerializedName("key") val key: String?,
    @SerializedName("value") val value: String?,
    ) : Serializable {

}
