/*
 * Lists a header row followed by one row per VCashLog entry. Position 0 is always the header,
 * which shows hData as a thousands-formatted number. Each later position p shows mData[p - 1], and
 * getItemViewType, onCreateViewHolder and onBindViewHolder all depend on that one-row offset.
 * setData swaps the list and redraws everything.
 */
package com.lorsara.salse.views.benefit.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorsara.salse.R
import com.lorsara.salse.model.benefit.VCashLog
import com.lorsara.salse.utilities.Utility

class BenefitDetailAdapter(private val hData: String, private var mData: List<VCashLog>?) :
    RecyclerView.Adapter<BenefitDetailAdapter.ViewHolder>() {

    /**
     * View type codes that pick the layout to inflate and the views a holder looks up.
     */
    private val isNORMAL = 1
    private val isHEADER = 2

    fun setData(data: List<VCashLog>) {
        mData = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder: ViewHolder
        // Inflate the custom layout
        if (viewType == isHEADER) {
            val contactView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_benefit_detail_header, parent, false)
            holder = ViewHolder(contactView, isHEADER)
        } else {
            val contactView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_benefit_detail_list, parent, false)
            holder = ViewHolder(contactView, isNORMAL)
        }
        // Return a new holder instance
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (position == 0 && holder.viewType == isHEADER) {
            holder.bindHeader(hData)
        } else {
            // Shifted by one for the header: with three log entries the count is 4, and position 2
            // binds mData[1].
            holder.bind(mData!![position - 1])
        }
    }

    override fun getItemCount(): Int {
        // A null list still yields one row, so the header shows before any data arrives.
        return if (mData != null) {
            mData!!.size + 1
        } else {
            1
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            isHEADER
        } else {
            isNORMAL
        }
    }

    inner class ViewHolder(v: View, val viewType: Int) : RecyclerView.ViewHolder(v) {

        private lateinit var tvListTitle: TextView
        private lateinit var tvListDate: TextView
        private lateinit var tvBenefitTitle: TextView
        private lateinit var tvBenefit: TextView
        private lateinit var tvPoint: TextView

        /**
         * Only the views of the holder's own layout are looked up, and the others stay
         * uninitialized lateinit fields. So a header holder must only get bindHeader, and a list
         * holder only bind.
         */
        init {
            if (isHEADER == viewType) {
                tvPoint = v.findViewById(R.id.tv_welfare_point)

            } else {
                tvListTitle = v.findViewById(R.id.tv_list_welfare_title)
                tvListDate = v.findViewById(R.id.tv_list_date)
                tvBenefitTitle = v.findViewById(R.id.tv_benefit_title)
                tvBenefit = v.findViewById(R.id.tv_welfare)
            }
        }

        fun bindHeader(data: String) {
            // Blank input shows 0; otherwise the string is parsed with toInt and then formatted.
            if (data.isBlank()) {
                tvPoint.text = "0"
            } else {
                tvPoint.text = Utility.setThousandthsPrice(data.toInt())
            }
        }

        fun bind(data: VCashLog) {
            tvListTitle.text = data.title
            tvListDate.text = data.displayDate
            tvBenefitTitle.text = data.displaySubTitle
            // A null amount sets null text, which clears whatever a recycled row showed before.
            tvBenefit.text = data.displayAmount?.let { Utility.setThousandths(it) }
            tvBenefit.setTextColor(Color.parseColor(data.displayAmountColor))
        }
    }
}
