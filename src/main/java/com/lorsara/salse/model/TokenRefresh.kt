/*
 * Token refresh response: a status block under RO plus Token and RefreshToken strings, all
 * nullable and defaulting to null.
 */
package com.lorsara.salse.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TokenRefresh(
    @SerializedName("RO") var responseObject: ResponseObject? = null,
    @SerializedName("Token") var token: String? = null,
    @SerializedName("RefreshToken") var refreshToken: String? = null
): Serializable
