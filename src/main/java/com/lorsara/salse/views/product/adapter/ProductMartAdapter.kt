/*
 * Binds a mutable list of MartDetailData into RecyclerView rows and reports taps on the row, heart
 * and cart icons through three nullable callbacks the owner assigns. onBindViewHolder fills each
 * ViewHolder from the list: name, cycle icon, price, image, promotion flags, favorite state,
 * stock, the Hami point price and up to two tags. loadMore grows the shared list in place. hideTag
 * switches off the tag area but triggers no refresh, so only rows bound after it drop their tags.
 */
package com.lorsara.salse.views.product.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.lorsara.salse.R
import com.lorsara.salse.extension.isFavorite
import com.lorsara.salse.extension.setCycleIcon
import com.lorsara.salse.extension.setGlideImageUrl
import com.lorsara.salse.extension.setPrice
import com.lorsara.salse.extension.setRoundedCornerTagUrl
import com.lorsara.salse.extension.setViewStockAvailable
import com.lorsara.salse.extension.setVisibility
import com.lorsara.salse.network.response.MartDetailData
import com.lorsara.salse.utilities.Constants
import com.lorsara.salse.utilities.Utility

import timber.log.Timber

/**
 * mode is fixed for the adapter's life, so every row uses the same layout, and isSearch picks
 * which Hami price field onBindViewHolder reads.
 */
class ProductMartAdapter(private val mData: MutableList<MartDetailData>, val mode: Int = Constants.CategoryProductMode.MODE_GRID,val isSearch: Boolean = false) : RecyclerView.Adapter<ProductMartAdapter.ViewHolder>() {

    var onMartItemClick: ((data: MartDetailData) -> Unit)? = null
    var onFavoriteClick: ((martId: String,productNo: String, salesType: Int?, finalPrice: Int?,martName : String?) -> Unit)? = null
    var onCartClick: ((martId: String, salesType: Int?) -> Unit)? = null
    /**
     * Starts true and only hideTag changes it; nothing sets it back.
     */
    private var isShowTag = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val mLayoutInflater = LayoutInflater.from(parent.context)

        // MODE_GRID gets item_product_mart; any other mode value falls through to
        // item_product_mart2.
        val resId = when (viewType) {
            Constants.CategoryProductMode.MODE_GRID -> R.layout.item_product_mart
            else -> R.layout.item_product_mart2
        }
        val itemView: View = mLayoutInflater.inflate(resId, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Returning the constructor mode for every position gives onCreateViewHolder a single view
     * type, so holders from the two layouts are never mixed.
     */
    override fun getItemViewType(position: Int): Int {
        return mode
    }

    /**
     * Every view is set on each bind because holders are recycled and would otherwise keep the
     * previous row's values.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Timber.e("mData_size: ${mData.size}")
        Timber.e("mData[position]_size: ${mData[position].martName}")
        val data = mData[position]
        holder.tvName.text = data.martName ?: ""
        setCycleIcon(holder.ivCycle,data.martSalesType)
        setPrice(holder.itemView.context,data.finalPrice,data.empFinalPrice,data.suggestedPrice,holder.tvPrice,holder.tvPriceSuggested,data.staffFinalPrice)
        setGlideImageUrl(holder.itemView.context, holder.ivPhoto,data.imageUrl)
        holder.tvDiscount.setVisibility(data.isDiscountPrice)
        holder.tvFreeShipping.setVisibility(data.isShippingFee)
        holder.tvGift.setVisibility(data.isGifts)
        holder.tvCoupon.setVisibility(data.isCouponForEC)
        // A null martId skips the favorite lookup and shows the plain heart icon.
        data.martId?.let {
            if(isFavorite(it.toString())) {
                holder.ivFavorite.setImageResource(R.drawable.ic_tab_pink_heart)
            }else {
                holder.ivFavorite.setImageResource(R.drawable.ic_tab_heart)
            }
        } ?: holder.ivFavorite.setImageResource(R.drawable.ic_tab_heart)

        holder.tvStockAvailable.setViewStockAvailable(data.stockAvailable)
        // A positive Hami point price replaces the regular price text
        if(isSearch){
            if(
                data.hamiCashPrice != null &&
                data.hamiCashPrice!! > 0
            ){
                holder.tvHamiPoint.setVisibility(View.VISIBLE)
                if(data.hamiCashPrice != null &&
                    data.hamiCashPrice!! > 0){
                    holder.tvPrice.text = Utility.setThousandthsPrice(data.hamiCashPrice!!)
                }
            }else{
                holder.tvHamiPoint.setVisibility(View.INVISIBLE)
            }
        }else{
            if(
                data.hamiCash != null &&
                data.hamiCash?.hasValue()==true){
                // The label follows hasValue alone, while the price text is replaced only when
                // price is above zero, so a value with a null or zero price keeps the text set by
                // setPrice.
                holder.tvHamiPoint.setVisibility(View.VISIBLE)
                if(data.hamiCash?.price != null &&
                    data.hamiCash?.price!! > 0){
                    holder.tvPrice.text = Utility.setThousandthsPrice(data.hamiCash?.price!!)
                }
            }else{
                holder.tvHamiPoint.setVisibility(View.INVISIBLE)
            }
        }

        if(isShowTag){
            holder.clTags.setVisibility(View.VISIBLE)

            holder.tvNote.setVisibility(View.VISIBLE)
            holder.tvNote.text = data.promotionText?:""

            // All tag slots are hidden first so a recycled holder does not keep the previous row's
            // tags; a row with fewer than two tags leaves the unused slots hidden.
            holder.tvTag1.setVisibility(View.GONE)
            holder.tvTag2.setVisibility(View.GONE)
            holder.ivTag1.setVisibility(View.GONE)
            holder.ivTag2.setVisibility(View.GONE)
            if (data.tags != null) {

                // Only indexes 0 and 1 fill a slot, so with three tags the third is skipped, and
                // an empty list shows none.
                for (i in 0 until data.tags!!.size) {
                    if (i == 0) {

                        holder.tvTag1.text = data.tags!![i].badgeName.toString()
                        setRoundedCornerTagUrl(holder.ivTag1, data.tags!![i].badgeUrl)
                        holder.tvTag1.setVisibility(View.VISIBLE)
                        holder.ivTag1.setVisibility(View.VISIBLE)
                    }
                    if (i == 1) {
                        holder.tvTag2.text = data.tags!![i].badgeName.toString()
                        setRoundedCornerTagUrl(holder.ivTag2, data.tags!![i].badgeUrl)
                        holder.tvTag2.setVisibility(View.VISIBLE)
                        holder.ivTag2.setVisibility(View.VISIBLE)

                    }
                }
            }
        }else{
            // Hiding the tags also hides the promotion note.
            holder.clTags.setVisibility(View.GONE)
            holder.tvNote.setVisibility(View.GONE)
        }


        // Listeners read mData at click time with the position captured at this bind; loadMore
        // only appends, so earlier positions still point to the same item.
        holder.vClick.setOnClickListener {
            onMartItemClick?.invoke(mData[position])
        }

        holder.ivFavorite.setOnClickListener {
            // A null martId or productNo reaches the callback as the text "null", since Kotlin's
            // toString on a null reference returns that.
            onFavoriteClick?.invoke(mData[position].martId.toString(),mData[position].productNo.toString(), mData[position].martSalesType, mData[position].finalPrice,mData[position].martName)
        }

        holder.ivCart.setOnClickListener {
            onCartClick?.invoke(mData[position].martId.toString(), mData[position].martSalesType)
        }
    }

    /**
     * Looks up each child view once per holder so binding does no searches; both row layouts need
     * every one of these ids.
     */
    class ViewHolder(v: View): RecyclerView.ViewHolder(v) {

        var ivPhoto: ImageView = v.findViewById<ImageView>(R.id.ivPhoto)
        var ivCycle: ImageView = v.findViewById<ImageView>(R.id.ivCycle)
        var tvName: TextView = v.findViewById<TextView>(R.id.tvName)
        var tvNote: TextView = v.findViewById<TextView>(R.id.tvNote)
        var tvPrice: TextView = v.findViewById<TextView>(R.id.tvPrice)
        var tvPriceSuggested: TextView = v.findViewById<TextView>(R.id.tvPriceSuggested)
        var tvDiscount: TextView = v.findViewById<TextView>(R.id.tvDiscount)
        var tvFreeShipping: TextView = v.findViewById<TextView>(R.id.tvFreeShipping)
        var tvGift: TextView = v.findViewById<TextView>(R.id.tvGift)
        var tvCoupon: TextView = v.findViewById<TextView>(R.id.tvCoupon)
        var tvTag1: TextView = v.findViewById<TextView>(R.id.tvTag1)
        var tvTag2: TextView = v.findViewById<TextView>(R.id.tvTag2)
        var ivTag1: ImageView = v.findViewById<ImageView>(R.id.ivTagBg1)
        var ivTag2: ImageView = v.findViewById<ImageView>(R.id.ivTagBg2)

        var ivFavorite: ImageView = v.findViewById<ImageView>(R.id.ivFavorite)
        var ivCart: ImageView = v.findViewById<ImageView>(R.id.ivCart)

        var vClick: View = v.findViewById<View>(R.id.vClick)


        var tvStockAvailable: TextView = v.findViewById<TextView>(R.id.tvStockAvailable)
        var clTags: ConstraintLayout = v.findViewById<ConstraintLayout>(R.id.clTags)
        var tvHamiPoint: TextView = v.findViewById<TextView>(R.id.tvHamiPoint)
    }

    /**
     * Inserts at the current end and notifies only that range, so existing rows are not rebound.
     * With 20 items and 10 new ones, positions 20 to 29 are announced; an empty list notifies a
     * count of zero.
     */
    fun loadMore(newData: List<MartDetailData>) {
        val itemCount = mData.size
        mData.addAll(itemCount, newData)
        notifyItemRangeInserted(itemCount, newData.size)
    }

    /**
     * Only flips the flag; rows already on screen keep their tags until they are rebound.
     */
    fun hideTag() {
        isShowTag = false
    }

}
