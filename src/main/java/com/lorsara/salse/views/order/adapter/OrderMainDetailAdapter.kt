/*
 * Renders one row per OrderListDetail of a fixed list and turns taps into screen launches. Review
 * and repair first call the server and then start an activity with the result. Proof of purchase,
 * refund and customer service start their activity at once. The orderId and createDay given at
 * construction go into the intents, together with the item id or the item itself. When mContext is
 * a BaseActivity, startLoading and stopLoading bracket the server calls.
 */
package com.lorsara.salse.views.order.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jakewharton.rxbinding2.view.RxView
import com.lorsara.salse.R
import com.lorsara.salse.api.ApiCode
import com.lorsara.salse.api.ApiHandler
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.api.OkHttpUtils
import com.lorsara.salse.databinding.ItemOrderMainDetailListBinding
import com.lorsara.salse.extension.isCombinationsProduct
import com.lorsara.salse.extension.isY
import com.lorsara.salse.extension.setMultiQuantity
import com.lorsara.salse.model.order.EC_ProductRepairInfo
import com.lorsara.salse.model.order.OrderListDetail
import com.lorsara.salse.network.helper.ApiHelper
import com.lorsara.salse.utilities.Constants
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.views.component.BaseActivity
import com.lorsara.salse.views.order.activity.CustomerServiceActivity
import com.lorsara.salse.views.order.activity.OrderRefundActivity
import com.lorsara.salse.views.order.activity.purchase.ProofOfPurchaseActivity
import com.lorsara.salse.views.order.activity.repair.SenaoServiceActivity
import com.lorsara.salse.views.order.activity.repair.VendorActivity
import com.lorsara.salse.views.review.ProductReviewActivity

import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * The items of one logistic-number group of an order. Each row offers what the item allows:
 * review, proof of purchase, repair, refund details, and customer service.
 */
class OrderMainDetailAdapter(
    private val mContext: Context,
    private val mData: ArrayList<OrderListDetail>,
    private val orderId: String,
    private val createDay: String
) : RecyclerView.Adapter<OrderMainDetailAdapter.ViewHolder>() {

    /**
     * Used as the log tag and passed to ApiHandler.callApi.
     */
    private val TAG = "OrderMainDetailAdapter"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemOrderMainDetailListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = mData.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // isLast is true only for the final row, for example position 2 of 3, and it hides that
        // row's divider.
        holder.bind(mData[position], position == mData.size - 1)
    }

    /**
     * Inner, so bind and the tap handlers can reach mContext, orderId and createDay.
     */
    inner class ViewHolder(private val binding: ItemOrderMainDetailListBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: OrderListDetail, isLast: Boolean) {
            Glide.with(mContext)
                .load(data.masterImage)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.image_loading)
                        .error(R.drawable.image_loading)
                        .fallback(R.drawable.image_loading)
                )
                .into(binding.ivProduct)

            binding.tvTitle.text = data.productName
            binding.tvStatus.text = data.statusName
            // A whole-number amount such as "12000" is formatted by setThousandthsPrice; any other
            // text, such as a decimal, is shown as received, and null shows nothing.
            binding.tvAmount.text = data.amount?.toIntOrNull()?.let { Utility.setThousandthsPrice(it) } ?: data.amount
            binding.tvMultiQuantity.setMultiQuantity(mContext, data.packQuantity)

            // One tag at most, combination first, then gift, then add-on purchase.
            val tagRes = when {
                data.type.isCombinationsProduct() -> R.string.combination_tag
                data.productIsGift.isY() -> R.string.gift_tag
                data.productIsAdditional.isY() -> R.string.purchase_tag
                else -> null
            }
            binding.tvTag.visibility = if (tagRes != null) {
                // setText runs only inside this branch, so a row without a tag keeps its old text
                // while the tag is hidden.
                binding.tvTag.setText(tagRes)
                View.VISIBLE
            } else View.GONE
            // saleType is compared with the enum constant's toString, so these tags show only on
            // an exact string match.
            binding.tvTagPreOrder.visibility =
                if (data.saleType == Constants.SalesType.T2_PRE_ORDER.toString()) View.VISIBLE else View.GONE
            binding.tvCycle.visibility =
                if (data.saleType == Constants.SalesType.T8_CYCLE.toString()) View.VISIBLE else View.GONE
            // This flag and the flags below are nullable; null counts as false and hides the view.
            binding.tvTagHamiPoint.visibility = if (data.isHamiCash == true) View.VISIBLE else View.GONE

            binding.tvReview.visibility = if (data.isDisplayEvaluate == true) View.VISIBLE else View.GONE
            binding.tvPurchase.visibility = if (data.isDisplayProve == true) View.VISIBLE else View.GONE
            binding.ivRepair.visibility = if (data.repairable == true) View.VISIBLE else View.GONE
            binding.vLine.visibility = if (isLast) View.GONE else View.VISIBLE

            // Taps within one second of a handled tap are ignored.
            RxView.clicks(binding.tvReview).map { Unit }
                .throttleFirst(1, TimeUnit.SECONDS).subscribe { startReview(data) }
            RxView.clicks(binding.tvPurchase).map { Unit }
                .throttleFirst(1, TimeUnit.SECONDS).subscribe {
                    startWithIds(ProofOfPurchaseActivity::class.java, data)
                }
            RxView.clicks(binding.ivRepair).map { Unit }
                .throttleFirst(1, TimeUnit.SECONDS).subscribe { getRepairInfo(data) }
            RxView.clicks(binding.ivCustomerService).map { Unit }
                .throttleFirst(1, TimeUnit.SECONDS).subscribe {
                    mContext.startActivity(detailIntent(CustomerServiceActivity::class.java, data))
                }
            // An item with a return status has been returned or cancelled; its status opens the
            // refund details.
            if (!data.returnStatus.isNullOrBlank()) {
                RxView.clicks(binding.tvStatus).map { Unit }
                    .throttleFirst(1, TimeUnit.SECONDS).subscribe {
                        startWithIds(OrderRefundActivity::class.java, data)
                    }
            } else {
                // Needed because holders are recycled: a row that was once bound with a return
                // status would otherwise keep opening refund details.
                binding.tvStatus.setOnClickListener(null)
                binding.tvStatus.isClickable = false
            }
        }
    }

    /**
     * Opens a screen that reads the order id and the item id ("detailId").
     */
    private fun startWithIds(cls: Class<*>, data: OrderListDetail) {
        // Only the two ids are passed, not the item.
        val intent = Intent(mContext, cls)
        intent.putExtras(Bundle().apply {
            putString("orderId", orderId)
            putString("detailId", data.id)
        })
        mContext.startActivity(intent)
    }

    /**
     * An intent carrying the order date, the order id and the item itself ("Detail").
     */
    private fun detailIntent(cls: Class<*>, data: OrderListDetail): Intent =
        Intent(mContext, cls).apply {
            putExtras(Bundle().apply {
                putString("createDay", createDay)
                putString("orderId", orderId)
                putSerializable("Detail", data)
            })
        }

    /**
     * Reads the item's review, if any, and opens the review screen with it: editing an existing
     * review, or writing a new one when there is none.
     */
    private fun startReview(data: OrderListDetail) {
        // An item without an id opens nothing and starts no loading.
        val orderDetailId = data.id ?: return
        (mContext as? BaseActivity)?.startLoading()
        // The callback stops loading first, then opens the review screen whether or not a review
        // came back.
        ApiHelper.instances.getReview(InitialKey.GetReview.getUrl(mContext), orderDetailId) { review ->
            (mContext as? BaseActivity)?.stopLoading()
            val intent = Intent(mContext, ProductReviewActivity::class.java)
            intent.putExtras(Bundle().apply {
                putSerializable("Detail", data)
                // When there is no review, the extras have no "review" key at all rather than a
                // null value.
                review?.let { putParcelable("review", it) }
            })
            mContext.startActivity(intent)
        }
    }

    /**
     * Reads how the item is repaired. An item the supplier repairs (supplier details given) opens
     * the supplier screen; any other is repaired through the stores.
     */
    private fun getRepairInfo(data: OrderListDetail) {
        (mContext as? BaseActivity)?.startLoading()
        val params: MutableMap<String, String> = HashMap()
        params["orderId"] = orderId
        params["orderDetailId"] = data.id.toString()
        ApiHandler.callApi(TAG, mContext, InitialKey.EC_ProductRepairInfo, params, object : OkHttpUtils.CallBack {
            override fun onResponse(response: String) {
                // Loading is stopped before parsing, so it ends on every response that arrives.
                Utility.toLog(TAG, mContext.getString(R.string.on_response, InitialKey.EC_ProductRepairInfo, response), true)
                (mContext as? BaseActivity)?.stopLoading()
                val repairInfo = OkHttpUtils.covertObj(response, EC_ProductRepairInfo::class.java)
                // A response without responseObject returns with no toast and no screen.
                val responseObject = repairInfo.responseObject ?: return
                if (ApiCode.SUCCESS == responseObject.code) {
                    // Only the presence of supInfo decides: any non-null supInfo opens
                    // VendorActivity.
                    val cls = if (repairInfo.supInfo != null) VendorActivity::class.java else SenaoServiceActivity::class.java
                    // The parsed info goes into the same extras as detailIntent's, under
                    // "repairInfo".
                    mContext.startActivity(detailIntent(cls, data).apply { putExtra("repairInfo", repairInfo) })
                } else {
                    // Any code other than success shows the server's desc as a long toast.
                    Toast.makeText(mContext, responseObject.desc, Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(e: IOException) {
                Utility.toLog(TAG, mContext.getString(R.string.on_failure, InitialKey.EC_ProductRepairInfo, e), false)
                (mContext as? BaseActivity)?.stopLoading()
                // The user sees a generic connection message; the exception itself only goes to
                // the log above.
                Toast.makeText(mContext, mContext.getString(R.string.abnormal_connect), Toast.LENGTH_LONG).show()
            }
        })
    }
}
