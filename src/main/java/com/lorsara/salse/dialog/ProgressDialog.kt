package com.lorsara.salse.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.Window
import com.lorsara.salse.databinding.CustomProgressDialogBinding

/**
 * Loading dialog of layout custom_progress_dialog: a spinner over one line of text. The back key
 * closes it, a touch outside does not.
 */
class ProgressDialog(context: Context, private val defaultText: String) : Dialog(context) {
    private val binding = CustomProgressDialogBinding.inflate(LayoutInflater.from(context))

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setCanceledOnTouchOutside(false)
        setCancelable(true)
        binding.progressBarText.text = defaultText
    }

    /**
     * An empty text shows the default text given to the constructor.
     */
    fun setShowText(showText: String) {
        binding.progressBarText.text = showText.ifEmpty { defaultText }
    }
}
