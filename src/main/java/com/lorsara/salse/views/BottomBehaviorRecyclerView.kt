package com.lorsara.salse.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.yanzhenjie.recyclerview.SwipeRecyclerView

/**
 * A swipe-menu RecyclerView that tells its host when to hide or show the bottom tab bar:
 * scrolling the content down (towards the end of the list) calls the onBottomTabHide callback and
 * scrolling it up calls onBottomTabShow. Each is called once per change of direction.
 *
 * [setFlingScale] scales the velocity of every fling, and [setOnScrollStateChange] reports every
 * scroll state change.
 */
open class BottomBehaviorRecyclerView : SwipeRecyclerView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var flingScale = 1.0
    private var onBottomTabHide: (() -> Unit)? = null
    private var onBottomTabShow: (() -> Unit)? = null
    private var onScrollStateChange: ((recyclerView: RecyclerView, newState: Int) -> Unit)? = null
    private var bottomTabHidden = false

    /** Multiplies fling velocities by [scale]: below 1 slows flings down, 1 leaves them as they are. */
    fun setFlingScale(scale: Double) {
        flingScale = scale
    }

    fun setOnBottomTabHide(listener: () -> Unit) {
        onBottomTabHide = listener
    }

    fun setOnBottomTabShow(listener: () -> Unit) {
        onBottomTabShow = listener
    }

    /** [listener] gets this view and the new RecyclerView.SCROLL_STATE_* value. */
    fun setOnScrollStateChange(listener: (recyclerView: RecyclerView, newState: Int) -> Unit) {
        onScrollStateChange = listener
    }

    override fun fling(velocityX: Int, velocityY: Int): Boolean {
        return super.fling((velocityX * flingScale).toInt(), (velocityY * flingScale).toInt())
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        if (dy > 0 && !bottomTabHidden) {
            bottomTabHidden = true
            onBottomTabHide?.invoke()
        } else if (dy < 0 && bottomTabHidden) {
            bottomTabHidden = false
            onBottomTabShow?.invoke()
        }
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        onScrollStateChange?.invoke(this, state)
    }
}
