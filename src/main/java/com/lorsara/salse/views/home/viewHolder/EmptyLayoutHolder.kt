package com.lorsara.salse.views.home.viewHolder

import android.view.View

/**
 * Holds a row that shows nothing (part_empty), used for floor types a list does not know.
 */
class EmptyLayoutHolder(view: View) : VideoViewHolder(view)
