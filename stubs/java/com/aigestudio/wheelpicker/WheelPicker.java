// Stand-in for com.aigestudio.wheelpicker:WheelPicker (the library is not served by Maven
// Central), written for this project: a vertical wheel of text items with one selected row.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import java.util.Collections;
import java.util.List;

public class WheelPicker extends View {
    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private static final int VISIBLE_ROWS = 5;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final float itemHeight;
    private List<?> data = Collections.emptyList();
    private int selected;
    private float downY;
    private float dragOffset;
    private boolean dragging;
    private OnItemSelectedListener listener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.LTGRAY);
        itemHeight = 40 * getResources().getDisplayMetrics().density;
    }

    public List<Object> getData() {
        return Collections.unmodifiableList(data);
    }

    /** A null list shows an empty wheel. The selection is kept when it is still inside the list. */
    public void setData(List<?> list) {
        data = list == null ? Collections.emptyList() : list;
        selected = clamp(selected);
        dragOffset = 0;
        requestLayout();
        invalidate();
    }

    public int getSelectedItemPosition() {
        return selected;
    }

    /** Moves the wheel without calling the listener; only the user's gesture does that. */
    public void setSelectedItemPosition(int position) {
        selected = clamp(position);
        dragOffset = 0;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener l) {
        listener = l;
    }

    private int clamp(int position) {
        return Math.max(0, Math.min(position, data.size() - 1));
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        float textWidth = 0;
        for (Object o : data) textWidth = Math.max(textWidth, textPaint.measureText(String.valueOf(o)));
        int w = (int) textWidth + getPaddingLeft() + getPaddingRight();
        int h = (int) (VISIBLE_ROWS * itemHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthSpec), resolveSize(h, heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        float baseline = -(textPaint.ascent() + textPaint.descent()) / 2;
        for (int i = 0; i < data.size(); i++) {
            float y = centerY + (i - selected) * itemHeight - dragOffset;
            if (y < -itemHeight || y > getHeight() + itemHeight) continue;
            boolean atCenter = Math.abs(y - centerY) < itemHeight / 2;
            textPaint.setColor(atCenter ? Color.BLACK : Color.GRAY);
            canvas.drawText(String.valueOf(data.get(i)), centerX, y + baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float offset = downY - event.getY();
                if (Math.abs(offset) > itemHeight / 4) dragging = true;
                float min = -selected * itemHeight;
                float max = (data.size() - 1 - selected) * itemHeight;
                dragOffset = Math.max(min, Math.min(max, offset));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                int steps = dragging
                        ? Math.round(dragOffset / itemHeight)
                        : Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                dragOffset = 0;
                if (!dragging) performClick();
                selectByUser(selected + steps);
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void selectByUser(int position) {
        int target = clamp(position);
        boolean changed = target != selected;
        selected = target;
        invalidate();
        if (changed && listener != null && !data.isEmpty()) {
            listener.onItemSelected(this, data.get(target), target);
        }
    }
}
