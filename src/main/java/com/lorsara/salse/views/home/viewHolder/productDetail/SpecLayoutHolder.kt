package com.lorsara.salse.views.home.viewHolder.productDetail

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.lorsara.salse.R

/**
 * The native spec row (item_product_detail_spec), used when the spec comes as JSON: a list of spec
 * entries.
 */
class SpecLayoutHolder(view: View) : RecyclerView.ViewHolder(view) {
    val specRecyclerView: RecyclerView = itemView.findViewById(R.id.specRecyclerView)
}
