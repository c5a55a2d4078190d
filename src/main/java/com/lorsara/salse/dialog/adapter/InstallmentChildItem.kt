/*
 * Fills the expanded part of a plan: bind gives its RecyclerView a grid layout and an
 * InstallmentBankAdapter built from banks.
 */
package com.lorsara.salse.dialog.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.lorsara.salse.R
import com.lorsara.salse.databinding.ItemCreditcardInstallmentChildBinding
import com.xwray.groupie.viewbinding.BindableItem

/**
 * The expanded part of an installment plan: its banks in a grid.
 */
class InstallmentChildItem(
    private val context: Context,
    private val banks: List<String>
) : BindableItem<ItemCreditcardInstallmentChildBinding>() {

    companion object {
        /**
         * Three columns: seven banks fill rows of 3, 3 and 1.
         */
        private const val SPAN_COUNT = 3
    }

    override fun getLayout(): Int = R.layout.item_creditcard_installment_child

    override fun initializeViewBinding(view: View): ItemCreditcardInstallmentChildBinding =
        ItemCreditcardInstallmentChildBinding.bind(view)

    override fun bind(viewBinding: ItemCreditcardInstallmentChildBinding, position: Int) {
        // A fresh layout manager and adapter are set on every bind, so a reused view always shows
        // this item's banks.
        viewBinding.creditCardItemRecyclerView.layoutManager = GridLayoutManager(context, SPAN_COUNT)
        viewBinding.creditCardItemRecyclerView.adapter = InstallmentBankAdapter(banks)
    }
}
