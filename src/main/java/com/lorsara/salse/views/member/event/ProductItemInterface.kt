package com.lorsara.salse.views.member.event

/**
 * Checkbox events of the member product list rows.
 */
interface ProductItemInterface {
    /**
     * false when a row was unchecked, true when the last selectable row got checked.
     */
    fun onClickAll(isChecked: Boolean)

    /**
     * The number of rows now checked.
     */
    fun onClickEnable(checkedCount: Int)
}
