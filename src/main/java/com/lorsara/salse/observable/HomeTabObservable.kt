/*
 * Holds the last home tab position in one shared instance and notifies java.util.Observable
 * observers on every set, even if the value is unchanged. setChanged must precede notifyObservers,
 * since Observable skips notifying otherwise.
 */
package com.lorsara.salse.observable

import java.util.Observable

import timber.log.Timber

class HomeTabObservable private constructor() : Observable() {

    companion object {
        val instances = HomeTabObservable()
    }

    enum class HomeTabState(val position: Int, val value: String) {
        NONE(-1, "none"),
        HOME(0, "home"),
        FAVORITE(1, "favorite"),
        LIVE(2, "live"),
        SHOPPING_CART(3, "shopping_cart"),
        MEMBER(4, "member")
    }


    /**
     * Starts at -1, the NONE position; the setter stores any int without checking it against
     * HomeTabState.
     */
    private var position = HomeTabState.NONE.position

    // set
    fun setLastHomeTabPosition(position: Int, reason: String) {

        Timber.tag("TBSP").d("setLastHomeTabPosition: ${position}_${reason}")

        this.position = position

        setChanged()
        notifyObservers()
    }

    // get
    val lastHomeTabPosition: Int
        get() {
            Timber.tag("TBSP").d("getLastHomeTabPosition: ${position}")
            return this.position
        }
}
