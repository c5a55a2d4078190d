/*
 * Shows a list of MartSpecModel entries in a RecyclerView as two kinds of row: main-title rows and
 * content rows. getItemViewType picks the row kind from isMainTitle, and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder passes each entry to the holder along with
 * whether it is the final item in the list. The holder fills in the text and sets the visibility
 * of the separator and baseline on every bind, so a recycled row does not keep the state of an
 * earlier entry.
 */
package com.lorsara.salse.views.product.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorsara.salse.R
import com.lorsara.salse.model.mart.MartSpecModel

import java.util.ArrayList

import timber.log.Timber

class ProductSpecAdapter(val mContext: Context, val mData: ArrayList<MartSpecModel>): RecyclerView.Adapter<ProductSpecAdapter.ViewHolder>() {
    /**
     * View type codes returned by getItemViewType and compared in onCreateViewHolder; the two
     * values only need to differ.
     */
    private val IS_NORMAL = 1
    private val IS_HEADER = 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == IS_HEADER) {
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_product_spec_title, parent, false),IS_HEADER)
        } else ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_product_spec_content, parent, false),IS_NORMAL)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // isLast is true only at the final index: with 5 entries, position 4 gives 5 == 4 + 1.
        holder.bind(mData[position], mData.size == position+1)
    }

    override fun getItemViewType(position: Int): Int {
        return if (mData[position].isMainTitle()){
            IS_HEADER
        }else{
            IS_NORMAL
        }
    }

    /**
     * viewType records which layout was inflated, but bind decides from the entry's own
     * isMainTitle instead.
     */
    inner class ViewHolder(v: View, val viewType: Int): RecyclerView.ViewHolder(v){
        private val tvSpecTitle: TextView = v.findViewById(R.id.tv_spec_title)
        private val tvSpecContentTitle: TextView = v.findViewById(R.id.tv_content_title)
        private val tvSpecContent: TextView = v.findViewById(R.id.tv_content)
        private val vSeparate: View = v.findViewById(R.id.v_separate_line)
        private val vBaseLine: View = v.findViewById(R.id.v_baseline)

        fun bind(data: MartSpecModel, isLast: Boolean){
            Timber.e(data.isMainTitle().toString() + ", title:" + data.getTitle() +", content:" + data.getContent())
            if (data.isMainTitle()) {
                // Title
                tvSpecTitle.text = data.getTitle()
            } else {
                // Content
                if (data.getContent().isNullOrEmpty()) {
                    // A null or empty content hides the whole content row, including both
                    // dividers.
                    tvSpecContent.visibility = View.GONE
                    tvSpecContentTitle.visibility = View.GONE
                    vSeparate.visibility = View.GONE
                    vBaseLine.visibility = View.GONE
                } else {
                    // A recycled holder may have been hidden by an empty entry
                    tvSpecContentTitle.visibility = View.VISIBLE
                    tvSpecContent.visibility = View.VISIBLE
                    tvSpecContentTitle.text = data.getTitle()
                    tvSpecContent.text = data.getContent()

                    // The last content of a group hides the separator, and shows the baseline
                    // unless the row is also the final item in the list.
                    if (data.isLastContent()) {
                        vSeparate.visibility = View.INVISIBLE

                        vBaseLine.visibility = if (isLast) { // 如果是最後一筆則隱藏 Baseline
                            View.INVISIBLE
                        } else {
                            View.VISIBLE
                        }
                    } else {
                        // Inside a group the separator divides the rows; INVISIBLE keeps the
                        // baseline's space, unlike GONE.
                        vSeparate.visibility = View.VISIBLE
                        vBaseLine.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }
}
