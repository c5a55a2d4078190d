/*
 * Base activity that creates one progress dialog in onCreate and lets subclasses show or hide it.
 * startLoading and stopLoading work only after onCreate, since the dialog is lateinit.
 */
package com.lorsara.salse.views.component

import android.content.Context
import android.os.Bundle
import com.lorsara.salse.R
import com.lorsara.salse.dialog.ProgressDialog
import com.lorsara.salse.views.base.BaseToolbarActivity

// 'Loading Dialog' Base Activity.
open class ProgressDialogActivity : BaseToolbarActivity() {
    private lateinit var loadingDialog: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingDialog = ProgressDialog(this, getString(R.string.please_wait))
    }

    /**
     * Does nothing while the dialog is already showing, so a second call keeps the first text.
     */
    fun startLoading(showText: String = "") {
        if (!loadingDialog.isShowing) {
            loadingDialog.setShowText(showText)
            loadingDialog.show()
        }
    }

    fun stopLoading() {
        if (loadingDialog.isShowing)
            loadingDialog.dismiss()
    }
}
