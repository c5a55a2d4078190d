/*
 * Wrapper for the JSON object found under the RO field.
 */
package com.lorsara.salse.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RO(
    @SerializedName("RO") var responseObject: ResponseObject?,
) : Serializable
