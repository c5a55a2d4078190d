/*
 * Draws the summary row of one installment plan and toggles its ExpandableGroup. Groupie hands the
 * group in through setExpandableGroup; bind fills the fields from the Installment and refreshes
 * the arrow, and a tap toggles the group and then redraws the arrow.
 */
package com.lorsara.salse.dialog.adapter

import android.content.Context
import android.view.View
import com.lorsara.salse.R
import com.lorsara.salse.databinding.ItemCreditcardInstallmentGroupBinding
import com.lorsara.salse.model.mart.MartCreditInstallmentData
import com.lorsara.salse.utilities.Utility
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.viewbinding.BindableItem

/**
 * Header row of one installment plan: the number of banks, periods, the monthly amount and the
 * rate. A tap expands or collapses its bank grid.
 */
class ExpandableHeaderItem(
    private val context: Context,
    private val installment: MartCreditInstallmentData.Installment
) : BindableItem<ItemCreditcardInstallmentGroupBinding>(), ExpandableItem {

    /**
     * Null until the owning group sets it; while it is null, the arrow points down and a tap does
     * nothing.
     */
    private var expandableGroup: ExpandableGroup? = null

    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        expandableGroup = onToggleListener
    }

    override fun getLayout(): Int = R.layout.item_creditcard_installment_group

    override fun initializeViewBinding(view: View): ItemCreditcardInstallmentGroupBinding =
        ItemCreditcardInstallmentGroupBinding.bind(view)

    override fun bind(viewBinding: ItemCreditcardInstallmentGroupBinding, position: Int) {
        // Counts the non-blank comma-separated entries: "A,B," gives 2, and a null list gives 0.
        val bankCount = installment.bankList?.split(",")?.count { it.isNotBlank() } ?: 0
        viewBinding.installmentBankValue.text = bankCount.toString()
        viewBinding.installmentCountValue.text =
            installment.period?.let { "$it${context.getString(R.string.period)}" } ?: ""
        viewBinding.installmentPayPerMonthValue.text =
            installment.payPerMonth?.let { Utility.setThousandthsPrice(it) } ?: ""
        viewBinding.installmentRateValue.text = installment.rate ?: ""
        setGroupIcon(viewBinding)

        viewBinding.root.setOnClickListener {
            expandableGroup?.onToggleExpanded()
            // Runs after the toggle, so isExpanded already holds the new state.
            setGroupIcon(viewBinding)
        }
    }

    private fun setGroupIcon(viewBinding: ItemCreditcardInstallmentGroupBinding) {
        viewBinding.groupIcon.setImageResource(
            if (expandableGroup?.isExpanded == true) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down
        )
    }
}
