package com.lorsara.salse.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.lorsara.salse.databinding.DialogDeleteAccountConfirmBinding

/**
 * Last confirmation before the member account is deleted. Confirm closes it and runs onConfirm,
 * which sends the delete request; cancel only closes it.
 */
class DeleteAccountConfirmDialog : BottomDialog<DialogDeleteAccountConfirmBinding>() {

    private var onConfirm: () -> Unit = {}

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): DialogDeleteAccountConfirmBinding {
        return DialogDeleteAccountConfirmBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener {
            dismiss()
            onConfirm()
        }
    }

    fun show(manager: FragmentManager, onConfirm: () -> Unit) {
        super.show(manager)
        this.onConfirm = onConfirm
    }
}
