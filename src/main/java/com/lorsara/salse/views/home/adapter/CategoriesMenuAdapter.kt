/*
 * Draws a category menu where rows split the parent's height equally and one row is highlighted
 * with a white background and a visible indicator. The others are grey. The selected index starts
 * from SharedPreferencesUtil.getCategoriesState and changes on each tap. A tap calls onItemClick,
 * then rebinds every row so only the new choice stays highlighted. unClickAllItem(true) greys all
 * rows without clearing the stored selection, and addData appends items and rebinds.
 */
package com.lorsara.salse.views.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.lorsara.salse.R
import com.lorsara.salse.network.response.ResponseECCateData
import com.lorsara.salse.utilities.SharedPreferencesUtil

class CategoriesMenuAdapter(
        mContext: Context,
        list: List<ResponseECCateData.ChannelData>
) :
        RecyclerView.Adapter<CategoriesMenuAdapter.ViewHolder>() {

    private var context: Context? = mContext
    /**
     * -1 means nothing is chosen; in that case row 0 is drawn as the highlighted one.
     */
    private var clickPosition = -1
    private var list: MutableList<ResponseECCateData.ChannelData> = mutableListOf()
    /**
     * Defaults to a no-op, so taps still move the highlight before a caller assigns a handler.
     */
    var onItemClick: ((position: Int, categoryData: ResponseECCateData.ChannelData) -> Unit) = { _ , _ -> }
    private var itemUnClickAll = false

    init {
        clickPosition = -1
        this.list = list.toMutableList()
        // Replaces the -1 set above with the saved selection.
        clickPosition = SharedPreferencesUtil(mContext).getCategoriesState()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var categoryTitle: TextView = itemView.findViewById(R.id.categoryTitle)
        var rootView: ConstraintLayout = itemView.findViewById(R.id.rootView)
        var menuIndicator: TextView =itemView.findViewById(R.id.menuIndicator)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_categories_menu, parent, false)

        val height = parent.height
        val holder = ViewHolder(view)
        (holder.itemView.layoutParams).height = height / list.size
        return holder
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = list[position]

        holder.categoryTitle.text = data.title
        holder.itemView.setOnClickListener {
            clickPosition = position
            onItemClick(position, data)
            // A full rebind is needed so the previously selected row loses its white background
            // and indicator.
            notifyDataSetChanged()
        }

        if (!this.itemUnClickAll) {
            when (clickPosition) {
                -1 -> {
                    if (position == 0) {
                        holder.rootView.setBackgroundResource(android.R.color.white)
                        holder.menuIndicator.visibility = View.VISIBLE
                    } else {
                        // Inside the -1 case, position is never -1 here, so these rows always end
                        // up grey with the indicator hidden.
                        holder.rootView.setBackgroundResource(if (clickPosition != position) R.color.c_ededed_100 else android.R.color.white)
                        holder.menuIndicator.visibility = if (clickPosition == position) View.VISIBLE else View.GONE
                    }
                }
                else -> {
                    holder.rootView.setBackgroundResource(if (clickPosition != position) R.color.c_ededed_100 else android.R.color.white)
                    holder.menuIndicator.visibility = if (clickPosition == position) View.VISIBLE else View.GONE
                }
            }
        }else {
            holder.rootView.setBackgroundResource(R.color.c_ededed_100)
            holder.menuIndicator.visibility = View.GONE
        }

        context?.let {
            // One specific channel id gets the c_ea5504_100 colour and all others black. The
            // colour is set on every bind because rows are recycled.
            holder.categoryTitle.setTextColor(ContextCompat.getColor(it, if(data.id == "GP2111-040") R.color.c_ea5504_100 else R.color.black))
        }
    }

    /**
     * Appends after the existing items and rebinds the whole list.
     */
    fun addData(data: List<ResponseECCateData.ChannelData>) {
        val posStart = list.size

        list.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * The flag lasts until called again with false. clickPosition is kept, so the earlier
     * highlight returns then.
     */
    fun unClickAllItem(unClickAll: Boolean) {
        this.itemUnClickAll = unClickAll
        this.notifyDataSetChanged()
    }

}
