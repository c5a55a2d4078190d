/*
 * Shows each ProductDetail's colorValue as a tappable cell. Each cell is styled as out of stock,
 * selected or unselected. The selection is a single product number kept in the adapter and
 * compared with each item's no. selectedProductNo only stores that number, so cells change style
 * only when they are bound again. A tap reports the cell's position through setItemClick.
 */
package com.lorsara.salse.dialog.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorsara.salse.R
import com.lorsara.salse.extension.isIntNullOrEmpty
import com.lorsara.salse.model.product.ProductDetail

class AddCartCategoryAdapter(private val mData: ArrayList<ProductDetail>) :
    RecyclerView.Adapter<AddCartCategoryAdapter.ViewHolder>() {

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var tvContent: TextView = v.findViewById(R.id.tvContent)
    }

    /**
     * Does nothing by default; the owner assigns a handler to react to taps.
     */
    var setItemClick: (position: Int) -> Unit = {}

    /**
     * Stays null until selectedProductNo is called, so at first no cell is highlighted.
     */
    private var productNo: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_add_cart_category, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = mData.size

    fun selectedProductNo(no: String?) {
        productNo = no
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        mData[position].apply {
            holder.tvContent.text = colorValue ?: ""
            // No purchasable quantity: show the item as out of stock
            if (maxPurchaseQty.isIntNullOrEmpty()) {
                holder.tvContent.setTextColor(Color.parseColor("#C7C7C7"))
                holder.tvContent.setBackgroundResource(R.drawable.add_cart_item_not_stock)
            } else {
                // Selection is checked only for items in stock, so an out-of-stock item stays grey
                // even when its no matches. The qualifier makes this read the adapter's field
                // rather than any member in the apply scope.
                val selectedNo = this@AddCartCategoryAdapter.productNo
                // A null or blank selection never matches, so an item whose no is also blank is
                // not highlighted.
                if (!selectedNo.isNullOrBlank() && selectedNo == no) {
                    holder.tvContent.setTextColor(Color.parseColor("#FFFFFF"))
                    holder.tvContent.setBackgroundResource(R.drawable.add_cart_item_selected)
                } else {
                    holder.tvContent.setTextColor(Color.parseColor("#515151"))
                    holder.tvContent.setBackgroundResource(R.drawable.add_cart_item_unselected)
                }
            }
        }
        // Passes the position this row was bound with.
        holder.itemView.setOnClickListener { setItemClick(position) }
    }
}
