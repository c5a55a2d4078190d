/*
 * A RecyclerView adapter that lists bonus point history below a header row showing the point
 * total. Position 0 is always the header, and positions 1..n map to mData[position - 1].
 * getItemViewType picks the type, and onCreateViewHolder inflates that type's layout. ViewHolder
 * then looks up only the views that layout has, and onBindViewHolder calls the matching bind
 * function. setData swaps the list and refreshes every row.
 */
package com.lorsara.salse.views.bonuspoints.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorsara.salse.R
import com.lorsara.salse.model.bonusPoints.PointLog
import com.lorsara.salse.utilities.Utility

/**
 * hData is the header's total as a string and is fixed for the adapter's life. mData may be null,
 * in which case only the header row is shown.
 */
class BonusPointsDetailAdapter (private val mContext: Context, private val hData: String, private var mData: List<PointLog>?) : RecyclerView.Adapter<BonusPointsDetailAdapter.ViewHolder>() {
    private val isNORMAL = 1
    private val isHEADER = 2

    fun setData(data: List<PointLog>) {
        this.mData = data
        notifyDataSetChanged()
    }


    /**
     * Only the lateinit views for this holder's viewType are assigned. Calling the other type's
     * bind function would throw UninitializedPropertyAccessException.
     */
    inner class ViewHolder(v: View, val viewType: Int) : RecyclerView.ViewHolder(v) {
        private lateinit var tvPoint: TextView
        private lateinit var tvDate: TextView
        private lateinit var tvTitle: TextView
        private lateinit var tvUsedTitle: TextView
        private lateinit var tvUsedBonus: TextView

        init {
            if(viewType == isHEADER){
                tvPoint = v.findViewById(R.id.tv_bonus_point)
            }else{
                tvTitle = v.findViewById(R.id.tv_list_bonus_title)
                tvDate = v.findViewById(R.id.tv_list_date)
                tvUsedTitle = v.findViewById(R.id.tv_used_bonus_title)
                tvUsedBonus = v.findViewById(R.id.tv_used_bonus)
            }
        }

        fun bindHeader(data: String) {
            // A blank total shows "0". Otherwise the string is parsed as an Int, so "12500" goes
            // to setThousandths(12500). Non-numeric text throws NumberFormatException.
            if(data.isBlank()){
                tvPoint.text = "0"
            }else{
                tvPoint.text = Utility.setThousandths(data.toInt())
            }
        }

        fun bind(data: PointLog) {
            tvTitle.text = data.title

            data.changeDate?.let {
                // Keeps the first ten characters of the timestamp. A shorter string throws
                // StringIndexOutOfBoundsException, and a null changeDate leaves tvDate unchanged.
                val date = it.substring(0, 10)
                tvDate.text = date
            }

            data.changePoint?.let {
                // The sign decides the label. For "-300", the "-" is stripped, 300 is formatted
                // and the amount is shown in red under use_bonus.
                if(it.startsWith("-")){
                    tvUsedTitle.text = mContext.getString(R.string.use_bonus)
                    val point = it.substring(1)
                    tvUsedBonus.text = Utility.setThousandths(point.toInt())
                    tvUsedBonus.setTextColor(Color.parseColor("#FF0000"))
                }else{
                    tvUsedTitle.text = mContext.getString(R.string.effect_bonus)
                    tvUsedBonus.text = Utility.setThousandths(it.toInt())
                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BonusPointsDetailAdapter.ViewHolder {
        return if (viewType == isHEADER) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_bonus_points_detail_header, parent, false)
            ViewHolder(view, isHEADER)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_bonus_points_detail_list, parent, false)
            ViewHolder(view, isNORMAL)
        }
    }

    // One extra row for the header
    override fun getItemCount(): Int {
        // For a list of 4 this returns 5. A null list gives 1, which is the header alone.
        return if (mData != null) mData!!.size + 1 else 1
    }

    override fun onBindViewHolder(holder: BonusPointsDetailAdapter.ViewHolder, position: Int) {
        // getItemViewType makes position 0 the only header, so the two checks agree.
        if (position == 0 && holder.viewType == isHEADER) {
            holder.bindHeader(hData)
        }else{
            // Subtracting 1 skips the header row. When mData is null, getItemCount is 1, so this
            // branch is not reached.
            holder.bind(mData!![position - 1])
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) isHEADER else isNORMAL
    }


}
