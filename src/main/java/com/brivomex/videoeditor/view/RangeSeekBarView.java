/*
 * Holds two percent values and maps them to x positions inset by the thumb radius. valueToX serves
 * both drawing and hit-testing a touch, and ACTION_MOVE applies its inverse. A touch picks a thumb
 * on ACTION_DOWN, and currentThumb then routes the following moves and the release to that thumb's
 * value and to the listeners' seek callbacks.
 */
package com.brivomex.videoeditor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.brivomex.videoeditor.interfaces.OnRangeSeekBarListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A bar with two thumbs, index 0 the start and 1 the end, whose values are their places along the
 * bar in percent. It reports creation and each seek to its OnRangeSeekBarListeners.
 */
public class RangeSeekBarView extends View {

    /**
     * Start then end, each within 0 to 100; ACTION_MOVE keeps the start at or below the end.
     */
    private final float[] values = {0, 100};
    private final List<OnRangeSeekBarListener> listeners = new ArrayList<>();
    private final Paint barPaint = new Paint();
    private final Paint rangePaint = new Paint();
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    /**
     * -1 while no thumb is held.
     */
    private int currentThumb = -1;

    public RangeSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbRadius = 12 * getResources().getDisplayMetrics().density;
        barPaint.setColor(Color.LTGRAY);
        rangePaint.setColor(Color.rgb(0, 153, 255));
        thumbPaint.setColor(Color.DKGRAY);
    }

    public void addOnRangeSeekBarListener(OnRangeSeekBarListener listener) {
        listeners.add(listener);
    }

    /** The x of a value: thumbs move between one radius from each edge so they show whole. */
    private float valueToX(float value) {
        // Example: width 1000 and radius 12 put value 50 at 12 + 50 × 976 / 100 = 500.
        return thumbRadius + value * (getWidth() - 2 * thumbRadius) / 100;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the first sizing up from zero width reports, once per thumb, so listeners added
        // later never get onCreate.
        if (oldw == 0) {
            for (int i = 0; i < values.length; i++) {
                for (OnRangeSeekBarListener listener : listeners) {
                    listener.onCreate(this, i, values[i]);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentThumb = -1;
                for (int i = 0; i < values.length; i++) {
                    float distance = Math.abs(x - valueToX(values[i]));
                    // Only x is tested. When both thumbs are in reach, as when they overlap, the
                    // nearer one wins, and a tie keeps thumb 0.
                    if (distance <= thumbRadius && (currentThumb < 0
                            || distance < Math.abs(x - valueToX(values[currentThumb])))) {
                        currentThumb = i;
                    }
                }
                if (currentThumb < 0) {
                    // Not claiming the gesture means its moves and release never arrive here, so
                    // nothing is reported.
                    return false;
                }
                for (OnRangeSeekBarListener listener : listeners) {
                    listener.onSeekStart(this, currentThumb, values[currentThumb]);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // This is the inverse of valueToX, then clamped: with width 1000 and radius 12, x
                // 500 gives 488 × 100 / 976 = 50, and a finger past either end pins the value to 0
                // or 100.
                float value = (x - thumbRadius) * 100 / (getWidth() - 2 * thumbRadius);
                value = Math.max(0, Math.min(100, value));
                // The start never passes the end, nor the end the start.
                values[currentThumb] = currentThumb == 0
                        ? Math.min(value, values[1]) : Math.max(value, values[0]);
                invalidate();
                for (OnRangeSeekBarListener listener : listeners) {
                    listener.onSeek(this, currentThumb, values[currentThumb]);
                }
                return true;
            case MotionEvent.ACTION_UP:
                for (OnRangeSeekBarListener listener : listeners) {
                    listener.onSeekStop(this, currentThumb, values[currentThumb]);
                }
                return true;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float start = valueToX(values[0]);
        float end = valueToX(values[1]);
        // A thin full track runs between the thumbs' outer limits, the held range is drawn thicker
        // over it, and the thumbs are drawn last so they sit on top.
        canvas.drawRect(thumbRadius, centerY - 2, getWidth() - thumbRadius, centerY + 2, barPaint);
        canvas.drawRect(start, centerY - 4, end, centerY + 4, rangePaint);
        canvas.drawCircle(start, centerY, thumbRadius, thumbPaint);
        canvas.drawCircle(end, centerY, thumbRadius, thumbPaint);
    }
}
