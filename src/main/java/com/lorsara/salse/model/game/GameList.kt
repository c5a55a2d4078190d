package com.lorsara.salse.model.game

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * One mini game: its name, banner image and the web page it is played on.
 */
data class GameList(
    @SerializedName("name")
    val name: String?,

    @SerializedName("image")
    val image: String?,

    @SerializedName("url")
    val url: String?
) : Serializable
