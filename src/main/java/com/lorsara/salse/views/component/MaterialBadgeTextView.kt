package com.lorsara.salse.views.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import com.lorsara.salse.R

/**
 * A TextView drawn as a badge: the text sits on a filled pill, which is a circle while the text is
 * no wider than it is tall. [setBadgeCount] shows a count and hides the badge at zero.
 *
 * Styleable MaterialBadgeTextView:
 * - android:background: the fill colour when it is a plain colour, red otherwise. The badge is
 *   drawn by this view, so the background itself is removed.
 * - mbtv_border_width, mbtv_border_color, mbtv_border_alpha (0..1): an optional outline.
 * - mbtv_type: shadow_alpha draws a sharp translucent shadow below the badge, shadow_gradual a
 *   blurred one. Without it there is no shadow.
 */
class MaterialBadgeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : TextView(context, attrs, defStyleAttr) {

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val badgeRect = RectF()

    /** Room kept around the pill for the shadow; the shadow is offset downwards by [shadowDy]. */
    private val shadowRadius: Float
    private val shadowDy: Float

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MaterialBadgeTextView, defStyleAttr, 0)
        val fill = a.getDrawable(R.styleable.MaterialBadgeTextView_android_background) as? ColorDrawable
        fillPaint.color = fill?.color ?: DEFAULT_FILL_COLOR
        borderPaint.strokeWidth = a.getDimension(R.styleable.MaterialBadgeTextView_mbtv_border_width, 0f)
        borderPaint.color = a.getColor(R.styleable.MaterialBadgeTextView_mbtv_border_color, Color.WHITE)
        borderPaint.alpha = (a.getFloat(R.styleable.MaterialBadgeTextView_mbtv_border_alpha, 1f)
            .coerceIn(0f, 1f) * 255).toInt()
        val type = a.getInt(R.styleable.MaterialBadgeTextView_mbtv_type, TYPE_NO_SHADOW)
        a.recycle()

        val density = resources.displayMetrics.density
        shadowRadius = when (type) {
            TYPE_SHADOW_ALPHA -> 0.5f * density
            TYPE_SHADOW_GRADUAL -> 3f * density
            else -> 0f
        }
        shadowDy = if (shadowRadius > 0f) density else 0f
        if (shadowRadius > 0f) {
            fillPaint.setShadowLayer(shadowRadius, 0f, shadowDy, SHADOW_COLOR)
            // Shadow layers on shapes are drawn only by the software renderer before API 28.
            setLayerType(LAYER_TYPE_SOFTWARE, null)
        }
        background = null
        gravity = Gravity.CENTER
    }

    /**
     * Shows [count] on the badge, or hides the badge (GONE) when [count] is zero or less.
     */
    fun setBadgeCount(count: Int) {
        if (count > 0) {
            text = count.toString()
            visibility = VISIBLE
        } else {
            visibility = GONE
        }
    }

    /** Never narrower than tall, so that a single digit sits in a circle. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (measuredWidth < measuredHeight) {
            setMeasuredDimension(resolveSize(measuredHeight, widthMeasureSpec), measuredHeight)
        }
    }

    override fun onDraw(canvas: Canvas) {
        val inset = borderPaint.strokeWidth / 2 + shadowRadius
        badgeRect.set(inset, inset, width - inset, height - inset - shadowDy)
        val radius = badgeRect.height() / 2
        canvas.drawRoundRect(badgeRect, radius, radius, fillPaint)
        if (borderPaint.strokeWidth > 0f) {
            canvas.drawRoundRect(badgeRect, radius, radius, borderPaint)
        }
        super.onDraw(canvas)
    }

    private companion object {
        // Values of the mbtv_type enum in attrs.xml; TYPE_NO_SHADOW is used when it is absent.
        const val TYPE_NO_SHADOW = -1
        const val TYPE_SHADOW_ALPHA = 0
        const val TYPE_SHADOW_GRADUAL = 1

        const val DEFAULT_FILL_COLOR = 0xFFE53935.toInt()
        const val SHADOW_COLOR = 0x55000000
    }
}
