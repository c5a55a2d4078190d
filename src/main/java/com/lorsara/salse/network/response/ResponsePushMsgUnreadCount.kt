package com.lorsara.salse.network.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A missing "UnreadCount" falls back to 0; an explicit null fails parsing.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ResponsePushMsgUnreadCount(
    @Json(name = "UnreadCount") val unreadCount: Int = 0
) : ResponseBody(), Parcelable
