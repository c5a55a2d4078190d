package com.lorsara.salse.model.awsSdk

/**
 * An IVS player failure as handed to the screen: the PlayerException code as text and its
 * message.
 */
data class PlayerError(
    val code: String,
    val message: String?
)
