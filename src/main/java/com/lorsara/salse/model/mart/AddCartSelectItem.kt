package com.lorsara.salse.model.mart

/**
 * One option chip of the add-to-cart dialog (a cycle interval or a number of times): its code, the
 * text shown and whether it is the selected one.
 */
data class AddCartSelectItem(
    val code: Int?,
    val name: String?,
    var selected: Boolean
)
