package com.lorsara.salse.views.search.adapter

import com.lorsara.salse.views.search.visitable.SearchListData

/**
 * The rows of the search page: the hot keywords (three to a row) and then the search history (one
 * keyword a row), each under its title. A section without keywords is left out. Each add
 * replaces its section, whatever order the two arrive in.
 */
class SearchAdapterCase {

    sealed class Row {
        data class Title(val title: String) : Row()
        data class Hot(val keywords: List<String>) : Row()
        /** position is the keyword's index in the stored history. */
        data class History(val keyword: String, val position: Int) : Row()
    }

    private var searchListData = SearchListData(listOf("", ""), listOf(emptyList(), emptyList()))
    private var rows: List<Row> = emptyList()

    val totalCount: Int
        get() = rows.size

    fun addHotSearch(title: String, data: List<String>) = setSection(HOT, title, data)

    fun addHistorySearch(title: String, data: List<String>) = setSection(HISTORY, title, data)

    fun getRow(position: Int): Row = rows[position]

    private fun setSection(index: Int, title: String, data: List<String>) {
        searchListData = SearchListData(
            searchListData.titleData.toMutableList().apply { this[index] = title },
            searchListData.data.toMutableList().apply { this[index] = data }
        )
        rows = buildList {
            searchListData.data[HOT].takeIf { it.isNotEmpty() }?.let { hot ->
                add(Row.Title(searchListData.titleData[HOT]))
                hot.chunked(3).forEach { add(Row.Hot(it)) }
            }
            searchListData.data[HISTORY].takeIf { it.isNotEmpty() }?.let { history ->
                add(Row.Title(searchListData.titleData[HISTORY]))
                history.forEachIndexed { i, keyword -> add(Row.History(keyword, i)) }
            }
        }
    }

    companion object {
        private const val HOT = 0
        private const val HISTORY = 1
    }
}
