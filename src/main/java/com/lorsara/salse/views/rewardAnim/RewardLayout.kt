package com.lorsara.salse.views.rewardAnim

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.animation.doOnEnd
import com.lorsara.salse.R
import kotlin.random.Random

/**
 * A transparent layer on which reward images float up. Every image added by [addReward] starts at
 * the bottom, rises along a randomly bent curve while fading out, and is removed when its
 * animation ends.
 *
 * Styleable RewardStyle:
 * - heart_width, heart_height: size of each image (30dp by default).
 * - initX, initY: the start point, from the left and the bottom edge. Without initX the image
 *   starts horizontally centred.
 * - animLength: how far an image rises (by default the layout's height less the image's), plus a
 *   random extra of up to animLengthRand.
 * - xRand: how far left or right of its start an image may end.
 * - xPointFactor: how far left or right the curve's two control points may swing.
 * - bezierFactor: the control points sit at 1/bezierFactor and (bezierFactor - 1)/bezierFactor of
 *   the rise (3 by default; at least 2).
 * - anim_duration: how long one image takes, in milliseconds.
 */
class RewardLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The number of images added by [addReward] so far. */
    var totalCount = 0
        private set

    private val imageWidth: Int
    private val imageHeight: Int
    private val initX: Float?
    private val initY: Float
    private val animLength: Float
    private val animLengthRand: Float
    private val xRand: Float
    private val xPointFactor: Float
    private val bezierFactor: Int
    private val animDuration: Long

    init {
        val density = resources.displayMetrics.density
        val a = context.obtainStyledAttributes(attrs, R.styleable.RewardStyle, defStyleAttr, 0)
        imageWidth = a.getDimensionPixelSize(R.styleable.RewardStyle_heart_width, (DEFAULT_IMAGE_DP * density).toInt())
        imageHeight = a.getDimensionPixelSize(R.styleable.RewardStyle_heart_height, (DEFAULT_IMAGE_DP * density).toInt())
        initX = if (a.hasValue(R.styleable.RewardStyle_initX)) a.getDimension(R.styleable.RewardStyle_initX, 0f) else null
        initY = a.getDimension(R.styleable.RewardStyle_initY, 0f)
        animLength = a.getDimension(R.styleable.RewardStyle_animLength, 0f)
        animLengthRand = a.getDimension(R.styleable.RewardStyle_animLengthRand, 0f)
        xRand = a.getDimension(R.styleable.RewardStyle_xRand, DEFAULT_X_RAND_DP * density)
        xPointFactor = a.getDimension(R.styleable.RewardStyle_xPointFactor, DEFAULT_X_POINT_DP * density)
        bezierFactor = a.getInt(R.styleable.RewardStyle_bezierFactor, DEFAULT_BEZIER_FACTOR).coerceAtLeast(2)
        animDuration = a.getInt(R.styleable.RewardStyle_anim_duration, DEFAULT_DURATION_MS).toLong()
        a.recycle()
    }

    /**
     * Floats [count] images of [resId] up this layer.
     */
    fun addReward(@DrawableRes resId: Int, count: Int) {
        repeat(count) {
            totalCount++
            val image = ImageView(context).apply { setImageResource(resId) }
            addView(image, LayoutParams(imageWidth, imageHeight))
            floatUp(image)
        }
    }

    private fun floatUp(image: ImageView) {
        // The random parts of the path are fixed now; the rest follows the layout's size on each
        // frame, so an image added before the first layout still ends up on the right path.
        val endDx = randomSigned(xRand)
        val control1Dx = randomSigned(xPointFactor)
        val control2Dx = randomSigned(xPointFactor)
        val extraRise = Random.nextFloat() * animLengthRand

        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = animDuration
            addUpdateListener {
                val t = it.animatedValue as Float
                val startX = initX ?: ((width - imageWidth) / 2f)
                val startY = height - imageHeight - initY
                val rise = (if (animLength > 0f) animLength else startY) + extraRise
                image.translationX = bezier(t, startX, startX + control1Dx, startX + control2Dx, startX + endDx)
                image.translationY = bezier(
                    t, startY,
                    startY - rise / bezierFactor,
                    startY - rise * (bezierFactor - 1) / bezierFactor,
                    startY - rise
                )
                image.alpha = 1f - t
            }
            doOnEnd { removeView(image) }
            start()
        }
    }

    private fun randomSigned(range: Float): Float = (Random.nextFloat() * 2f - 1f) * range

    /** A point of the cubic Bezier curve p0..p3 at [t] (0..1), on one axis. */
    private fun bezier(t: Float, p0: Float, p1: Float, p2: Float, p3: Float): Float {
        val u = 1f - t
        return u * u * u * p0 + 3f * u * u * t * p1 + 3f * u * t * t * p2 + t * t * t * p3
    }

    private companion object {
        const val DEFAULT_IMAGE_DP = 30f
        const val DEFAULT_X_RAND_DP = 40f
        const val DEFAULT_X_POINT_DP = 60f
        const val DEFAULT_BEZIER_FACTOR = 3
        const val DEFAULT_DURATION_MS = 2500
    }
}
