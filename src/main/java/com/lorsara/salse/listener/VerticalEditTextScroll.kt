package com.lorsara.salse.listener

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

/**
 * Lets a multi-line [editText] inside a scrolling page scroll its own text: while a finger is on
 * it and its text can scroll, the parents are kept from taking the gesture.
 */
class VerticalEditTextScroll(private val editText: EditText) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (editText.canScrollVertically(1) || editText.canScrollVertically(-1)) {
            v.parent?.requestDisallowInterceptTouchEvent(true)
            if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
                v.parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        // The EditText still handles the touch itself (cursor, focus, scrolling).
        return false
    }
}
