/*
 * Keeps one list of suggestions, empty at first. totalCount and getResponseAutoComplete both read
 * it, so they change together when a result is stored.
 */
package com.lorsara.salse.views.search.adapter

import com.lorsara.salse.network.response.ResponseAutoComplete

/**
 * The autocomplete suggestions SearchKeywordAdapter shows; each result replaces the last.
 */
class SearchKeywordCase {
    private var responseAutoComplete: List<ResponseAutoComplete> = emptyList()

    val totalCount: Int
        get() = responseAutoComplete.size

    fun addResponseAutoComplete(data: List<ResponseAutoComplete>) {
        responseAutoComplete = data
    }

    /**
     * A position outside the current list throws.
     */
    fun getResponseAutoComplete(position: Int): ResponseAutoComplete = responseAutoComplete[position]
}
