package com.amazon.ivs.chatdemo.repository.networking.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request for a chat token. A session lasts 60 minutes unless told otherwise; attributes is the
 * only key without a default.
 */
@JsonClass(generateAdapter = true)
data class AuthenticationRequest(
    @Json(name = "roomIdentifier") val roomIdentifier: String = "",
    @Json(name = "userId") val userId: String = "",
    @Json(name = "attributes") val attributes: AuthenticationAttributes,
    @Json(name = "capabilities") val capabilities: List<String> = listOf(),
    @Json(name = "sessionDurationInMinutes") val durationInMinutes: Int = 60
) {
    @JsonClass(generateAdapter = true)
    data class AuthenticationAttributes(
        @Json(name = "username") val username: String? = null,
        @Json(name = "avatar") val avatar: String = ""
    )
}
