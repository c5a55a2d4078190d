/*
 * Binds one search-history row from a pair of keyword text and position. The cancel icon asks
 * HotSearchViewModel to remove the entry at that position. Tapping the text flashes the row
 * background and opens a keyword search in CategoryActivity.
 */
package com.lorsara.salse.views.search.viewHolder

import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorsara.salse.R
import com.lorsara.salse.views.category.CategoryActivity
import com.lorsara.salse.views.search.viewmodel.HotSearchViewModel

class SearchHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val searchImage: AppCompatImageView = itemView.findViewById(R.id.searchImage)
    private val searchImageCancel: AppCompatImageView = itemView.findViewById(R.id.searchImageCancel)
    private val searchImageTextView: AppCompatTextView = itemView.findViewById(R.id.searchImageTextView)

    fun refreshView(value: Pair<String, Int>, hotSearchViewModel: HotSearchViewModel) {
        val convertValue = value
        // The leading image is hidden on every bind, so history rows never show it.
        searchImage.visibility = View.GONE
        searchImageTextView.text = convertValue.first
        // The pair's second value goes to removeHistory as it is, so it has to match the index the
        // view model uses for the stored history.
        searchImageCancel.setOnClickListener {
            hotSearchViewModel.removeHistory(convertValue.second)
        }
        searchImageTextView.setOnClickListener {
            itemView.animate()
                .withStartAction {
                    itemView.setBackgroundColor(Color.parseColor("#e3f5fc"))
                }.setDuration(300).withEndAction {
                    // After 300 ms the background returns to R.color.bg_transparent rather than a
                    // fixed color.
                    itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.bg_transparent))
                }.start()
            // This runs straight after start() and not in withEndAction, so the search opens while
            // the highlight is still animating. Unlike the other search taps, it does not write
            // history.
            CategoryActivity.startSearchKeyword(itemView.context, convertValue.first)
        }
    }

}
