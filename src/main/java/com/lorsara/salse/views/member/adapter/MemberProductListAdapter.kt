/*
 * Shows a list of products, each with its photo, name, price, status text and a checkbox, and
 * tracks how many rows are checked. setProductList replaces the list and resets two counters:
 * istockAvailable, the number of items with no status description, and iChecked, the running count
 * of checked rows. In each row, tapping the checkbox or the area around it writes the new state
 * back to the item, changes iChecked by one, and reports the change to the ProductItemInterface
 * listener. Tapping the row body or the photo opens the product's mart page through SchemaHelper.
 * The Context used by bind is kept in the companion object and is set in onCreateViewHolder.
 */
package com.lorsara.salse.views.member.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lorsara.salse.R
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.model.member.SimpleProductList
import com.lorsara.salse.network.response.ResponseSimpleProductList
import com.lorsara.salse.utilities.SchemaHelper
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.views.member.event.ProductItemInterface

class MemberProductListAdapter(
    var simpleProductList: MutableList<ResponseSimpleProductList>,
    var mode: Int
) :
    RecyclerView.Adapter<MemberProductListAdapter.ViewHolder>() {

    companion object {
        const val TAG: String = "MemberProductListAdapter"
        /**
         * Shared by every instance of this adapter and overwritten each time a holder is created,
         * so the context!! calls in bind depend on onCreateViewHolder having already run.
         */
        var context: Context? = null
    }

    /**
     * Running count of checked rows. setProductList sets it, each row toggle moves it by one, and
     * it is passed to onClickEnable.
     */
    var iChecked: Int=0
    /**
     * Number of items with no status description, which are the only rows whose checkbox is
     * enabled.
     */
    var istockAvailable: Int=0

    private var listener: ProductItemInterface? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_simple_product_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(simpleProductList[position], position)
    }

    override fun getItemCount(): Int {
        return simpleProductList.size
    }

    /**
     * Example: of 5 items, 2 have a status description, so istockAvailable becomes 3, and iChecked
     * becomes 3 if isChecked is true or 0 if it is false. The items' own isChecked fields are not
     * changed here.
     */
    fun setProductList(
        simpleProductList: MutableList<ResponseSimpleProductList>,
        isChecked: Boolean
    ) {
        this.simpleProductList = simpleProductList
        this.istockAvailable=0
        for (i in simpleProductList.indices) {
            if (Utility.isNull(simpleProductList[i].statusDescription).equals("")) {
                this.istockAvailable++
            }
        }
        if (isChecked) {
            this.iChecked = this.istockAvailable
        } else {
            this.iChecked = 0
        }
        notifyDataSetChanged()
    }

    fun getProductList(): MutableList<ResponseSimpleProductList> {
        return this.simpleProductList
    }

    fun setListener(listener: ProductItemInterface) {
        this.listener = listener
    }

    /**
     * Every position returns the same mode value, so all rows share one view type. bind also reads
     * mode.
     */
    override fun getItemViewType(position: Int): Int {
        return mode
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var layout_content: LinearLayout
        var tv_product_name: TextView
        var tv_product_unit_price: TextView
        var image_photo: ImageView
        var line: ImageView
        var checkbox: CheckBox
        var layout_check: LinearLayout
        var tv_status: TextView
        var tv_cycle_icon: TextView
        var space: Space
        var tvHamiPoint: TextView

        init {
            layout_content = itemView.findViewById(R.id.layout_content)
            tv_product_name = itemView.findViewById(R.id.tv_product_name)
            tv_product_unit_price = itemView.findViewById(R.id.tv_product_unit_price)
            image_photo = itemView.findViewById(R.id.image_photo)
            line = itemView.findViewById(R.id.line)
            checkbox = itemView.findViewById(R.id.checkbox)
            layout_check = itemView.findViewById(R.id.layout_check)
            tv_status = itemView.findViewById(R.id.tv_status)
            tv_cycle_icon = itemView.findViewById(R.id.tv_cycle_icon)
            space = itemView.findViewById(R.id.space)
            tvHamiPoint = itemView.findViewById(R.id.tvHamiPoint)
        }

        fun bind(simpleProduct: ResponseSimpleProductList, position: Int) {
            val options = RequestOptions()
                .placeholder(R.drawable.image_loading)
                .error(R.drawable.image_loading)
                .fallback(R.drawable.image_loading)

            // Uses the same image_loading drawable while loading, on error and for a null image.
            Glide.with(context!!)
                .load(simpleProduct.image)
                .apply(options)
                .into(image_photo)

            tv_product_name.text = simpleProduct.name
            // sales type 8 marks a periodic (cycle) purchase
            tv_cycle_icon.visibility =
                if (simpleProduct.martSalesType != null && simpleProduct.martSalesType == 8) View.VISIBLE else View.GONE
            // This price is overwritten below when the item carries a hamiCash value.
            if (context != null) {
                tv_product_unit_price.text = Utility.getRealThousandthsPrice(
                    context!!,
                    simpleProduct.finalPrice,
                    simpleProduct.empFinalPrice,
                    simpleProduct.staffFinalPrice
                )
            }

            val hamiCash = simpleProduct.hamiCash
            // INVISIBLE rather than GONE keeps the point label's space in the layout.
            if (hamiCash != null && hamiCash.hasValue()) {
                tvHamiPoint.visibility = View.VISIBLE
                tv_product_unit_price.text =
                    Utility.setThousandthsPrice(hamiCash.price)
            } else {
                tvHamiPoint.visibility = View.INVISIBLE
            }

            // Rows with a status description show it, and their checkbox is hidden and disabled.
            // The guard in layout_check's listener blocks them there too.
            if (!Utility.isNull(simpleProduct.statusDescription).equals("")) {
                tv_status.visibility = View.VISIBLE
                tv_status.text = simpleProduct.statusDescription
                checkbox.visibility = View.INVISIBLE
                checkbox.isEnabled = false
            } else {
                tv_status.visibility = View.INVISIBLE
                checkbox.visibility = View.VISIBLE
                checkbox.isEnabled = true
            }
            // Set on every bind so a recycled holder shows this item's own state rather than the
            // previous row's.
            checkbox.isChecked = simpleProduct.isChecked
            // Outside HISTORY_MODE, "sellout" items hide the status text, but the checkbox keeps
            // the state set above.
            if (mode != SimpleProductList.HISTORY_MODE && Utility.isNull(simpleProduct.status)
                    .equals("sellout")
            ) {
                tv_status.visibility = View.INVISIBLE
            }
            // Both this listener and the photo's build the same address: the mobile web home URL +
            // "/mart/" + martId + "/" + productNo.
            layout_content.setOnClickListener { v: View? ->
                SchemaHelper(context!!).pushMessage(
                    InitialKey.MobileWebHomeUrl.getUrl(
                        context!!
                    ) + "/mart/" + simpleProduct.martId +
                            "/" + simpleProduct.productNo, ""
                )
            }
            image_photo.setOnClickListener { v: View? ->
                SchemaHelper(context!!).pushMessage(
                    InitialKey.MobileWebHomeUrl.getUrl(
                        context!!
                    ) + "/mart/" + simpleProduct.martId +
                            "/" + simpleProduct.productNo, ""
                )
            }

            // Flips the checkbox by hand, then does the same bookkeeping as the checkbox's own
            // listener. It only acts when the row has no status description.
            layout_check.setOnClickListener {
                if (Utility.isNull(simpleProduct.statusDescription).equals("")) {
                    if (checkbox.isChecked) {
                        checkbox.isChecked = false
                    } else {
                        checkbox.isChecked = true
                    }
                    simpleProduct.isChecked = checkbox.isChecked
                    if (!simpleProduct.isChecked) {
                        iChecked -= 1
                    } else {
                        iChecked += 1
                    }
                    // Any uncheck sends onClickAll(false). A check sends onClickAll(true) only
                    // when the count reaches istockAvailable: with istockAvailable 3 and iChecked
                    // 2, checking one more row gives 3 and fires it.
                    if (!simpleProduct.isChecked || iChecked == istockAvailable) {
                        if (listener != null) listener!!.onClickAll(checkbox.isChecked)
                    }
                    if (listener != null) {
                        listener!!.onClickEnable(iChecked)
                    }
                }
            }
            // The CheckBox has already toggled itself when this runs, so its isChecked is the new
            // state.
            checkbox.setOnClickListener {
                simpleProduct.isChecked = checkbox.isChecked
                if (!simpleProduct.isChecked) {
                    iChecked -= 1
                } else {
                    iChecked += 1
                }
                if (!simpleProduct.isChecked || iChecked == istockAvailable) {
                    if (listener != null) listener!!.onClickAll(checkbox.isChecked)
                }
                if (listener != null) {
                    listener!!.onClickEnable(iChecked)
                }
            }
        }

    }

    
}
