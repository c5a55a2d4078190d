/*
 * Shows autocomplete keyword suggestions in a RecyclerView, taking each row's keyword and the row
 * count from a SearchKeywordCase. Tapping a row plays a short background highlight. Only when that
 * animation ends is the keyword written to search history through HotSearchViewModel and a keyword
 * search opened in CategoryActivity, after which the row background is set back to white.
 */
package com.lorsara.salse.views.search.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorsara.salse.R
import com.lorsara.salse.views.category.CategoryActivity
import com.lorsara.salse.views.search.viewHolder.SearchKeywordViewHolder
import com.lorsara.salse.views.search.viewmodel.HotSearchViewModel

class SearchKeywordAdapter(private val searchAdapterCase: SearchKeywordCase, private val hotSearchViewModel: HotSearchViewModel) :
    RecyclerView.Adapter<SearchKeywordViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchKeywordViewHolder =
        SearchKeywordViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_providing_search, parent, false)
        )

    override fun onBindViewHolder(holder: SearchKeywordViewHolder, position: Int) {
        // A null keyword falls back to an empty string, so the row still binds. The same value is
        // shown, written to history and searched.
        val keyword = searchAdapterCase.getResponseAutoComplete(position).keyword ?: ""

        holder.productName.text = keyword

        holder.itemView.setOnClickListener {
            holder.itemView.animate()
                .withStartAction {
                    holder.itemView.setBackgroundColor(Color.parseColor("#e3f5fc"))
                }.setDuration(350).withEndAction {
                    hotSearchViewModel.writeHistory(keyword)
                    CategoryActivity.startSearchKeyword(holder.itemView.context, keyword)
                    holder.itemView.setBackgroundColor(Color.parseColor("#ffffff"))
                }.start()
        }
    }

    /**
     * The count must agree with the positions getResponseAutoComplete can answer for, since
     * onBindViewHolder asks it for every index below this number.
     */
    override fun getItemCount(): Int = searchAdapterCase.totalCount

}
