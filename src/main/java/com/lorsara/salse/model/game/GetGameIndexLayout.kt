package com.lorsara.salse.model.game

import com.google.gson.annotations.SerializedName
import com.lorsara.salse.model.ResponseObject

import java.io.Serializable
import java.util.ArrayList

/**
 * The EC_GameList response: the mini games on offer.
 */
data class GetGameIndexLayout(
    @SerializedName("RO")
    val responseObject: ResponseObject?,

    @SerializedName("gameList")
    val gameList: ArrayList<GameList>?
) : Serializable
