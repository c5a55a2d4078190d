package com.lorsara.salse.model.member

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Cht 電信身分證明
 */
data class Cht(
    @SerializedName("ChtIdentity")
    var chtIdentity: String?
) : Serializable
