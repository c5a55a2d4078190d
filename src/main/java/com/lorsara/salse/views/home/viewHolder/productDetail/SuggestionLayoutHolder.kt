package com.lorsara.salse.views.home.viewHolder.productDetail

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorsara.salse.R

/**
 * The suggestion row (part_ad_top_20): a title over a grid of products of the same category. The
 * views are nullable, as the adapter checks them before use.
 */
class SuggestionLayoutHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleTop20: TextView? = itemView.findViewById(R.id.titleTop20)
    val recyclerViewTop20: RecyclerView? = itemView.findViewById(R.id.recyclerViewTop20)
}
