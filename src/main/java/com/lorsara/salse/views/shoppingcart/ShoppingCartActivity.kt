package com.lorsara.salse.views.shoppingcart

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.databinding.ActivityShoppingCarBinding
import com.lorsara.salse.views.component.BaseActivity
import com.lorsara.salse.views.shoppingcart.fragment.ShoppingCartWebViewFragment

/**
 * The cart page outside the bottom tabs (buy now, the cart icon of the product page, deep links):
 * the cart web page of the cart tab, opened on the cart of cartType when one is given.
 */
class ShoppingCartActivity : BaseActivity() {

    companion object {
        /**
         * Key of the cart type, both in this activity's intent and in the fragment's arguments.
         */
        const val EXTRA_CART_TYPE = "cartType"

        fun start(context: Context, cartType: String? = null) {
            context.startActivity(Intent(context, ShoppingCartActivity::class.java).apply {
                cartType?.let { putExtra(EXTRA_CART_TYPE, it) }
            })
        }
    }

    private val binding by ViewBindingPropertyDelegate(this, ActivityShoppingCarBinding::inflate)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            val fragment = ShoppingCartWebViewFragment().apply {
                arguments = bundleOf(EXTRA_CART_TYPE to intent.getStringExtra(EXTRA_CART_TYPE))
            }
            supportFragmentManager.beginTransaction()
                .replace(binding.flContent.id, fragment)
                .commit()
        }
    }
}
