/*
 * A Groupie header row that shows its title and an up or down arrow for its group's state, and
 * toggles that group when tapped. Groupie passes in the owning ExpandableGroup through
 * setExpandableGroup. Until then a tap does nothing and the arrow points down.
 */
package com.lorsara.salse.views.product.viewholder

import android.content.Context
import android.view.View
import com.lorsara.salse.R
import com.lorsara.salse.databinding.ItemPaymentWayGroupBinding
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.viewbinding.BindableItem

/**
 * Header row of the product's payment ways. A tap expands or collapses the PaymentWayChildItem
 * under it.
 */
class ExpandablePaymentWayHeaderItem(
    private val context: Context,
    private val title: String
) : BindableItem<ItemPaymentWayGroupBinding>(), ExpandableItem {

    private var expandableGroup: ExpandableGroup? = null

    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        expandableGroup = onToggleListener
    }

    override fun getLayout(): Int = R.layout.item_payment_way_group

    override fun initializeViewBinding(view: View): ItemPaymentWayGroupBinding =
        ItemPaymentWayGroupBinding.bind(view)

    /**
     * The click listener is set again on each bind, replacing the one left on a reused view.
     */
    override fun bind(viewBinding: ItemPaymentWayGroupBinding, position: Int) {
        viewBinding.paymentWayGroupTitle.text = title
        setGroupIcon(viewBinding)

        viewBinding.root.setOnClickListener {
            expandableGroup?.onToggleExpanded()
            // The arrow is reset at once from the group's new isExpanded value instead of waiting
            // for a rebind.
            setGroupIcon(viewBinding)
        }
    }

    private fun setGroupIcon(viewBinding: ItemPaymentWayGroupBinding) {
        viewBinding.paymentWayGroupIcon.setImageResource(
            if (expandableGroup?.isExpanded == true) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down
        )
    }
}
