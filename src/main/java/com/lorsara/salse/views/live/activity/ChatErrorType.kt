package com.lorsara.salse.views.live.activity

/**
 * What went wrong in the live chat, as emitted by ChatRepository.onError and shown as a toast by
 * LiveViewActivity.
 */
sealed class ChatErrorType

/** A moderator's delete was refused by the chat room. */
object RemoveMessageErrorHappened : ChatErrorType()

/** A moderator's kick was refused by the chat room. */
object KickUserErrorHappened : ChatErrorType()

/** A message could not be sent. */
object SendMessageErrorHappened : ChatErrorType()

/** No chat token could be had, or the room refused the connection; the text says why. */
class FetchTokenFailure(private val reason: String) : ChatErrorType() {
    override fun toString(): String = reason
}
