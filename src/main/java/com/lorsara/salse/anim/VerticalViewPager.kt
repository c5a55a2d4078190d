package com.lorsara.salse.anim

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager whose pages are stacked vertically: the next page comes in from below, and a
 * vertical drag turns the page. After [startAutoSlid] it moves to the next page every few seconds
 * and back to the first after the last, like a vertical marquee.
 *
 * ViewPager itself only pages horizontally. Each page is shifted back over the visible slot and
 * moved down by its page offset, and touch coordinates are swapped between the axes, so a vertical
 * drag reaches ViewPager as a horizontal one.
 */
class VerticalViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    private var autoSlide = false
    private val slideRunnable = Runnable { slideToNext() }

    init {
        setPageTransformer(false) { page, position ->
            page.translationX = -position * page.width
            page.translationY = position * page.height
        }
        overScrollMode = OVER_SCROLL_NEVER
    }

    /** Turns automatic paging on; the first page change comes one period from now. */
    fun startAutoSlid() {
        autoSlide = true
        scheduleNext()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val intercepted = super.onInterceptTouchEvent(swapAxes(ev))
        // Children get the event with its own coordinates.
        swapAxes(ev)
        return intercepted
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return super.onTouchEvent(swapAxes(ev))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scheduleNext()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(slideRunnable)
        super.onDetachedFromWindow()
    }

    /** Maps y onto x and x onto y, scaled to the other axis. Applying it twice restores the event. */
    private fun swapAxes(ev: MotionEvent): MotionEvent {
        if (width > 0 && height > 0) {
            ev.setLocation(ev.y / height * width, ev.x / width * height)
        }
        return ev
    }

    private fun scheduleNext() {
        removeCallbacks(slideRunnable)
        if (autoSlide && isAttachedToWindow) {
            postDelayed(slideRunnable, SLIDE_PERIOD_MS)
        }
    }

    private fun slideToNext() {
        val count = adapter?.count ?: 0
        if (count > 1) {
            setCurrentItem((currentItem + 1) % count, true)
        }
        scheduleNext()
    }

    private companion object {
        const val SLIDE_PERIOD_MS = 3000L
    }
}
