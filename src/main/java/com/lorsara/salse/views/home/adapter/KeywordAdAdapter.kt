/*
 * Shows a fixed list of ads as plain text keywords in a RecyclerView and reports taps to an
 * optional listener. Binding only sets the content text. The click lambda captures the bound
 * position and looks up the ad with it.
 */
package com.lorsara.salse.views.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorsara.salse.databinding.PartAdKeywordBinding
import com.lorsara.salse.network.response.ADData

/**
 * The hot keywords of the home floor ad (M_FLOOR_AD): each ad's content as a tappable keyword.
 */
class KeywordAdAdapter(private val mData: List<ADData>) :
        RecyclerView.Adapter<KeywordAdAdapter.ViewHolder>() {
    /**
     * Optional; taps are ignored until setItemClickListener is called.
     */
    private var itemClick: KeywordAdItemClick? = null

    interface KeywordAdItemClick {
        fun onItemClick(position: Int, adData: ADData)
    }

    fun setItemClickListener(itemClick: KeywordAdItemClick) {
        this.itemClick = itemClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(PartAdKeywordBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount() = mData.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.tvKeyword.text = mData[position].content
        // itemClick is read at tap time, so setting the listener after the rows are bound is
        // enough. The position is the one captured at the last bind.
        holder.itemView.setOnClickListener { itemClick?.onItemClick(position, mData[position]) }
    }

    class ViewHolder(val binding: PartAdKeywordBinding) : RecyclerView.ViewHolder(binding.root)
}
