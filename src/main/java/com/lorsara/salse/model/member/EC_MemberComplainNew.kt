/*
 * Holds a Gson-mapped response that carries only the "RO" result object and no other payload.
 */
package com.lorsara.salse.model.member

import com.google.gson.annotations.SerializedName
import com.lorsara.salse.model.ResponseObject

import java.io.Serializable

data class EC_MemberComplainNew(
    @SerializedName("RO")
    var responseObject: ResponseObject
) : Serializable
