package com.lorsara.salse.model.mart

/**
 * One row of the product spec list: a group header (isTop, title only) or a title/content row;
 * isBottom marks the last row of its group.
 */
class MartSpecModel(
    private val title: String?,
    private val content: String?,
    private val isTop: Boolean,
    private val isBottom: Boolean = false
) {
    fun isMainTitle(): Boolean = isTop

    fun getTitle(): String? = title

    fun getContent(): String? = content

    fun isLastContent(): Boolean = isBottom
}
