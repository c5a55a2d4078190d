package com.lorsara.salse.views.qrcode

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.journeyapps.barcodescanner.ViewfinderView

/**
 * The scanner's viewfinder. The camera preview outside the framing rectangle is dimmed, the
 * rectangle's four corners are marked in the laser colour, and while the laser is visible a line
 * sweeps down through the rectangle, starting again at the top. A result bitmap, once set, is
 * shown inside the rectangle instead.
 */
class CustomViewfinderView : ViewfinderView {

    constructor(context: Context) : super(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private val density = resources.displayMetrics.density
    private val cornerLength = CORNER_LENGTH_DP * density
    private val cornerWidth = CORNER_WIDTH_DP * density
    private val lineHeight = LINE_HEIGHT_DP * density
    private val lineStep = LINE_STEP_DP * density
    private var lineOffset = 0f

    override fun onDraw(canvas: Canvas) {
        refreshSizes()
        val frame = framingRect ?: return
        if (previewSize == null) return

        val left = frame.left.toFloat()
        val top = frame.top.toFloat()
        val right = frame.right.toFloat()
        val bottom = frame.bottom.toFloat()
        val w = width.toFloat()
        val h = height.toFloat()

        paint.color = if (resultBitmap != null) resultColor else maskColor
        canvas.drawRect(0f, 0f, w, top, paint)
        canvas.drawRect(0f, top, left, bottom, paint)
        canvas.drawRect(right, top, w, bottom, paint)
        canvas.drawRect(0f, bottom, w, h, paint)

        resultBitmap?.let {
            paint.alpha = RESULT_ALPHA
            canvas.drawBitmap(it, null, frame, paint)
            return
        }

        paint.color = laserColor
        // Each corner is an L of two bars lying along the rectangle's edges.
        canvas.drawRect(left, top, left + cornerLength, top + cornerWidth, paint)
        canvas.drawRect(left, top, left + cornerWidth, top + cornerLength, paint)
        canvas.drawRect(right - cornerLength, top, right, top + cornerWidth, paint)
        canvas.drawRect(right - cornerWidth, top, right, top + cornerLength, paint)
        canvas.drawRect(left, bottom - cornerWidth, left + cornerLength, bottom, paint)
        canvas.drawRect(left, bottom - cornerLength, left + cornerWidth, bottom, paint)
        canvas.drawRect(right - cornerLength, bottom - cornerWidth, right, bottom, paint)
        canvas.drawRect(right - cornerWidth, bottom - cornerLength, right, bottom, paint)

        if (laserVisibility) {
            lineOffset += lineStep
            if (top + lineOffset + lineHeight > bottom) lineOffset = 0f
            canvas.drawRect(
                left + cornerWidth, top + lineOffset,
                right - cornerWidth, top + lineOffset + lineHeight, paint
            )
            postInvalidateDelayed(LINE_FRAME_DELAY_MS, frame.left, frame.top, frame.right, frame.bottom)
        }
    }

    private companion object {
        const val CORNER_LENGTH_DP = 20f
        const val CORNER_WIDTH_DP = 4f
        const val LINE_HEIGHT_DP = 2f
        const val LINE_STEP_DP = 4f
        const val LINE_FRAME_DELAY_MS = 16L
        const val RESULT_ALPHA = 0xA0
    }
}
