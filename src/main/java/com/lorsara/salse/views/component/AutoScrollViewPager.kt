package com.lorsara.salse.views.component

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import com.lorsara.salse.R

/**
 * A ViewPager that moves on to the next page every [period] milliseconds while auto-scrolling is
 * on.
 *
 * Styleable AutoScrollViewPager:
 * - autoScroll: auto-scrolling is on from inflation (off by default). [startAutoSlid] and
 *   [cancelAutoSlid] switch it afterwards.
 * - duration: the starting [period] in milliseconds.
 * - indeterminate: after the last page comes the first again (the default). When false,
 *   auto-scrolling stays on the last page.
 *
 * The timer only runs while the pager is attached to a window, and a [period] of zero or less
 * stops it.
 */
class AutoScrollViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    /** Milliseconds between two page changes. A new value is used from the next page change. */
    var period: Long

    private var autoScroll: Boolean
    private val indeterminate: Boolean
    private val slideRunnable = Runnable { slideToNext() }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.AutoScrollViewPager)
        autoScroll = a.getBoolean(R.styleable.AutoScrollViewPager_autoScroll, false)
        period = a.getInt(R.styleable.AutoScrollViewPager_duration, DEFAULT_PERIOD_MS).toLong()
        indeterminate = a.getBoolean(R.styleable.AutoScrollViewPager_indeterminate, true)
        a.recycle()
    }

    /** Sets [period] (milliseconds) from an Int interval. */
    fun setPeriod(period: Int) {
        this.period = period.toLong()
    }

    /** Turns auto-scrolling on; the first page change comes one [period] from now. */
    fun startAutoSlid() {
        autoScroll = true
        scheduleNext()
    }

    /** Turns auto-scrolling off. */
    fun cancelAutoSlid() {
        autoScroll = false
        removeCallbacks(slideRunnable)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scheduleNext()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(slideRunnable)
        super.onDetachedFromWindow()
    }

    private fun scheduleNext() {
        removeCallbacks(slideRunnable)
        if (autoScroll && period > 0 && isAttachedToWindow) {
            postDelayed(slideRunnable, period)
        }
    }

    private fun slideToNext() {
        val count = adapter?.count ?: 0
        if (count > 1) {
            val next = currentItem + 1
            when {
                next < count -> setCurrentItem(next, true)
                indeterminate -> setCurrentItem(0, true)
                else -> return
            }
        }
        scheduleNext()
    }

    private companion object {
        const val DEFAULT_PERIOD_MS = 3000
    }
}
