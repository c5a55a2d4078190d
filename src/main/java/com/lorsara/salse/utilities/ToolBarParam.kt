package com.lorsara.salse.utilities

/**
 * ToolBar_icon of the bottom tabs, by tab position (the positions of HomeTabObservable.HomeTabState).
 */
enum class ToolBarParam(val homeTabPosition: Int, val toolBarId: String) {
    HOME(0, "home"),
    FAVORITE(1, "favorite"),
    LIVE(2, "live"),
    SHOPPING_CART(3, "shopping_cart"),
    MEMBER(4, "member")
}
