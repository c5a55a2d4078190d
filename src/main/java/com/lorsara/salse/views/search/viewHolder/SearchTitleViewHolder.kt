package com.lorsara.salse.views.search.viewHolder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.lorsara.salse.R

/**
 * The heading of a section of the search page, hot keywords or history (item_search_title).
 */
class SearchTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val searchTitle: AppCompatTextView = itemView.findViewById(R.id.searchTitle)

    fun refreshView(title: String) {
        searchTitle.text = title
    }
}
