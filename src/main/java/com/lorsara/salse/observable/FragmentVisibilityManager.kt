/*
 * Tracks which fragment of one FragmentManager is showing and calls registered listeners when that
 * choice changes. Callbacks registered at construction rescan the fragment list on each resume,
 * pause or view creation. The scan keeps the result in currentVisibleFragment, and listeners hear
 * only real changes, including a change to null.
 */
package com.lorsara.salse.observable

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class FragmentVisibilityManager(private val fragmentManager: FragmentManager) {

    private val visibilityListeners = mutableListOf<(Fragment?) -> Unit>()

    // 當前可見的Fragment
    private var currentVisibleFragment: Fragment? = null

    // 監聽FragmentManager的生命週期回調
    init {
        // The true flag also fires these callbacks for fragments in child managers, but the scan
        // below still reads only this manager's own fragment list.
        fragmentManager.registerFragmentLifecycleCallbacks(object :
            FragmentManager.FragmentLifecycleCallbacks() {

            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                super.onFragmentResumed(fm, f)
                updateVisibleFragment()
            }

            override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
                super.onFragmentPaused(fm, f)
                updateVisibleFragment()
            }

            override fun onFragmentViewCreated(
                fm: FragmentManager,
                f: Fragment,
                v: View,
                savedInstanceState: Bundle?
            ) {
                super.onFragmentViewCreated(fm, f, v, savedInstanceState)
                updateVisibleFragment()
            }

        }, true)
    }

    // 更新當前可見的Fragment
    private fun updateVisibleFragment() {
        // The list order breaks ties: when two fragments pass all three checks, the earlier one
        // wins, and when none pass the result is null.
        val visibleFragment = fragmentManager.fragments.firstOrNull { fragment ->
            fragment.isVisible && fragment.userVisibleHint && fragment.isResumed
        }

        // Repeated events that give the same fragment don't notify again; going from a fragment to
        // none notifies with null.
        if (currentVisibleFragment != visibleFragment) {
            currentVisibleFragment = visibleFragment
            notifyVisibilityChanged(visibleFragment)
        }
    }

    // 通知監聽器有關可見Fragment的變化
    private fun notifyVisibilityChanged(fragment: Fragment?) {
        visibilityListeners.forEach { listener ->
            listener(fragment)
        }
    }

    // 公開方法，用於獲取當前可見的Fragment
    fun getCurrentVisibleFragment(): Fragment? {
        return currentVisibleFragment
    }

    // 公開方法，用於添加監聽器
    fun addVisibilityListener(listener: (Fragment?) -> Unit) {
        // Duplicates are kept, so a listener added twice is called twice per change; remove takes
        // out only the first match of that same lambda instance.
        visibilityListeners.add(listener)
    }

    // 公開方法，用於移除監聽器
    fun removeVisibilityListener(listener: (Fragment?) -> Unit) {
        visibilityListeners.remove(listener)
    }

}
