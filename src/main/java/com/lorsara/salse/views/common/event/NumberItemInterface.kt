package com.lorsara.salse.views.common.event

/**
 * Told when a badge count (cart or notifications) has changed, so the implementer redraws it.
 */
interface NumberItemInterface {
    fun updateNumberItem()
}
