/*
 * Shows associated category paths, where each row holds up to three category levels. Any level
 * whose name is null or empty is hidden. Tapping a visible level calls onItemClick with the level
 * number (1 to 3) and that level's id and name. The list is copied at construction, so the rows
 * stay fixed even if the caller's list changes.
 */
package com.lorsara.salse.views.product.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorsara.salse.R
import com.lorsara.salse.model.mart.AssociatedCategoryData

/**
 * 關聯商品分類
 */
class ProductAssociatedCategoryAdapter(
    mContext: Context,
    list: List<AssociatedCategoryData>
) : RecyclerView.Adapter<ProductAssociatedCategoryAdapter.ViewHolder>() {
    private var context: Context? = mContext
    private var list: List<AssociatedCategoryData> = mutableListOf()
    /**
     * This default callback ignores every tap until a caller assigns its own.
     */
    var onItemClick: (level: Int, categoryPredictedPCODEid: String, categoryPredictedPCODEname: String) -> Unit = { _: Int, _: String, _: String -> }

    init {
        this.list = list.toMutableList()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_associated_category, parent, false)
        return ViewHolder(view!!)
    }

    override fun getItemCount(): Int {
            return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = list[position]

        // Each level's divider is hidden together with it. For example, a row with only level 1
        // and level 3 names shows level 1, its divider, and level 3.
        if (data.lv1Name.isNullOrEmpty()) {
            holder.level1Title.visibility = View.GONE
            holder.level1Divider.visibility = View.GONE
        } else {
            holder.level1Title.visibility = View.VISIBLE
            holder.level1Divider.visibility = View.VISIBLE
            holder.level1Title.text = data.lv1Name

            holder.level1Title.setOnClickListener {
                // A level that has a name but a null id still shows as text, but tapping it does
                // nothing. The name was checked as non-empty above, so the non-null assertion
                // holds.
                data.lv1Id?.let {id ->
                    onItemClick(1, id, data.lv1Name!!)
                }
            }
        }

        if (data.lv2Name.isNullOrEmpty()) {
            holder.level2Title.visibility = View.GONE
            holder.level2Divider.visibility = View.GONE
        } else {
            holder.level2Title.visibility = View.VISIBLE
            holder.level2Divider.visibility = View.VISIBLE
            holder.level2Title.text = data.lv2Name

            holder.level2Title.setOnClickListener {
                data.lv2Id?.let {id ->
                    onItemClick(2, id, data.lv2Name!!)
                }
            }
        }

        // Level 3 has no divider of its own, so only its title is toggled.
        if (data.lv3Name.isNullOrEmpty()) {
            holder.level3Title.visibility = View.GONE
        } else {
            holder.level3Title.visibility = View.VISIBLE
            holder.level3Title.text = data.lv3Name

            holder.level3Title.setOnClickListener {
                data.lv3Id?.let {id ->
                    onItemClick(3, id, data.lv3Name!!)
                }
            }
        }
    }

    /**
     * Returning the position gives every row a distinct view type, so holders and their click
     * listeners are never shared between rows.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var level1Title: TextView = itemView.findViewById(R.id.level1Title)
        var level2Title: TextView = itemView.findViewById(R.id.level2Title)
        var level3Title: TextView = itemView.findViewById(R.id.level3Title)

        var level1Divider: TextView = itemView.findViewById(R.id.level1Divider)
        var level2Divider: TextView = itemView.findViewById(R.id.level2Divider)
    }
}
