/*
 * Shows a points summary header followed by one row per point detail in a RecyclerView. Position 0
 * is always the header type, and every later position maps to pointDetailArrayList at index
 * position minus one. The item count is therefore the list size plus one, or just 1 when the list
 * is null. Each ViewHolder looks up only the views of its own type, and bindHeader or bind touch
 * only those views. Clicking a row's detail layout passes that row's PointDetail to the listener
 * given at construction.
 */
package com.lorsara.salse.views.bonuspoints.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorsara.salse.R
import com.lorsara.salse.model.bonusPoints.PointDetail
import com.lorsara.salse.model.bonusPoints.PointList
import com.lorsara.salse.utilities.Utility

/**
 * mData can be replaced by setData or extended by addData, and the same listener is handed to
 * every row.
 */
class BonusPointsMainAdapter(private val mContext: Context, private var mData: PointList, private val listener: OnItemClickListener) :
    RecyclerView.Adapter<BonusPointsMainAdapter.ViewHolder>() {
    /**
     * These view type codes are returned by getItemViewType and checked again in
     * onCreateViewHolder and the ViewHolder init.
     */
    private val isNormal: Int = 1
    private val isHeader: Int = 2

    /**
     * 獎勵點數明細資料異動
     */
    fun addData(data: PointList) {
        // Appends every detail from data to the current list in order. If either list is null
        // nothing is appended, and the full refresh after the loop runs only when data's list is
        // non-null.
        data.pointDetailArrayList?.let { pointArrayList ->
            for (i in pointArrayList.indices) {
                mData.pointDetailArrayList?.let { dataArrayList ->
                    dataArrayList.add(pointArrayList[i])
                    notifyItemInserted(pointArrayList.size - 1)
                }
            }
            notifyDataSetChanged()
        }
    }

    /**
     * 獎勵點數資料異動
     */
    fun setData(data: PointList) {
        // Replaces the whole object, header totals included, rather than merging it into the old
        // one.
        mData = data
        notifyDataSetChanged()
    }

    interface OnItemClickListener {
        fun onItemClick(model: PointDetail)
    }

    /**
     * viewType decides which lateinit fields get assigned, so calling the bind method of the other
     * type throws UninitializedPropertyAccessException.
     */
    inner class ViewHolder(v: View, viewType: Int) : RecyclerView.ViewHolder(v) {
        val viewType: Int
        private lateinit var bonusPoints: TextView
        private lateinit var maturityPoint: TextView
        private lateinit var layoutDetail: RelativeLayout
        private lateinit var bonusTitle: TextView
        private lateinit var iconArrow: ImageView
        private lateinit var availableDate: TextView
        private lateinit var expiryDate: TextView
        private lateinit var date: TextView
        private lateinit var availableBonusTitle: TextView
        private lateinit var availableBonus: TextView

        fun bindHeader(data: PointList) {
            // An empty string shows "0". Otherwise the value is parsed as an Int and formatted by
            // Utility.setThousandths, so non-numeric text throws NumberFormatException. A null
            // value leaves the previous text in place.
            data.totalPoint?.let {
                if (it == "") {
                    bonusPoints.text = "0"
                } else {
                    bonusPoints.text = Utility.setThousandths(Integer.valueOf(it))
                }
            }
            data.expiringPoint?.let {
                if (it == "") {
                    maturityPoint.text = "0"
                } else {
                    maturityPoint.text = Utility.setThousandths(Integer.valueOf(it))
                }
            }
        }

        fun bind(data: PointDetail, listener: OnItemClickListener) {
            layoutDetail.setOnClickListener { listener.onItemClick(data) }
            bonusTitle.text = data.title

            iconArrow.setBackgroundResource(R.drawable.icon_arrow_right_grey)

            // Only the first ten characters of each date are shown, so a non-blank value shorter
            // than ten characters throws StringIndexOutOfBoundsException.
            val activeDate = data.activeDate
            if (!activeDate.isNullOrBlank()) {
                availableDate.text = mContext.getString(R.string.effect_date_with_date, activeDate.substring(0, 10))
            } else {
                availableDate.text = mContext.getString(R.string.effect_date)
            }

            val expiredDate = data.expiredDate
            if (!expiredDate.isNullOrBlank()) {
                // The first ten characters of the expiry date are compared with the term_day
                // string, and a match shows the no_term text in place of a date.
                val noTermKey = mContext.getString(R.string.term_day)
                if (noTermKey == expiredDate.substring(0, 10)) {
                    expiryDate.text = mContext.getString(R.string.expiring_date_with_date, mContext.getString(R.string.no_term))
                } else {
                    expiryDate.text = mContext.getString(R.string.expiring_date_with_date, expiredDate.substring(0, 10))
                }
            } else {
                expiryDate.text = mContext.getString(R.string.expiring_date)
            }

            val createDate = data.createDate
            if (!createDate.isNullOrBlank()) {
                date.text = createDate.substring(0, 10)
            } else {
                date.text = ""
            }

            // "A" shows used_bonus, "N" shows pending_bonus, and any other non-blank value shows
            // expired_bonus. A null or blank status clears the title.
            val status = data.status
            if (!status.isNullOrBlank()) {
                if (status == "A") {
                    availableBonusTitle.text = mContext.getString(R.string.used_bonus)
                } else if (status == "N") {
                    availableBonusTitle.text = mContext.getString(R.string.pending_bonus)
                } else {
                    availableBonusTitle.text = mContext.getString(R.string.expired_bonus)
                }
            } else {
                availableBonusTitle.text = ""
            }

            // A null point leaves whatever text a recycled row showed before.
            data.point?.let {
                availableBonus.text = Utility.setThousandths(Integer.valueOf(it))
            }
        }

        init {
            this.viewType = viewType

            // Only the views present in the inflated layout of this type are looked up.
            if (viewType == isHeader) {
                bonusPoints = v.findViewById(R.id.tv_bonus_point)
                maturityPoint = v.findViewById(R.id.tv_maturity_point)
            } else {
                layoutDetail = v.findViewById(R.id.layout_detail)
                bonusTitle = v.findViewById(R.id.tv_bonus_title)
                iconArrow = v.findViewById(R.id.image_icon_arrow)
                availableDate = v.findViewById(R.id.tv_available_date)
                expiryDate = v.findViewById(R.id.tv_expiry_date)
                date = v.findViewById(R.id.tv_date)
                availableBonusTitle = v.findViewById(R.id.tv_available_bonus_title)
                availableBonus = v.findViewById(R.id.tv_available_bonus)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewHolder: ViewHolder
        if (viewType == isHeader) {
            val v: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_bonus_points_main_header, parent, false)
            viewHolder = ViewHolder(v, isHeader)
        } else {
            val v: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_bonus_points_main_list, parent, false)
            viewHolder = ViewHolder(v, isNormal)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The header is bound only when the position is 0 and the holder has the header type. Any
        // other holder reads the list.
        if (position == 0 && holder.viewType == isHeader) {
            holder.bindHeader(mData)
        } else {
            mData.pointDetailArrayList?.let {
                // The header occupies position 0, so position 3 shows the detail at index 2.
                holder.bind(it[position-1], listener)
            }
        }
    }

    override fun getItemCount(): Int {
        mData.pointDetailArrayList?.let {
            // The extra 1 is the header row, which is counted even when the list is empty.
            return  1 + it.size
        }
        return 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) isHeader else isNormal
    }
}
