/*
 * Fills up to three fixed text slots with hot-search keywords. refreshView hides all three slots,
 * then shows one slot for each entry in the list. Tapping a shown slot writes that keyword to
 * history through HotSearchViewModel and opens a keyword search in CategoryActivity.
 */
package com.lorsara.salse.views.search.viewHolder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.lorsara.salse.R
import com.lorsara.salse.views.category.CategoryActivity
import com.lorsara.salse.views.search.viewmodel.HotSearchViewModel

class HotSearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val hotSearchText1: AppCompatTextView = itemView.findViewById(R.id.hotSearchText_1)
    private val hotSearchText2: AppCompatTextView = itemView.findViewById(R.id.hotSearchText_2)
    private val hotSearchText3: AppCompatTextView = itemView.findViewById(R.id.hotSearchText_3)

    fun refreshView(data: List<String>, hotSearchViewModel: HotSearchViewModel) {
        // Hiding every slot first clears what an earlier bind left on a reused holder. For
        // example, a holder that showed three keywords and is rebound with two leaves slot 3
        // hidden. INVISIBLE keeps the layout space reserved.
        hotSearchText1.visibility = View.INVISIBLE
        hotSearchText2.visibility = View.INVISIBLE
        hotSearchText3.visibility = View.INVISIBLE

        // Only indices 0 to 2 match a branch, so a list of five shows its first three entries and
        // ignores the rest. An empty list leaves all slots hidden.
        for (index in data.indices) {
            when (index) {
                0 -> {
                    hotSearchText1.visibility = View.VISIBLE
                    hotSearchText1.text = data[index]
                    // Each listener captures its own index, so the tap searches the keyword shown
                    // in that slot at bind time.
                    hotSearchText1.setOnClickListener { startActivity(hotSearchViewModel, data[index]) }
                }
                1 -> {
                    hotSearchText2.visibility = View.VISIBLE
                    hotSearchText2.text = data[index]
                    hotSearchText2.setOnClickListener { startActivity(hotSearchViewModel, data[index]) }
                }
                2 -> {
                    hotSearchText3.visibility = View.VISIBLE
                    hotSearchText3.text = data[index]
                    hotSearchText3.setOnClickListener { startActivity(hotSearchViewModel, data[index]) }
                }
            }
        }
    }

    /**
     * History is written before the activity starts, so the tapped keyword is already recorded
     * when the search screen opens.
     */
    private fun startActivity(hotSearchViewModel: HotSearchViewModel, keyword: String) {
        hotSearchViewModel.writeHistory(keyword)
        CategoryActivity.startSearchKeyword(itemView.context, keyword)
    }

}
