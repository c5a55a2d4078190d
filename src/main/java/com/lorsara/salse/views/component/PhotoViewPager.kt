package com.lorsara.salse.views.component

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import timber.log.Timber

/**
 * A ViewPager for zoomable photo pages. While a page handles a pinch, ViewPager can receive a
 * multi-touch event for a pointer it no longer tracks and throws IllegalArgumentException
 * ("pointerIndex out of range"). Such an event is dropped here instead of crashing the app.
 */
class PhotoViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            Timber.w(e, "PhotoViewPager: dropped touch event")
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            Timber.w(e, "PhotoViewPager: dropped touch event")
            false
        }
    }
}
