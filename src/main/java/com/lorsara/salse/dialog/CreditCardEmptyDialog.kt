/*
 * Shows a fixed bottom sheet whose only control is a cancel button; it takes no data.
 * onActivityCreated wires the two ways to close it, and onStart sizes the window to the whole
 * screen, anchored at the bottom with a slide-in animation and a transparent background.
 */
package com.lorsara.salse.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import com.lorsara.salse.R
import com.lorsara.salse.databinding.DialogCreditcardEmptyBinding

/**
 * Bottom sheet shown for the installment payment way when the product has no installment plan.
 */
class CreditCardEmptyDialog : BottomDialog<DialogCreditcardEmptyBinding>() {

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): DialogCreditcardEmptyBinding {
        return DialogCreditcardEmptyBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.cancelButton.setOnClickListener {
            // Only the cancel button runs onCancel; a tap anywhere on the root closes without it.
            onCancel()
            dismiss()
        }
        binding.root.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        // When dialog is null there is no window to adjust, so nothing is changed.
        val dialog = dialog ?: return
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
}
