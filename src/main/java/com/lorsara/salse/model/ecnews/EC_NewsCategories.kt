package com.lorsara.salse.model.ecnews

import com.google.gson.annotations.SerializedName
import com.lorsara.salse.model.ResponseObject

import java.io.Serializable
import java.util.ArrayList

/**
 * The EC_NewsCategories response (function "categories"): the news tabs.
 */
data class EC_NewsCategories(
    @SerializedName("RO")
    var responseObject: ResponseObject?,

    @SerializedName("categories")
    var categories: ArrayList<NewsCategories>?
) : Serializable
