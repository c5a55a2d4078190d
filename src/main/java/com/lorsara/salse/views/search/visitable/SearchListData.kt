/*
 * Holds title strings alongside rows of string lists, both defaulting to empty.
 */
package com.lorsara.salse.views.search.visitable

data class SearchListData(
    var titleData: List<String> = emptyList(),
    val data: List<List<String>> = emptyList()
)
