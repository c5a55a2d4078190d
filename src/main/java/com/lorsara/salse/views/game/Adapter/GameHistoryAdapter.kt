/*
 * Binds each GameRecords entry's name, record and time to the three text views of one inflated row
 * binding. setItemList swaps the whole list and redraws every row.
 */
package com.lorsara.salse.views.game.Adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorsara.salse.databinding.ItemGameHitsoryBinding
import com.lorsara.salse.model.game.GameRecords

/**
 * The member's game records: game, result and time.
 */
class GameHistoryAdapter(private var itemList: ArrayList<GameRecords>) :
    RecyclerView.Adapter<GameHistoryAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemGameHitsoryBinding) : RecyclerView.ViewHolder(binding.root)

    fun setItemList(itemList: ArrayList<GameRecords>) {
        this.itemList = itemList
        /**
         * A full notify rebinds every row, because the new list may differ at any position or in
         * length.
         */
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemGameHitsoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val record = itemList[position]
        holder.binding.tvName.text = record.name
        holder.binding.tvRecord.text = record.record
        holder.binding.tvTime.text = record.time
    }

    override fun getItemCount(): Int = itemList.size
}
