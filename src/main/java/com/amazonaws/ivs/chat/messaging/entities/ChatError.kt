/*
 * Holds one chat error's id, code, message and optional request id.
 */
package com.amazonaws.ivs.chat.messaging.entities

internal data class ChatError(
    val id: String,

    val errorCode: Int,

    val errorMessage: String,

    val requestId: String?,
)
