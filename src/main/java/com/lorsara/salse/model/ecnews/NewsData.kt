package com.lorsara.salse.model.ecnews

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * A page of news entries and the number of pages there are.
 */
data class NewsData(
    @SerializedName("list")
    var list: ArrayList<NewsList>?,

    @SerializedName("totalPages")
    var totalPages: Int?
) : Serializable
