/*
 * Shows the repair screen for an item that the vendor repairs. The order, product and repair data
 * come from the launching Intent in the same way as in SenaoServiceActivity. Extra vendor contact
 * fields come from repairInfo.supInfo. onCreate fills the lateinit fields before setViews and
 * setListeners read them. A phone icon dials the vendor. The submit button opens
 * VendorWebViewActivity with the repair URL.
 */
package com.lorsara.salse.views.order.activity.repair

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lorsara.salse.R
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.databinding.ActivityOrderVendorBinding
import com.lorsara.salse.extension.intentDial
import com.lorsara.salse.extension.isCombinationsProduct
import com.lorsara.salse.model.order.EC_ProductRepairInfo
import com.lorsara.salse.model.order.OrderListDetail
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.views.component.BaseActivity

class VendorActivity : BaseActivity() {
    private val TAG = "VendorActivity"
    private val binding by ViewBindingPropertyDelegate(this, ActivityOrderVendorBinding::inflate)
    private lateinit var createDay: String
    private lateinit var orderId: String
    private lateinit var repairInfo: EC_ProductRepairInfo
    private lateinit var orderListDetail: OrderListDetail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must run first, because the following two calls read the lateinit fields it
        // assigns.
        getIntentData()
        setViews()
        setListeners()

    }

    private fun getIntentData() {
        intent.extras?.let {
            createDay = it.getString("createDay").toString()
            orderId = it.getString("orderId").toString()
            repairInfo = it.getSerializable("repairInfo") as EC_ProductRepairInfo
            orderListDetail = it.getSerializable("Detail") as OrderListDetail
        }
    }

    private fun setViews() {
        setupToolbar(R.string.wanna_fix, toolbar = binding.toolbar)
        binding.tvOrderDate.text = createDay
        binding.tvOrderId.text = orderId

        // Glide uses the same drawable while loading, when loading fails, and as the fallback for
        // a null masterImage.
        Glide.with(this)
                .load(orderListDetail.masterImage)
                .apply(
                        RequestOptions()
                                .placeholder(R.drawable.image_loading)
                                .error(R.drawable.image_loading)
                                .fallback(R.drawable.image_loading)
                )
                .into(binding.product.ivPhoto)
        binding.product.tvOrderStatus.text = orderListDetail.statusName

        // Combination beats gift, and gift beats add-on. For example, a gift product whose
        // productIsAdditional is also "Y" shows only the gift tag.
        if (isCombinationsProduct(orderListDetail.type)) {
            binding.product.tvGiftTag.visibility = View.GONE
            binding.product.tvPurchaseTag.visibility = View.GONE
            binding.product.tvCombinationTag.visibility = View.VISIBLE
        } else {
            if ("Y" == orderListDetail.productIsGift) {
                binding.product.tvGiftTag.visibility = View.VISIBLE
                binding.product.tvPurchaseTag.visibility = View.GONE
                binding.product.tvCombinationTag.visibility = View.GONE
            } else if ("Y" == orderListDetail.productIsAdditional) {
                binding.product.tvGiftTag.visibility = View.GONE
                binding.product.tvPurchaseTag.visibility = View.VISIBLE
                binding.product.tvCombinationTag.visibility = View.GONE
            } else {
                binding.product.tvGiftTag.visibility = View.GONE
                binding.product.tvPurchaseTag.visibility = View.GONE
                binding.product.tvCombinationTag.visibility = View.GONE
            }
        }
        binding.product.tvProductName.text = orderListDetail.productName
        val spec = orderListDetail.spec
        if (!spec.isNullOrBlank()) {
            binding.product.llSpec.visibility = View.VISIBLE
            binding.product.tvProductColor.text = spec
        }
        binding.product.tvProductNumber.text = orderListDetail.quantity
        // The amount goes through toString().toInt(), so only a plain integer that fits in an Int
        // parses. Anything else throws NumberFormatException.
        binding.product.tvProductAmount.text =
                Utility.setThousandthsPrice(orderListDetail.amount.toString().toInt())


        // When supInfo is null, the four vendor views keep whatever text the layout gives them.
        repairInfo.supInfo?.let {
            binding.tvVendorName.text = it.name
            binding.tvVendorPhone.text = it.telephone
            binding.tvVendorFax.text = it.fax
            binding.tvVendorAddress.text = it.address
        }

        binding.tvDesc.text = repairInfo.repairDesc
    }

    private fun setListeners() {
        // The supInfo null check is repeated at click time, so tapping the phone icon does nothing
        // when there is no vendor info. Otherwise it dials the telephone value shown above.
        binding.ivVendorPhone.clickThrottleFirst().subscribe {
            repairInfo.supInfo?.let { supInfo ->
                intentDial(this, supInfo.telephone)
            }
        }

        binding.tvSubmit.clickThrottleFirst().subscribe {
            // The URL is passed under the key "url" for VendorWebViewActivity to read.
            // Bundle.putString accepts null, so a missing repairUrl is forwarded as null.
            startActivity(Intent(this, VendorWebViewActivity::class.java).apply {
                this.putExtras(Bundle().apply {
                    this.putString("url", repairInfo.repairUrl)
                })
            })
        }
    }
}
