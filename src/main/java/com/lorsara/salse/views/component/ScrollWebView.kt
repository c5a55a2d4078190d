package com.lorsara.salse.views.component

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

/**
 * A WebView for use inside a scrolling parent, such as a list row. While a finger drags the page
 * vertically and the page can still scroll that way, the parent is kept from taking the gesture.
 * At the page's top or bottom edge the parent is let through, so the drag scrolls the parent.
 */
class ScrollWebView : WebView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var lastY = 0f

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = event.y
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = event.y - lastY
                lastY = event.y
                // A finger moving down scrolls the page towards its top.
                val pageCanScroll = if (dy > 0) canScrollVertically(-1) else canScrollVertically(1)
                parent?.requestDisallowInterceptTouchEvent(pageCanScroll)
            }
        }
        return super.onTouchEvent(event)
    }
}
