package com.lorsara.salse.utilities

import android.util.Log
import timber.log.Timber

/**
 * The app's only Timber tree. Crashlytics is not in the build, so each record goes to Logcat at its
 * own priority; Timber has already appended the stack trace of a throwable to the message.
 */
class CrashlyticsTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        Log.println(priority, tag ?: TAG, message)
    }

    companion object {
        private const val TAG = "CrashlyticsTree"
    }
}
