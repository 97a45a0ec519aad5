/*
 * Small stand-in for the RulerView library (com.zkk.view.rulerview, not served by any registry),
 * written for this project: holds only the members the app calls.
 */
package com.zkk.view.rulerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * A horizontal ruler: the value under the centre line moves one step per STEP_DP of drag, and
 * dragging left increases it. Values are kept in decimal so 0.1 steps stay exact.
 */
public class RulerView extends View {
    /** Width of one step in dp. */
    public static final float STEP_DP = 8f;
    private final float stepPx;
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centrePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BigDecimal value;
    private BigDecimal min;
    private BigDecimal max;
    private BigDecimal step;
    private BigDecimal downValue;
    private float downX;
    private OnValueChangeListener listener;

    /** Called with each new value. */
    public interface OnValueChangeListener {
        void onValueChange(float value);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        stepPx = STEP_DP * density;
        tickPaint.setColor(Color.GRAY);
        tickPaint.setStrokeWidth(density);
        centrePaint.setColor(Color.rgb(0x2E, 0x9E, 0x6B));
        centrePaint.setStrokeWidth(2 * density);
    }

    /** Sets the value and its range [min, max] moved through in steps of step. */
    public void setValue(float value, float min, float max, float step) {
        this.min = new BigDecimal(Float.toString(min));
        this.max = new BigDecimal(Float.toString(max));
        this.step = new BigDecimal(Float.toString(step));
        this.value = clamp(new BigDecimal(Float.toString(value)));
        invalidate();
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    private BigDecimal clamp(BigDecimal v) {
        return v.max(min).min(max);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (step == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downValue = value;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                int steps = Math.round((downX - event.getX()) / stepPx);
                BigDecimal moved = clamp(downValue.add(step.multiply(BigDecimal.valueOf(steps))));
                if (moved.compareTo(value) != 0) {
                    value = moved;
                    invalidate();
                    if (listener != null) {
                        listener.onValueChange(value.floatValue());
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (step == null) {
            return;
        }
        float centre = getWidth() / 2f;
        int height = getHeight();
        // Ticks are numbered in steps from min; the current value sits at the centre.
        double at = value.subtract(min).divide(step, 3, RoundingMode.HALF_UP).doubleValue();
        long last = max.subtract(min).divide(step, 0, RoundingMode.DOWN).longValue();
        long from = Math.max(0, (long) Math.ceil(at - centre / stepPx));
        long to = Math.min(last, (long) Math.floor(at + centre / stepPx));
        for (long k = from; k <= to; k++) {
            float x = (float) (centre + (k - at) * stepPx);
            canvas.drawLine(x, 0, x, k % 10 == 0 ? height / 2f : height / 4f, tickPaint);
        }
        canvas.drawLine(centre, 0, centre, height * 0.6f, centrePaint);
    }
}
