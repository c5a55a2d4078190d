package com.lorsara.salse.views.category.viewholder

import android.view.View
import com.lorsara.salse.views.home.viewHolder.VideoViewHolder

/**
 * A static row with nothing to bind: the empty, blank and no-search-result layouts of a category.
 */
class CategoryEmptyHolder(view: View) : VideoViewHolder(view)
