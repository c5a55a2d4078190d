/*
 * Shows add-on products as checkable rows with an image, name, property, formatted price and a
 * purchase-status note. Selection is kept in the isClick flag of each MartAdditional object in
 * mData, not in the views. A checkbox tap flips that flag and then reports the item to the
 * listener.
 */
package com.lorsara.salse.views.product.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lorsara.salse.R
import com.lorsara.salse.model.mart.MartAdditional
import com.lorsara.salse.utilities.Constants
import com.lorsara.salse.utilities.Utility

/**
 * 追售品
 */
class ProductAdditionalAdapter(
    val mContext: Context,
    val mData: ArrayList<MartAdditional>,
    val listener: OnItemClickListener

) :
    RecyclerView.Adapter<ProductAdditionalAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_product_additional, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mData[position]
        holder.bind(data)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val cbCheck = itemView.findViewById(R.id.cb_check) as CheckBox
        private val ivProduct = itemView.findViewById(R.id.iv_product) as ImageView
        private val tvProductTitle = itemView.findViewById(R.id.tv_product_title) as TextView
        private val tvProductStatus = itemView.findViewById(R.id.tv_product_status) as TextView
        private val tvPropertyName = itemView.findViewById(R.id.tv_property_name) as TextView
        private val tvPropertyValue = itemView.findViewById(R.id.tv_property_value) as TextView
        private val tvPrice = itemView.findViewById(R.id.tv_price) as TextView

        fun bind(data: MartAdditional) {
            cbCheck.setOnClickListener {
                // The box is set from the old flag negated before the flag itself flips, so both
                // end on the same new value. For example, isClick false gives a checked box and
                // isClick true, and the listener then receives the updated item.
                cbCheck.isChecked = !data.isClick
                data.isClick = !data.isClick
                listener.onItemClick(data)
            }

            // "N" disables selection and shows the status text, and any other value enables it.
            // When canPurchase is null neither branch runs, so the checkbox state and status
            // visibility stay as the row's views already had them.
            data.canPurchase?.let { canPurchase ->
                when(canPurchase){
                    "N" -> {
                        cbCheck.isEnabled = false
                        tvProductStatus.visibility = View.VISIBLE
                    }else -> {
                        cbCheck.isEnabled = true
                        tvProductStatus.visibility = View.GONE
                    }
                }
            }

            // The same loading drawable is shown while the image loads, when loading fails, and
            // when the image is null.
            Glide.with(mContext).load(data.image).apply(
                RequestOptions().placeholder(R.drawable.image_loading)
                    .error(R.drawable.image_loading)
                    .fallback(R.drawable.image_loading)
            ).into(ivProduct)

            tvProductTitle.text = data.name
            tvPropertyName.text = data.propertyName
            tvPropertyValue.text = data.propertyValue
            // When price is null the text becomes null and the view shows nothing. Otherwise the
            // thousands-formatted amount fills the select_additional_amount string.
            tvPrice.text = data.price?.let { mContext.getString(R.string.select_additional_amount,
                Utility.setThousandthsPrice(it)) }
            // The colour follows isClick only at bind time; the click handler changes the flag but
            // does not recolour the price.
            tvPrice.setTextColor(Color.parseColor(
                if (data.isClick){
                    Constants.Color.PRD_ADD_SELECTED
                }else{
                    Constants.Color.PRD_ADD_UNSELECTED
                }
            ))
            cbCheck.isChecked = data.isClick
        }
    }

    /**
     * Called after a row's isClick flag has been toggled, with that same object.
     */
    interface OnItemClickListener {
        fun onItemClick(model: MartAdditional)
    }
}
