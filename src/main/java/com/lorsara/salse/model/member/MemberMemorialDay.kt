/*
 * Plain Gson model that reads a member memorial day's key, name and day from JSON.
 */
package com.lorsara.salse.model.member

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MemberMemorialDay (
    @SerializedName("key")
    var key: String?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("day")
    var day: String?
):Serializable
