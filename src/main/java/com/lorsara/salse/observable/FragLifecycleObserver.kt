/*
 * Logs every lifecycle callback of the owners it observes under one tag, and keeps
 * SenaoApplication.currentPageSimpleName set to the class simple name of the owner that resumed
 * last. onResume records that owner's identity hash in a companion field, and onStop compares
 * against it before writing the name again.
 */
package com.lorsara.salse.observable

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.lorsara.salse.SenaoApplication

import timber.log.Timber

class FragLifecycleObserver: DefaultLifecycleObserver {

    private val TAG = "FragmentLifecycle"

    private companion object {
        /**
         * Kept in the companion, so it is shared by every observer instance: a stop seen by one
         * observer is checked against a resume seen by any of them.
         */
        var lastResumedOwnerId: Int = 0
    }

    override fun onCreate(owner: LifecycleOwner) {
        Timber.tag(TAG).d("onCreate: ${owner::class.java.simpleName}")
    }

    override fun onStart(owner: LifecycleOwner) {
        Timber.tag(TAG).d("onStart: ${owner::class.java.simpleName}")
    }

    override fun onResume(owner: LifecycleOwner) {
        Timber.tag(TAG).d("onResume: ${owner::class.java.simpleName}")
        // Uses identity rather than equals, so only the very owner that resumed last passes the
        // check in onStop.
        lastResumedOwnerId = System.identityHashCode(owner)
        SenaoApplication.currentPageSimpleName = owner::class.java.simpleName
    }

    override fun onPause(owner: LifecycleOwner) {
        Timber.tag(TAG).d("onPause: ${owner::class.java.simpleName}")
    }

    override fun onStop(owner: LifecycleOwner) {
        Timber.tag(TAG).d("onStop: ${owner::class.java.simpleName}")
        // Stop also writes the name when no other owner has resumed since, so after a stop the
        // value holds the stopped owner until the next resume.
        if (System.identityHashCode(owner) == lastResumedOwnerId) {
            SenaoApplication.currentPageSimpleName = owner::class.java.simpleName
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        Timber.tag(TAG).d("onDestroy: ${owner::class.java.simpleName}")
    }
}
