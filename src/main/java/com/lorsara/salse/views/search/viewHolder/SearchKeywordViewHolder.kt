/*
 * Holds the text view of one suggestion row, looked up once when the holder is built so binding
 * code can set its text directly.
 */
package com.lorsara.salse.views.search.viewHolder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.lorsara.salse.R

/**
 * One autocomplete suggestion (item_providing_search).
 */
class SearchKeywordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val productName: AppCompatTextView = itemView.findViewById(R.id.product_name)
}
