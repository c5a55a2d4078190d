/*
 * Sealed error type for network calls: send and delete failures must carry an integer code, while
 * the general Error case may omit it, leaving it null.
 */
package com.amazon.ivs.chatdemo.repository.networking.models

sealed class NetworkError(val errorMessage: String, val errorCode: Int? = null) {
    class MessageSendFailed(errorMessage: String, errorCode: Int): NetworkError(
        errorMessage,
        errorCode
    )
    class MessageDeleteFailed(errorMessage: String, errorCode: Int): NetworkError(
        errorMessage,
        errorCode
    )
    class Error(errorMessage: String, errorCode: Int? = null): NetworkError(
        errorMessage,
        errorCode
    )
}
