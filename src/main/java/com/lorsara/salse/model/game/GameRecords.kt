package com.lorsara.salse.model.game

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * One played game: the game's name, what was won and when.
 */
data class GameRecords(
    @SerializedName("name")
    val name: String?,

    @SerializedName("record")
    val record: String?,

    @SerializedName("time")
    val time: String?
) : Serializable
