/*
 * Shows a read-only repair screen for one ordered item, using only data passed in the launching
 * Intent. onCreate copies the extras into four lateinit fields, setViews fills the toolbar, order
 * header, product card and repair description from them, and setListeners wires the submit button.
 * Both later steps read those fields, so they work only after getIntentData has filled all four.
 * The submit button opens StoreActivity.
 */
package com.lorsara.salse.views.order.activity.repair

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lorsara.salse.R
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.databinding.ActivityOrderSenaoServiceBinding
import com.lorsara.salse.extension.isCombinationsProduct
import com.lorsara.salse.model.order.EC_ProductRepairInfo
import com.lorsara.salse.model.order.OrderListDetail
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.views.component.BaseActivity
import com.lorsara.salse.views.store.activity.StoreActivity

class SenaoServiceActivity : BaseActivity() {
    private val TAG = "SenaoServiceActivity"
    private val binding by ViewBindingPropertyDelegate(this, ActivityOrderSenaoServiceBinding::inflate)
    private lateinit var createDay: String
    private lateinit var orderId: String
    private lateinit var repairInfo: EC_ProductRepairInfo
    private lateinit var orderListDetail: OrderListDetail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must run first because setViews and setListeners read the lateinit fields, and
        // reading an unassigned one throws UninitializedPropertyAccessException. If the Intent has
        // no extras bundle, nothing is assigned.
        getIntentData()
        setViews()
        setListeners()
    }

    private fun getIntentData() {
        intent.extras?.let {
            // The toString() on a nullable result turns a missing key into the literal text "null"
            // instead of a null value. The casts below throw if their key is absent or holds
            // another type.
            createDay = it.getString("createDay").toString()
            orderId = it.getString("orderId").toString()
            repairInfo = it.getSerializable("repairInfo") as EC_ProductRepairInfo
            orderListDetail =
                it.getSerializable("Detail") as OrderListDetail
        }

    }

    private fun setViews() {
        setupToolbar(R.string.wanna_fix, toolbar = binding.toolbar)
        binding.tvOrderDate.text = createDay
        binding.tvOrderId.text = orderId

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

        // The tags follow a fixed priority: combination, then gift, then add-on purchase. For
        // example, a combination product whose productIsGift is "Y" shows only the combination
        // tag. Exactly one tag, or none, is visible. Putting the literal first makes a null flag
        // compare false.
        if (isCombinationsProduct(orderListDetail.type)) {
            binding.product.tvGiftTag.visibility = View.GONE
            binding.product.tvPurchaseTag.visibility = View.GONE
            binding.product.tvCombinationTag.visibility = View.VISIBLE
        }else {
            if ("Y" == orderListDetail.productIsGift) {
                binding.product.tvGiftTag.visibility = View.VISIBLE
                binding.product.tvPurchaseTag.visibility = View.GONE
                binding.product.tvCombinationTag.visibility = View.GONE
            }else if ("Y" == orderListDetail.productIsAdditional) {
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
        // The spec row is only ever switched on here, so a null or blank spec leaves it at the
        // visibility set in the layout.
        if (!spec.isNullOrBlank()) {
            binding.product.llSpec.visibility = View.VISIBLE
            binding.product.tvProductColor.text = spec
        }
        binding.product.tvProductNumber.text = orderListDetail.quantity
        // The amount is turned into text and parsed as an Int. Any value that is not a plain
        // integer within Int range throws NumberFormatException.
        binding.product.tvProductAmount.text =
            Utility.setThousandthsPrice(orderListDetail.amount.toString().toInt())

        binding.tvDesc.text = repairInfo.repairDesc
    }

    private fun setListeners() {
        binding.tvSubmit.clickThrottleFirst().subscribe {
            startActivity(Intent(this, StoreActivity::class.java))
        }
    }
}
