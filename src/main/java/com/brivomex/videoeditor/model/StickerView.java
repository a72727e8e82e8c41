/*
 * Frames a subclass's main view with a flip control and moves the whole frame by touch. init adds
 * the main view first and the flip control second, pinned top-end, so the control draws above the
 * main view. Touch handling keeps state across events: the last raw finger position for dragging,
 * and the last two-finger distance, which also signals that a pinch is under way. The flip mirrors
 * only the main view, while pinch and drag change this frame, so a flip survives later pinches.
 */
package com.brivomex.videoeditor.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A sticker: a frame holding getMainView() and a flip control that mirrors it. One finger drags
 * the sticker; a two-finger pinch scales it and reports onScaling.
 */
public abstract class StickerView extends FrameLayout {

    private ImageView iv_flip;
    private float lastX;
    private float lastY;
    private float pinchDistance;

    public StickerView(Context context) {
        super(context);
        init(context);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // The flip control exists before getMainView runs, so a subclass can hide it there.
        iv_flip = new ImageView(context);
        iv_flip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Negating the main view's horizontal scale mirrors it, and a second tap restores
                // it.
                getMainView().setScaleX(-getMainView().getScaleX());
            }
        });
        addView(getMainView());
        addView(iv_flip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));
    }

    public abstract View getMainView();

    protected ImageView getImageViewFlip() {
        return iv_flip;
    }

    /**
     * Called while a pinch scales the sticker; scaleUp is true while it grows.
     */
    protected void onScaling(boolean scaleUp) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                // A new gesture starts as a drag; zero here means no pinch is under way.
                pinchDistance = 0;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Also taken when a third finger lands, which measures again between the first
                // two.
                pinchDistance = fingerDistance(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    float distance = fingerDistance(event);
                    // A zero start distance is skipped so the division below never divides by
                    // zero, and an unchanged distance reports no onScaling. Example: fingers 100
                    // apart, then 150, at scale 1 give 1 × 150 / 100 = 1.5 and onScaling(true).
                    if (pinchDistance > 0 && distance != pinchDistance) {
                        float scale = getScaleX() * distance / pinchDistance;
                        setScaleX(scale);
                        setScaleY(scale);
                        onScaling(distance > pinchDistance);
                    }
                    pinchDistance = distance;
                } else {
                    // After a pinch the finger left may not be the one that went down first.
                    if (pinchDistance == 0) {
                        // Raw screen coordinates are used because the local ones shift as the
                        // sticker moves under the finger.
                        setX(getX() + event.getRawX() - lastX);
                        setY(getY() + event.getRawY() - lastY);
                    }
                    pinchDistance = 0;
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                break;
        }
        // Consuming every event, ACTION_DOWN included, keeps the rest of the gesture coming to
        // this view.
        return true;
    }

    /**
     * The distance between the first two fingers on screen: the event comes in the sticker's own,
     * scaled coordinates, so its distance is multiplied back by the scale.
     */
    private float fingerDistance(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy) * getScaleX();
    }
}
