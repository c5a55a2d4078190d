/*
 * Shows a header with the current and not-yet-effective balances from a BenefitList, followed by
 * one clickable row per VCashDetail. Position 0 is the header and position p maps to
 * vcashDetails[p - 1], so the item count is the list size plus one, or one when the list is null.
 * Tapping a row hands its VCashDetail to the caller's OnItemClickListener, and the header's pay
 * button starts BenefitCheckActivity only when the balance is positive. addData appends to the
 * held list and setData replaces it; both finish with a full redraw.
 */
package com.lorsara.salse.views.benefit.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorsara.salse.R
import com.lorsara.salse.model.benefit.BenefitList
import com.lorsara.salse.model.benefit.VCashDetail
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.views.benefit.activity.BenefitCheckActivity

class BenefitMainAdapter(
    private val mContext: Context,
    private var mData: BenefitList,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<BenefitMainAdapter.ViewHolder>() {
    /**
     * Receives the VCashDetail of the row whose detail area was tapped.
     */
    interface OnItemClickListener {
        fun onItemClick(model: VCashDetail)
    }

    private val isNORMAL = 1
    private val isHEADER = 2

    /**
     * Appends the incoming details onto mData's own list. If mData has no list, or data brings
     * none, nothing is added, but the full refresh still runs.
     */
    fun addData(data: BenefitList) {
        val details = data.vcashDetails
        if (details != null) {
            val size = details.size
            for (i in 0 until size) {
                mData.vcashDetails?.let {
                    it.add(details[i])
                    notifyItemInserted(size - 1)
                }
            }
        }
        notifyDataSetChanged()
    }

    fun setData(data: BenefitList) {
        mData = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder: ViewHolder
        // Inflate the custom layout
        if (viewType == isHEADER) {
            val contactView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_benefit_main_header, parent, false)
            holder = ViewHolder(contactView, isHEADER)
        } else {
            val contactView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_benefit_main_list, parent, false)
            holder = ViewHolder(contactView, isNORMAL)
        }
        // Return a new holder instance
        return holder
    }

    /**
     * If vcashDetails is null the count is 1, so only the header is ever requested here.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (position == 0 && holder.viewType == isHEADER) {
            holder.bindHeader(mData)
        } else {
            mData.vcashDetails?.let { holder.bind(it[position - 1], listener) }
        }
    }

    override fun getItemCount(): Int {
        return if (mData.vcashDetails != null) {
            mData.vcashDetails!!.size + 1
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

        // Header and list rows share this holder, so views missing from a layout stay null
        private val tvPoint = v.findViewById<TextView>(R.id.tv_benefit_point)
        private val tvEffect = v.findViewById<TextView>(R.id.tv_effect_benefit)
        private val tvBenefitPay = v.findViewById<TextView>(R.id.tv_benefit_pay)
        private val rlDetail = v.findViewById<RelativeLayout>(R.id.layout_detail)
        private val tvBenefitTitle = v.findViewById<TextView>(R.id.tv_benefit_title)
        private val ivArrow = v.findViewById<ImageView>(R.id.image_icon_arrow)
        private val tvAvailableDate = v.findViewById<TextView>(R.id.tv_available_date)
        private val tvDate = v.findViewById<TextView>(R.id.tv_date)
        private val tvAvailableBenefitTitle = v.findViewById<TextView>(R.id.tv_available_benefit_title)
        private val tvAvailableBenefit = v.findViewById<TextView>(R.id.tv_available_benefit)

        fun bindHeader(model: BenefitList) {
            // With no balance, the point text and pay button are left as the layout or the last
            // bind set them.
            model.balance?.let { point ->
                tvPoint.text = Utility.setThousandths(point)
                // A positive balance colours the pay button and makes it open
                // BenefitCheckActivity. Zero or less greys it out and removes the listener, so a
                // reused holder cannot keep the old click action.
                if (point > 0) {
                    tvBenefitPay.setBackgroundColor(Color.parseColor("#C9D300"))
                    tvBenefitPay.setOnClickListener {
                        mContext.startActivity(
                            Intent(this@BenefitMainAdapter.mContext, BenefitCheckActivity::class.java)
                        )
                    }
                } else {
                    tvBenefitPay.setBackgroundColor(Color.parseColor("#A4A4A4"))
                    tvBenefitPay.setOnClickListener(null)
                }
            }

            model.inactiveBalance?.let {
                tvEffect.text = Utility.setThousandths(it)
            }
        }

        fun bind(data: VCashDetail, listener: OnItemClickListener) {
            // The listener is replaced on each bind, so a reused row reports its current item
            // rather than the one it showed before.
            rlDetail.setOnClickListener { listener.onItemClick(data) }
            tvBenefitTitle.text = data.title
            ivArrow.setBackgroundResource(R.drawable.icon_right_arrow)
            tvAvailableDate.text = "生效日 ${data.displayActiveDate}"
            tvDate.text = data.displayActiveDate
            tvAvailableBenefitTitle.text = data.displaySubTitle
            // Cleared first, so a row whose amount is null does not keep a recycled row's number.
            tvAvailableBenefit.text = ""
            data.amount?.let {
                tvAvailableBenefit.text = Utility.setThousandths(it)
            }
            tvAvailableBenefit.setTextColor(Color.parseColor(data.displayAmountColor))
        }
    }
}
