/*
 * Holds a login reply deserialized by Gson: the RO response object, the member profile and several
 * token strings.
 */
package com.lorsara.salse.model.member

import com.google.gson.annotations.SerializedName
import com.lorsara.salse.model.ResponseObject

import java.io.Serializable

/**
 * Only refreshToken has a default, so Kotlin callers skipping it must name memberToken.
 */
data class MemberLogin(
    @SerializedName("RO")
    var responseObject: ResponseObject?,
    @SerializedName("Member")
    var memberProfile: MemberProfile?,
    @SerializedName("HasDeviceId")
    var hasDeviceId: String?,
    @SerializedName("Token")
    var token: String?,
    @SerializedName("RefreshToken")
    var refreshToken: String? = null,
    @SerializedName("MemberToken")
    var memberToken: String?
) : Serializable
