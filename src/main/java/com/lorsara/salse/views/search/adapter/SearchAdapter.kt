/*
 * Shows the rows that SearchAdapterCase builds, with one view type for each Row kind: titles, rows
 * of hot keywords and single history keywords. The count and each row are read from
 * searchAdapterCase at call time. After it changes, the owner must notify this adapter for the
 * list to match. hotSearchViewModel is handed to the hot and history holders on bind, so they can
 * act on taps.
 */
package com.lorsara.salse.views.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorsara.salse.R
import com.lorsara.salse.views.search.viewHolder.HotSearchViewHolder
import com.lorsara.salse.views.search.viewHolder.SearchHistoryViewHolder
import com.lorsara.salse.views.search.viewHolder.SearchTitleViewHolder
import com.lorsara.salse.views.search.viewmodel.HotSearchViewModel

/**
 * The search page before anything is typed: hot keywords and search history, as laid out by
 * searchAdapterCase. Tapping a keyword searches it.
 */
class SearchAdapter(
    private val searchAdapterCase: SearchAdapterCase,
    private val hotSearchViewModel: HotSearchViewModel,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The view type comes from the Row kind at this position. The holder casts in onBindViewHolder
     * hold only while the rows are not changed between creation and binding.
     */
    override fun getItemViewType(position: Int): Int = when (searchAdapterCase.getRow(position)) {
        is SearchAdapterCase.Row.Title -> TYPE_TITLE
        is SearchAdapterCase.Row.Hot -> TYPE_HOT
        is SearchAdapterCase.Row.History -> TYPE_HISTORY
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any type other than title or hot gets the history layout.
        return when (viewType) {
            TYPE_TITLE -> SearchTitleViewHolder(inflater.inflate(R.layout.item_search_title, parent, false))
            TYPE_HOT -> HotSearchViewHolder(inflater.inflate(R.layout.item_hot_search, parent, false))
            else -> SearchHistoryViewHolder(inflater.inflate(R.layout.item_search_history, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A History row passes its keyword together with its index in the stored history, not its
        // adapter position.
        when (val row = searchAdapterCase.getRow(position)) {
            is SearchAdapterCase.Row.Title -> (holder as SearchTitleViewHolder).refreshView(row.title)
            is SearchAdapterCase.Row.Hot -> (holder as HotSearchViewHolder).refreshView(row.keywords, hotSearchViewModel)
            is SearchAdapterCase.Row.History ->
                (holder as SearchHistoryViewHolder).refreshView(Pair(row.keyword, row.position), hotSearchViewModel)
        }
    }

    override fun getItemCount(): Int = searchAdapterCase.totalCount

    companion object {
        private const val TYPE_TITLE = 0
        private const val TYPE_HOT = 1
        private const val TYPE_HISTORY = 2
    }
}
