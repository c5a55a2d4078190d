package com.lorsara.salse.views.live.keyboardObserver

/**
 * Follows the keyboard while it opens or closes. standardHeight is the height of the keyboard when
 * it was last fully open.
 */
interface ImeAnimationListener {
    /** The keyboard starts to open (imeShow true) or to close. */
    fun imeChangeStart(imeShow: Boolean)

    /** One frame of the open or close animation, with the keyboard's current height. */
    fun imeHeightProgress(imeShow: Boolean, height: Int)

    /** The open or close animation has finished. */
    fun imeChangeEnd(imeShow: Boolean, standardHeight: Int)

    /** The open keyboard changed its height without an animation, e.g. its suggestion bar appeared. */
    fun imeButtonChangeHeight(height: Int, standardHeight: Int)
}
