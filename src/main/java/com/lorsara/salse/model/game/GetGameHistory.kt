package com.lorsara.salse.model.game

import com.google.gson.annotations.SerializedName
import com.lorsara.salse.model.ResponseObject

import java.io.Serializable

/**
 * The EC_GameHistory response: one page of the member's game records.
 */
data class GetGameHistory(
    @SerializedName("RO")
    val responseObject: ResponseObject?,

    @SerializedName("gameHistory")
    val gameHistory: GameHistory?
) : Serializable
