/*
 * Shows a bottom sheet listing credit card installment plans as expandable groups. Each plan
 * becomes a header whose single child lists the plan's banks. The caller passes the data and
 * callbacks through show, which stores them in fields that onActivityCreated later reads to build
 * the list and wire the buttons. onStart then stretches the dialog window to full screen and
 * anchors it to the bottom with a transparent background.
 */
package com.lorsara.salse.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorsara.salse.R
import com.lorsara.salse.databinding.DialogCreditcardInstallmentBinding
import com.lorsara.salse.dialog.adapter.ExpandableHeaderItem
import com.lorsara.salse.dialog.adapter.InstallmentChildItem
import com.lorsara.salse.model.mart.MartCreditInstallmentData
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import timber.log.Timber

class CreditCardInstallmentDialog : BottomDialog<DialogCreditcardInstallmentBinding>() {

    /**
     * Null until show assigns it; if it is still null when onActivityCreated runs, the list stays
     * empty.
     */
    private var martCreditInstallmentData: MartCreditInstallmentData? = null

    /**
     * Receives the plan's ins_url when the description title is tapped; the default does nothing.
     */
    private var onCreditCardDescClick = { url: String -> }

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): DialogCreditcardInstallmentBinding {
        return DialogCreditcardInstallmentBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Each level of the data (data, installmentInfo, installmentList) may be null, and any
        // null level skips building the list entirely.
        martCreditInstallmentData?.let {
            val installmentInfo = it.installmentInfo
            installmentInfo?.let {
                val installmentList = it.installmentList
                installmentList?.let {
                    // Headers and children are collected in two parallel lists, so the entry at
                    // index i in one belongs with the entry at index i in the other.
                    val extendedHeaderItems: MutableList<ExpandableHeaderItem> = ArrayList()
                    val extendedChildItems: MutableList<InstallmentChildItem> = ArrayList()
                    // A plan is added only when both context and bankList are non-null, and then
                    // it adds exactly one header and one child, which keeps the two lists the same
                    // length and aligned.
                    installmentList.forEachIndexed { index, mart ->
                        context?.let { ctx ->
                            mart.bankList?.let {
                                // A comma-separated bank string such as "A, B ,C" becomes ["A",
                                // "B", "C"] after trimming each piece.
                                val splitBanks: List<String> = it
                                    .split(",").map { it.trim().toString() }
                                extendedHeaderItems.add(
                                    ExpandableHeaderItem(
                                        ctx,
                                        mart
                                    )
                                )
                                extendedChildItems.add(
                                    InstallmentChildItem(
                                        ctx,
                                        splitBanks
                                    )
                                )
                            }
                        }
                    }
                    val adapter = GroupAdapter<GroupieViewHolder>()
                    val linearLayoutManager: LinearLayoutManager = LinearLayoutManager(context)

                    binding.installmentRecyclerView.apply {
                        layoutManager = linearLayoutManager
                        this.adapter = adapter
                    }

                    // explicitly list the items we want the adapter to represent
                    val group1Items = extendedHeaderItems.toList()

                    // Wraps each header in its own ExpandableGroup with its matching child, so
                    // tapping a header shows or hides only that plan's banks.
                    group1Items.forEachIndexed { index, item ->
                        val groupItem = ExpandableGroup(item)
                        groupItem.add(extendedChildItems[index])
                        // Only the first plan starts expanded; every other group starts collapsed.
                        if (index == 0) {
                            groupItem.isExpanded = true
                        }

                        adapter.add(
                            groupItem
                        )
                    }
                }
            }

        }

        // Taps do nothing when the data or its ins_url is null.
        binding.installmentDescTitle.setOnClickListener {
            Timber.e("installmentDescTitle Click!")
            martCreditInstallmentData?.let {
                it.ins_url?.let { desc ->
                    onCreditCardDescClick(desc)
                }
            }
        }
        // The cancel callback runs before the dialog is dismissed.
        binding.cancelButton.setOnClickListener {
            onCancel()
            dismiss()
        }

        // A tap anywhere on the root view dismisses the dialog without running onCancel.
        binding.rootView.setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // There is nothing to style if no dialog exists yet.
        val dialog = dialog ?: return
        dialog.window?.apply {
            attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
                // Combined with MATCH_PARENT, this pins the sheet to the bottom edge and centers
                // it horizontally, and the style animates it in from the bottom.
                gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                windowAnimations = R.style.dialogAnimFromBottom
            }
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isCancelable = true
        }

    }

    fun show(
        manager: FragmentManager,
        martCreditInstallmentData: MartCreditInstallmentData,
        onCreditCardDescClick: (url: String) -> Unit = {},
        onCancel: () -> Unit = { }
    ) {
        // The data and callbacks are stored here, and onActivityCreated reads them, so they must
        // be assigned before it runs.
        super.show(manager)
        this.onCancel = onCancel
        this.onCreditCardDescClick = onCreditCardDescClick
        this.martCreditInstallmentData = martCreditInstallmentData
    }
}
