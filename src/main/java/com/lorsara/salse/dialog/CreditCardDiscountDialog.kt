/*
 * Shows a bottom sheet of bank names for the card discount. show() stores the banks and the detail
 * callback, onActivityCreated turns the stored banks into list rows and wires the buttons, and
 * onStart stretches the window over the screen with the sheet anchored at the bottom. The fields
 * must be set before the view is built, because onActivityCreated reads them only once.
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
import com.lorsara.salse.databinding.DialogCreditcardDiscountBinding
import com.lorsara.salse.dialog.adapter.CreditCardContentAdapter
import com.lorsara.salse.model.mart.BankData

/**
 * Bottom sheet listing the banks whose cards get the bonus-point discount on the product. The
 * detail title opens the discount's description page through onDetailClick.
 */
class CreditCardDiscountDialog : BottomDialog<DialogCreditcardDiscountBinding>() {

    /**
     * Read only in onActivityCreated; until show() sets it, it stays empty and the list has no
     * rows.
     */
    private var bankList: List<BankData> = emptyList()
    private var onDetailClick: () -> Unit = {}

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): DialogCreditcardDiscountBinding {
        return DialogCreditcardDiscountBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.creditCardContentRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // Banks without a name are dropped: names A, null and B give two rows, A and B.
            adapter = CreditCardContentAdapter(bankList.mapNotNull { it.bankName })
        }
        binding.creditCardDiscountDetailTitle.setOnClickListener { onDetailClick() }
        binding.cancelButton.setOnClickListener {
            // Only the cancel button runs onCancel before closing; a tap on the root view closes
            // without it.
            onCancel()
            dismiss()
        }
        binding.rootView.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        // A full-screen window with a transparent background lets the layout's own bottom content
        // show, and it slides in with dialogAnimFromBottom.
        dialog.window?.apply {
            attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
                gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                windowAnimations = R.style.dialogAnimFromBottom
            }
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isCancelable = true
        }
    }

    /**
     * The list is copied, so banks added to the caller's list later show on the next show().
     */
    fun show(manager: FragmentManager, bankList: List<BankData>, onDetailClick: () -> Unit = {}) {
        super.show(manager)
        this.bankList = bankList.toList()
        this.onDetailClick = onDetailClick
    }
}
