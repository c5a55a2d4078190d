package com.lorsara.salse.model.game

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * A page of game records and the number of pages there are.
 */
data class GameHistory(
    @SerializedName("totalPages")
    val totalPages: Int,

    @SerializedName("records")
    val records: ArrayList<GameRecords>?
) : Serializable
