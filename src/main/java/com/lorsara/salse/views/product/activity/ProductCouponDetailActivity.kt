/*
 * Shows a product's selling price and its coupons, using a price, a coupon model and a mart id
 * read from the launching intent's extras. onCreate runs getIntentData before setViews because
 * setViews reads the lateinit model and the price those extras fill in. setViews sets the toolbar
 * title, writes the formatted price, then fills two vertical lists: one from couponMemberList and
 * one from couponNMemberList. Each list's section is made visible only when its list is non-null
 * and non-empty.
 */
package com.lorsara.salse.views.product.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorsara.salse.R
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.databinding.ActivityProductCouponBinding
import com.lorsara.salse.model.mart.EC_CouponQueryMartId
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.views.component.BaseActivity
import com.lorsara.salse.views.product.adapter.ProductCouponAdapter
import com.lorsara.salse.views.product.adapter.ProductCouponReceiveAdapter

class ProductCouponDetailActivity : BaseActivity() {

    private val binding by ViewBindingPropertyDelegate(this, ActivityProductCouponBinding::inflate)
    private val TAG = "ProductCouponDetailActivity"
    /**
     * Stays 0 when the bundle is missing, and getInt also yields 0 when the "price" key is absent.
     */
    private var price = 0
    private lateinit var model: EC_CouponQueryMartId
    private var martId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        setViews()
    }

    private fun getIntentData() {
        val mBundle = intent.extras
        if (mBundle != null) {
            price = mBundle.getInt("price")
            model = mBundle.getSerializable("couponModel") as EC_CouponQueryMartId
            martId = mBundle.getString("martId").toString()
        }
    }

    private fun setViews() {
        setupToolbar(
            titleRes = R.string.title_check_coupon,
            toolbar = binding.toolbar
        )

        binding.tvSellPrice.text = Utility.setThousandthsPrice(price)
        val couponList = model.couponMemberList
        // When the list is null or empty, nothing is bound and llCoupon keeps the visibility set
        // in the layout.
        if (couponList != null && couponList.isNotEmpty()) {
            binding.llCoupon.visibility = View.VISIBLE
            // The price is handed to this adapter as well as the coupons, unlike the receive
            // adapter below.
            val adapter = ProductCouponAdapter(this@ProductCouponDetailActivity, couponList, price)
            val manager = LinearLayoutManager(this@ProductCouponDetailActivity).also {
                it.orientation = LinearLayoutManager.VERTICAL
            }
            binding.recyclerViewCoupon.layoutManager = manager
            binding.recyclerViewCoupon.adapter = adapter
        }

        val couponNList = model.couponNMemberList
        if (couponNList != null && couponNList.isNotEmpty()) {
            // Here the RecyclerView itself is made visible rather than a wrapping container, as
            // with llCoupon above.
            binding.recyclerViewReceive.visibility = View.VISIBLE
            val adapter =
                ProductCouponReceiveAdapter(this@ProductCouponDetailActivity, couponNList)
            val manager = LinearLayoutManager(this@ProductCouponDetailActivity).also {
                it.orientation = LinearLayoutManager.VERTICAL
            }
            binding.recyclerViewReceive.layoutManager = manager
            binding.recyclerViewReceive.adapter = adapter
        }
    }
}
