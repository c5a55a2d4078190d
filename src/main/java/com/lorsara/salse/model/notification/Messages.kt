package com.lorsara.salse.model.notification

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One push, product push, email or SMS message. content is the URL a push opens; an empty
 * readDate means unread.
 */
data class Messages(
    @SerializedName("messageId")
    var messageId: String = "",
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("subTitle")
    var subTitle: String? = null,
    @SerializedName("content")
    var content: String = "",
    @SerializedName("recMName")
    var recMName: String? = null,
    @SerializedName("createDate")
    var createDate: String? = null,
    @SerializedName("readDate")
    var readDate: String? = null
) : Serializable
