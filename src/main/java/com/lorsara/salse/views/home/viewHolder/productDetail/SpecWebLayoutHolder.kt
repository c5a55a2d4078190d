package com.lorsara.salse.views.home.viewHolder.productDetail

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.lorsara.salse.R
import com.lorsara.salse.views.component.ScrollWebView

/**
 * The web spec row (item_product_detail_spec_web), used when the spec comes as HTML.
 */
class SpecWebLayoutHolder(view: View) : RecyclerView.ViewHolder(view) {
    val specWebView: ScrollWebView = itemView.findViewById(R.id.specWebView)
}
