// Stand-in for RangeSeekBar (no registry serves it): two thumbs select [left, right] within [min, max],
// at least minInterval wide; each thumb's indicator text is drawn above it.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    private final SeekBar leftSeekBar = new SeekBar(this), rightSeekBar = new SeekBar(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius, margin;
    private float min = 0, max = 100, minInterval = 0, leftValue = 0, rightValue = 100;
    private boolean movingLeft;
    private OnRangeChangedListener listener;

    /**
     * The layout's attributes reach View only: range, colours and sizes are fixed here, unlike
     * RangeSeekBar, which reads them from its own XML attributes.
     */
    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        radius = 10 * dp;
        margin = 30 * dp; // room for a label centred on a thumb at either end
        paint.setTextSize(12 * dp * getResources().getConfiguration().fontScale);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(radius / 2);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) { this.listener = listener; }
    public SeekBar getLeftSeekBar() { return leftSeekBar; }
    public SeekBar getRightSeekBar() { return rightSeekBar; }

    public void setRange(float min, float max, float minInterval) {
        this.min = min;
        this.max = Math.max(min, max);
        this.minInterval = Math.max(0, minInterval);
        leftValue = clamp(leftValue, this.min, this.max);
        rightValue = clamp(rightValue, leftValue, this.max);
        invalidate();
    }

    public void setProgress(float left, float right) {
        update(left, right, false, false);
    }

    // The moving end yields: left <= right - minInterval, both within min..max.
    private void update(float left, float right, boolean leftMoves, boolean fromUser) {
        float gap = Math.min(minInterval, max - min);
        if (leftMoves) {
            rightValue = clamp(right, min + gap, max);
            leftValue = clamp(left, min, rightValue - gap);
        } else {
            leftValue = clamp(left, min, max - gap);
            rightValue = clamp(right, leftValue + gap, max);
        }
        invalidate();
        if (listener != null) listener.onRangeChanged(this, leftValue, rightValue, fromUser);
    }

    private static float clamp(float v, float low, float high) {
        return Math.max(low, Math.min(high, v));
    }

    private float trackWidth() {
        return Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight() - 2 * margin);
    }

    private float xOf(float value) {
        return getPaddingLeft() + margin + (max > min ? (value - min) / (max - min) * trackWidth() : 0);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int height = (int) (getPaddingTop() + getPaddingBottom() + paint.getTextSize() * 1.5f + radius * 2.5f);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec), resolveSize(height, heightSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float x = event.getX();
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            float toLeft = Math.abs(x - xOf(leftValue)), toRight = Math.abs(x - xOf(rightValue));
            movingLeft = toLeft < toRight || (toLeft == toRight && x < xOf(leftValue));
            if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
            if (listener != null) listener.onStartTrackingTouch(this, movingLeft);
        } else if (action == MotionEvent.ACTION_MOVE) {
            float value = min + (x - getPaddingLeft() - margin) / trackWidth() * (max - min);
            if (movingLeft) update(value, rightValue, true, true);
            else update(leftValue, value, false, true);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (listener != null) listener.onStopTrackingTouch(this, movingLeft);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float textY = getPaddingTop() + paint.getTextSize(), cy = textY + paint.getTextSize() / 2 + radius;
        float xl = xOf(leftValue), xr = xOf(rightValue);
        paint.setColor(0xFFD8D8D8);
        canvas.drawLine(xOf(min), cy, xOf(max), cy, paint);
        paint.setColor(0xFF3D7EFF);
        canvas.drawLine(xl, cy, xr, cy, paint);
        canvas.drawCircle(xl, cy, radius, paint);
        canvas.drawCircle(xr, cy, radius, paint);
        paint.setColor(0xFF333333);
        canvas.drawText(leftSeekBar.indicatorText, xl, textY, paint);
        canvas.drawText(rightSeekBar.indicatorText, xr, textY, paint);
    }
}
