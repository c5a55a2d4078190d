package com.lorsara.salse.views

import android.content.Context
import android.util.AttributeSet

/**
 * The [BottomBehaviorRecyclerView] used for lists whose rows open a swipe menu (set with
 * setSwipeMenuCreator and setOnItemMenuClickListener). Swiping a row sideways does not scroll the
 * list, so it neither hides nor shows the bottom tab bar; vertical scrolling does, as in the
 * parent class.
 */
class SwipeBottomBehaviorRecyclerView : BottomBehaviorRecyclerView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
