/*
 * Shows an order's products as a list where the user ticks which ones to return, and stores each
 * choice as the isReturn flag on the OrderDetails items in mData. onBindViewHolder passes each
 * item and its index to ViewHolder.bind. bind draws the row, decides whether a checkbox shows, and
 * then either forces isReturn (when paymentType requires every item back) or attaches a throttled
 * click handler. A click changes the flags of the tapped item and of items linked to it through
 * parentProductNo and productNo, keeps ticked main products in returnSet, and then calls setData
 * to redraw every row. The caller reads the result through getReturnArrayList and
 * checkIsAllReturn.
 */
package com.lorsara.salse.views.order.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jakewharton.rxbinding2.view.clicks
import com.lorsara.salse.R
import com.lorsara.salse.extension.isCombinationsProduct
import com.lorsara.salse.extension.isY
import com.lorsara.salse.extension.getOrderProductName
import com.lorsara.salse.network.response.OrderDetails
import com.lorsara.salse.utilities.Utility

import java.util.HashSet
import java.util.concurrent.TimeUnit

class OrderReturnAdapter(
    private val mContext: Context,
    private var mData: ArrayList<OrderDetails>,
    private val paymentType: String
) : RecyclerView.Adapter<OrderReturnAdapter.ViewHolder>() {

    /**
     * Set in bind when paymentType parses to 99 or to an integer from 101 to 199. While it is
     * true, bind decides isReturn from enableReturn and attaches no click handler.
     */
    private var isMustAllReturn = false
    /**
     * Holds the product numbers of ticked main items (blank parentProductNo). Because it is a
     * HashSet, ticking the same main item again adds no duplicate. It is checked when an add-on is
     * unticked, to see whether that add-on's parent was ticked.
     */
    private val returnSet: HashSet<String> = HashSet()

    /**
     * The click handler passes the same mData back in, so every row rebinds with the flags it just
     * changed, including the rows of linked parent and child items.
     */
    private fun setData(data: ArrayList<OrderDetails>) {
        mData = data
        notifyDataSetChanged()
    }

    /**
     * Returns mData itself, so the caller sees the isReturn values set by clicks and by bind.
     */
    fun getReturnArrayList() = mData

    /**
     * Returns true only when every item has isReturn set. An empty list returns true because the
     * loop never runs. For example, flags true, false, true return false at the second item.
     */
    fun checkIsAllReturn() : Boolean {
        mData.forEach {
            if(!it.isReturn) {
                return false
            }
        }
        return true
    }

    /**
     * A holder is rebound for each position it is reused for, so each branch sets every visibility
     * it touches.
     */
    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        private val vLine = v.findViewById<View>(R.id.v_line)
        private val vSubLine = v.findViewById<View>(R.id.v_sub_line)
        private val ivCheck = v.findViewById<ImageView>(R.id.iv_check)
        private val ivPhoto = v.findViewById<ImageView>(R.id.iv_photo)
        private val tvOrderStatus = v.findViewById<TextView>(R.id.tv_order_status)
        private val tvTagPurchase = v.findViewById<TextView>(R.id.tv_purchase_tag)
        private val tvTagGift = v.findViewById<TextView>(R.id.tv_gift_tag)
        private val tvTagCombinations = v.findViewById<TextView>(R.id.tv_combination_tag)
        private val tvProductName = v.findViewById<TextView>(R.id.tv_product_name)
        private val tvProductColor = v.findViewById<TextView>(R.id.tv_product_color)
        private val tvProductNumber = v.findViewById<TextView>(R.id.tv_product_number)
        private val tvProductAmount = v.findViewById<TextView>(R.id.tv_product_amount)

        /**
         * position must point to the same item in mData as data, because flags are written through
         * mData[position].
         */
        @SuppressLint("CheckResult")
        fun bind(data: OrderDetails, position: Int) {

            // toIntOrNull gives null for a non-numeric paymentType, and null == true is false. For
            // example, "150" becomes 150, which is in 101..199, so isMustAllReturn becomes true;
            // "100" leaves it unchanged.
            if(paymentType.toIntOrNull()?.let { it == 99 || it in 101..199 } == true) {
                isMustAllReturn = true
            }

            // The image_loading drawable is shown while loading, on error, and when masterImage is
            // null.
            Glide.with(mContext)
                .load(data.masterImage)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.image_loading)
                        .error(R.drawable.image_loading)
                        .fallback(R.drawable.image_loading)
                )
                .into(ivPhoto)

            tvOrderStatus.visibility = View.GONE
            tvProductName.text = data.getOrderProductName()
            tvProductColor.text = data.spec
            tvProductNumber.text = data.quantity
            // When totalPrice is null the let block does not run, so the amount text is set to
            // null.
            tvProductAmount.text = data.totalPrice?.let { Utility.setThousandthsPrice(it) }

            // The tag and line depend on product kind, checked in this order: combination, add-on,
            // gift, plain. Sub-items get the indented sub line and plain items get the full line.
            // An item that is both an add-on and a gift shows only the add-on tag.
            if(data.type.isCombinationsProduct()) {
                vLine.visibility = View.GONE
                vSubLine.visibility = View.VISIBLE
                tvTagGift.visibility = View.GONE
                tvTagCombinations.visibility = View.VISIBLE
                tvTagPurchase.visibility = View.GONE
            } else if ("Y" == data.productIsAdditional) {
                vLine.visibility = View.GONE
                vSubLine.visibility = View.VISIBLE
                tvTagGift.visibility = View.GONE
                tvTagCombinations.visibility = View.GONE
                tvTagPurchase.visibility = View.VISIBLE
            } else if ("Y" == data.productIsGift) {
                vLine.visibility = View.GONE
                vSubLine.visibility = View.VISIBLE
                tvTagGift.visibility = View.VISIBLE
                tvTagCombinations.visibility = View.GONE
                tvTagPurchase.visibility = View.GONE
            } else {
                vLine.visibility = View.VISIBLE
                vSubLine.visibility = View.GONE
                tvTagGift.visibility = View.GONE
                tvTagCombinations.visibility = View.GONE
                tvTagPurchase.visibility = View.GONE
            }

            // The first row never shows a separator line, whatever its kind.
            if (position == 0) {
                vLine.visibility = View.GONE
                vSubLine.visibility = View.GONE
            }

            // Only items that are neither gifts nor combination products can be ticked. The others
            // go to the else branch with a hidden checkbox.
            if (data.productIsGift.isY().not() && data.type.isCombinationsProduct().not()) {
                // 不可退貨 或 退貨都不能取消
                if(data.enableReturn == "N") {
                    // INVISIBLE keeps the checkbox's space, so the row's layout stays aligned.
                    ivCheck.visibility = View.INVISIBLE
                    // In a must-return-all order, an item that cannot be returned is kept out of
                    // the return.
                    if(isMustAllReturn) {
                        mData[position].isReturn = false
                    }
                } else {
                    ivCheck.visibility = View.VISIBLE
                    // The tag stores this row's index for the click handler to read when it fires.
                    ivCheck.tag = position
                    // In a must-return-all order the item is forced ticked and no click handler is
                    // attached, so the user cannot untick it.
                    if(isMustAllReturn) {
                        mData[position].isReturn = true //預設勾選
                        ivCheck.setBackgroundResource(R.drawable.round_checkbox_checked)
                    } else {
                        if (data.isReturn) {
                            ivCheck.setBackgroundResource(R.drawable.round_checkbox_checked)
                        } else {
                            ivCheck.setBackgroundResource(R.drawable.round_checkbox_uncheck)
                        }
                        // throttleFirst passes the first click and drops further clicks for one
                        // second. The returned Disposable is not kept, which is why CheckResult is
                        // suppressed.
                        ivCheck.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
                            val currentPosition = ivCheck.tag as Int
                            // 勾選 Return -> true
                            if(!mData[currentPosition].isReturn) {
                                // Ticking a main item (blank parentProductNo) also ticks its
                                // children. Ticking an item that has a parent changes only that
                                // item.
                                mData[currentPosition].isReturn = true
                                // check -> parentNo add all - 重複部分需避免(HashSet)
                                if(mData[currentPosition].parentProductNo.isNullOrBlank()) {
                                    mData[currentPosition].productNo?.let { pNo -> returnSet.add(pNo) }
                                    // For example, ticking main item A adds A to returnSet and
                                    // ticks add-ons B and C, whose parentProductNo is A.
                                    mData.asSequence().filter { !it.parentProductNo.isNullOrBlank() && it.parentProductNo == mData[currentPosition].productNo }.forEach {
                                        it.isReturn = true // 需return
                                    }
                                }
                            } else {
                                // 'Y' == 加購品 uncheck 時
                                if("Y" == mData[position].productIsAdditional) {
                                    // 此筆 -> uncheck
                                    mData[currentPosition].isReturn = false
                                    // If the unticked add-on's parent is in returnSet, all
                                    // siblings and the parent are unticked and the parent leaves
                                    // returnSet. For example, with A in the set, unticking add-on
                                    // B also unticks C and A.
                                    if (returnSet.isNotEmpty()) {
                                        if(returnSet.any { it == mData[currentPosition].parentProductNo }) {
                                            // 父商品已在 returnSet 中
                                            mData.asSequence().filter { !it.parentProductNo.isNullOrBlank() && it.parentProductNo == mData[currentPosition].parentProductNo }.forEach {
                                                it.isReturn = false
                                            }
                                            // 父商品 uncheck -> productNo == parentNo
                                            mData.asSequence().filter { it.parentProductNo.isNullOrBlank() && it.productNo == mData[currentPosition].parentProductNo }.forEach {
                                                it.productNo?.apply {
                                                    returnSet.remove(this)
                                                }
                                                it.isReturn = false
                                            }
                                        }
                                    }
                                } else {
                                    // 主商品 uncheck 或 主商品被底下消費品拿來設定後 -> 重置
                                    mData[currentPosition].isReturn = false
                                    // 1.移除主商品
                                    mData[currentPosition].productNo?.apply {
                                        // Once the main item's productNo is removed, a later
                                        // add-on untick no longer finds this parent in returnSet.
                                        returnSet.remove(this)
                                    }
                                    // 2.主商品 -> 重置底下子商品
                                    if (mData[currentPosition].parentProductNo.isNullOrBlank()) {
                                        // Only a main item (blank parentProductNo) clears the
                                        // flags of the items under it.
                                        mData.asSequence().filter { !it.parentProductNo.isNullOrBlank() && it.parentProductNo == mData[currentPosition].productNo }.forEach {
                                            it.isReturn = false
                                        }
                                    }
                                }
                            }
                            // Redraws every row so the linked items changed above show their new
                            // state.
                            setData(mData)
                        }
                    }
                }
            } else {
                // Gifts and combination products have no checkbox. In a must-return-all order they
                // are ticked here so they are returned with everything else.
                ivCheck.visibility = View.INVISIBLE
                // 贈品及組合商品：須全部退貨時預設勾選
                if(isMustAllReturn) {
                    mData[position].isReturn = true
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflates without attaching to parent, leaving RecyclerView to add the row.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_order_product,parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The index is passed along because bind writes flags through mData[position].
        holder.bind(mData[position], position)
    }

}
