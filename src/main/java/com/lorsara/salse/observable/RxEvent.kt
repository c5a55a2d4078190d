/*
 * Groups event payload classes that each carry one Boolean flag.
 */
package com.lorsara.salse.observable

class RxEvent {
    data class notifyAppBackFromBG(val fromBG: Boolean)

    data class notifyCategoryRefresh(val needRefresh: Boolean)
}
