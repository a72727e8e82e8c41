/*
 * Fits the text size while measuring. Each measure pass starts from the remembered maximum and
 * steps down one pixel at a time until a wrapped layout of the text fits the available height.
 * Text changes force a new layout so the fit runs again, and a nonzero stroke width makes drawing
 * run twice, outline then fill.
 */
package com.brivomex.videoeditor.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A TextView whose text shrinks until it fits its box, and grows back up to the size last set
 * when there is room. setStroke draws an outline behind the text's fill.
 */
public class AutoResizeTextView extends TextView {

    /**
     * A floor in pixels: the loop stops once size is no longer above it, so with a maximum of 30
     * and nothing fitting, 11 is the last size tried and 10 is set untested.
     */
    private static final float MIN_TEXT_SIZE = 10;

    /**
     * Kept in pixels, since getTextSize reports pixels whatever unit setTextSize was given.
     */
    private float maxTextSize;
    private float strokeWidth;
    private int strokeColor;
    private Paint.Join strokeJoin;
    private float strokeMiter;
    private boolean drawingStroke;

    public AutoResizeTextView(Context context) {
        super(context);
        maxTextSize = getTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        maxTextSize = getTextSize();
    }

    public void setStroke(float width, int color, Paint.Join join, float miter) {
        strokeWidth = width;
        strokeColor = color;
        strokeJoin = join;
        strokeMiter = miter;
        invalidate();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // TextView keeps its layout when a fixed-size box gets new text; refit it here.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec)
                - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int height = MeasureSpec.getSize(heightMeasureSpec)
                - getCompoundPaddingTop() - getCompoundPaddingBottom();
        // Without a width or a height bound there is nothing to fit into, so the last size applied
        // stays.
        if (width > 0 && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            // A copy, so the trial sizes leave the view's own paint alone.
            TextPaint paint = new TextPaint(getPaint());
            float size = maxTextSize;
            while (size > MIN_TEXT_SIZE) {
                paint.setTextSize(size);
                StaticLayout layout = new StaticLayout(getText(), paint, width,
                        Layout.Alignment.ALIGN_NORMAL, getLineSpacingMultiplier(),
                        getLineSpacingExtra(), getIncludeFontPadding());
                if (layout.getHeight() <= height) {
                    break;
                }
                size--;
            }
            // The super call keeps maxTextSize as it is; the overridden setTextSize would
            // overwrite it with the shrunk size, and the text could never grow back.
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (strokeWidth > 0) {
            int textColor = getCurrentTextColor();
            TextPaint paint = getPaint();
            // setTextColor invalidates; drawingStroke keeps that from asking for another frame.
            drawingStroke = true;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setStrokeJoin(strokeJoin);
            paint.setStrokeMiter(strokeMiter);
            // The stroke colour goes through setTextColor because TextView's own drawing sets the
            // paint's colour from the current text colour.
            setTextColor(strokeColor);
            super.onDraw(canvas);
            // Style and colour are restored before the second, fill pass; without this it would
            // draw another outline.
            paint.setStyle(Paint.Style.FILL);
            setTextColor(textColor);
            drawingStroke = false;
        }
        super.onDraw(canvas);
    }

    @Override
    public void invalidate() {
        if (!drawingStroke) {
            super.invalidate();
        }
    }
}
