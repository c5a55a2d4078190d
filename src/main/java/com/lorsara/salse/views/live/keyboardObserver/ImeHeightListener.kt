package com.lorsara.salse.views.live.keyboardObserver

/**
 * Told the keyboard height once it has settled; 0 when the keyboard is closed.
 */
interface ImeHeightListener {
    fun imeHeightChanged(height: Int)
}
