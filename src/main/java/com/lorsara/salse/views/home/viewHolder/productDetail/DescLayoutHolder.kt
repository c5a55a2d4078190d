package com.lorsara.salse.views.home.viewHolder.productDetail

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.lorsara.salse.R
import com.lorsara.salse.views.component.ScrollWebView

/**
 * The product description row (item_product_detail_desc): a web view the adapter loads the
 * description into.
 */
class DescLayoutHolder(view: View) : RecyclerView.ViewHolder(view) {
    val descWebView: ScrollWebView = itemView.findViewById(R.id.descWebView)
}
