package com.lorsara.salse.views.component

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context

import com.lorsara.salse.R

/**
 * The loading dialog for code that has no BaseActivity of its own (SchemaHelper, adapters), set
 * up as BaseActivity's: "please wait", closed by back but not by a touch outside.
 */
object Dialog {

    fun setProgressDialogInit(context: Context?): ProgressDialog? {
        // A dialog needs an activity window; any other context gets none, and the calls below
        // then do nothing.
        if (context !is Activity) return null
        return ProgressDialog(context).apply {
            setCanceledOnTouchOutside(false)
            setCancelable(true)
            setMessage(context.getString(R.string.please_wait))
        }
    }

    fun startLoading(activity: Activity, dialog: ProgressDialog?) {
        activity.runOnUiThread {
            if (!activity.isFinishing && !activity.isDestroyed && dialog?.isShowing == false) dialog.show()
        }
    }

    /**
     * Safe to call from a background thread: the dialog is closed on the UI thread.
     */
    fun stopLoading(activity: Activity, dialog: ProgressDialog?) {
        activity.runOnUiThread {
            if (!activity.isDestroyed && dialog?.isShowing == true) dialog.dismiss()
        }
    }
}
