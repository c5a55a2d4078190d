/*
 * Shows each AddCartSelectItem's name as a tappable cell. The cell is styled by the item's own
 * selected flag, so the selection lives in the data and not in the adapter. To move the highlight,
 * the owner changes the flags and rebinds the rows. A tap reports the cell's position through
 * setItemClick.
 */
package com.lorsara.salse.dialog.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorsara.salse.R
import com.lorsara.salse.model.mart.AddCartSelectItem

class AddCartSelectAdapter(private val mData: List<AddCartSelectItem>) : RecyclerView.Adapter<AddCartSelectAdapter.ViewHolder>() {

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var tvContent: TextView = v.findViewById(R.id.tvContent)
    }

    /**
     * Does nothing by default; the owner assigns a handler to react to taps.
     */
    var setItemClick: (position: Int) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_add_cart_select, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = mData.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        mData[position].apply {
            // A null name shows as empty text.
            holder.tvContent.text = name ?: ""
            if (selected) {
                holder.tvContent.setTextColor(Color.parseColor("#FFFFFF"))
                holder.tvContent.setBackgroundResource(R.drawable.add_cart_item_selected)
            } else {
                holder.tvContent.setTextColor(Color.parseColor("#515151"))
                holder.tvContent.setBackgroundResource(R.drawable.add_cart_item_unselected)
            }
        }
        // Passes the position this row was bound with.
        holder.itemView.setOnClickListener { setItemClick(position) }
    }
}
