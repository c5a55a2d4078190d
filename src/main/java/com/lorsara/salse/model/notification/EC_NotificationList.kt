package com.lorsara.salse.model.notification

import com.google.gson.annotations.SerializedName
import com.lorsara.salse.model.ResponseObject
import java.io.Serializable

/**
 * Reply of EC_PushMsgList, EC_PrdPushMsgList, EC_MemberEmailList and EC_MemberSmsList.
 */
data class EC_NotificationList(
    @SerializedName("RO")
    val responseObject: ResponseObject?,
    @SerializedName("messageList")
    var messageList: MessageList?
) : Serializable
