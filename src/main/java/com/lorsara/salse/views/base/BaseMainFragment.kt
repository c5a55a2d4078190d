/*
 * Base fragment that shows or hides the host activity's bottom tab bar each time it resumes, based
 * on an overridable flag. onCreate tries to cast the host to each of two activity types, keeps
 * whichever cast succeeds and logs the one that fails. Later calls act through those nullable
 * references, so they do nothing for a host type that did not match.
 */
package com.lorsara.salse.views.base

import android.os.Bundle

import androidx.viewbinding.ViewBinding

import com.lorsara.salse.MainActivity
import com.lorsara.salse.observable.HomeTabObservable
import com.lorsara.salse.views.category.CategoryActivity
import com.lorsara.salse.views.component.BaseFragment

import timber.log.Timber

/**
 * For main tab,Category page access
 */
abstract class BaseMainFragment<T : ViewBinding>
    : BaseFragment<T>() {

    companion object {
        const val TAG = "BaseMainFragment"
    }

    private var mActivity: MainActivity? = null
    private var mActivity2: CategoryActivity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // If the host is not a MainActivity, the cast throws, the error is logged and
            // mActivity stays null.
            mActivity = activity as MainActivity
        } catch (e: ClassCastException) {
            Timber.e("1:$e")
        }
        try {
            mActivity2 = activity as CategoryActivity
        } catch (e: ClassCastException) {
            Timber.e("2:$e")
        }
    }

    override fun onResume() {
        super.onResume()
        Timber.tag(TAG).d("onResume: ${isShowingBottomTab()}")
        // This runs on every resume, so the bar matches whichever fragment is now in front.
        if (isShowingBottomTab()) showBottomTab() else hideBottomTab()
    }

    //hide bottom tab if isShowingBottomTab is false
    protected open fun isShowingBottomTab(): Boolean = true

    fun showBottomTab() = mActivity?.showBottomTabLayout()

    fun hideBottomTab() {
        mActivity?.apply {
            // Cancels any pending bottom-menu timer before hiding the bar.
            timerBottomMenu?.cancel()
            hideBottomTabLayout()
            if (isShowingBottomTab()) setupShowBottomMenuCountDown()
        }
        mActivity2?.hideBottomTabLayout()
    }

    fun switchToHome() {
        // Only MainActivity switches tabs, so this does nothing when the host is a
        // CategoryActivity.
        mActivity?.switchMainTab(HomeTabObservable.HomeTabState.HOME.position)
    }
}
