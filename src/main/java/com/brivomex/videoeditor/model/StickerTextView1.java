/*
 * A sticker built on StickerView1 whose content is an AutoResizeTextView, created lazily the first
 * time getMainView runs and cached afterwards. Every setter forwards to that view and is a no-op
 * before it exists. Each getter returns 0, 0f or null until then, so the main view must be
 * obtained before the text is styled or read.
 */
package com.brivomex.videoeditor.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.brivomex.videoeditor.utils.AutoResizeTextView;

public class StickerTextView1 extends StickerView1
{

    /**
     * Null until getMainView first runs; every accessor checks it.
     */
    private AutoResizeTextView tv_main;

    public StickerTextView1(Context context) {
        super(context);
    }

    public StickerTextView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerTextView1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @SuppressLint("ResourceType")
    @Override
    public View getMainView() {
        // Reusing the cached view keeps styling applied through the setters on the view being
        // shown.
        if (tv_main != null) {
            return tv_main;
        }
        tv_main = new AutoResizeTextView(getContext());
        // TextView.setTextSize(float) takes sp, so the default is 50 sp.
        tv_main.setTextSize(50);
        tv_main.setTextColor(Color.BLACK);
        tv_main.setGravity(Gravity.LEFT);
        // A fixed id of 1 is set, which the ResourceType lint check would flag, hence the
        // suppression.
        tv_main.setId(1);
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        tv_main.setLayoutParams(params);
        // Text stickers hide the flip control.
        if (getImageViewFlip() != null) {
            getImageViewFlip().setVisibility(View.GONE);
        }
        return tv_main;
    }
    public void setText(String text) {
        if (tv_main != null) {
            tv_main.setText(text);
        }
    }

    /**
     * Boxed Float arguments are unboxed here, so passing null throws NullPointerException.
     */
    public void setLineSpacing(Float add, Float mult) {
        if (tv_main != null) {
            tv_main.setLineSpacing(add, mult);
        }
    }

    public void setShadowLayer(float radius, float dx, float dy,int color) {
        if (tv_main != null) {
            tv_main.setShadowLayer(radius,dx,dy,color);
        }
    }

    public void setPaintFlags(int flags) {
        if (tv_main != null) {
            tv_main.setPaintFlags(flags);
        }
    }

    public void setPadding(int left, int top, int right, int bottom) {
        if (tv_main != null) {
            tv_main.setPadding(left, top, right, bottom);
        }
    }

    public void setTypeface(Typeface typeface) {
        if (tv_main != null) {
            tv_main.setTypeface(typeface);
        }
    }

    /**
     * Maps a style constant such as Typeface.ITALIC to the default family in that style.
     */
    public void setTypeface(int typeface) {
        if (tv_main != null) {
            tv_main.setTypeface(Typeface.defaultFromStyle(typeface));
        }
    }

    public void setTextSize(float size) {
        if (tv_main != null) {
            tv_main.setTextSize(size);
        }
    }

    public void setGravity(int gravity) {
        if (tv_main != null) {
            tv_main.setGravity(gravity);
        }
    }

    public void setTextColor(int color) {
        if (tv_main != null) {
            tv_main.setTextColor(color);
        }
    }

    /**
     * Before the view exists this returns 0, which as a colour is fully transparent black.
     */
    public int getCurrentTextColor()
    {
        if (tv_main != null) {
            return tv_main.getCurrentTextColor();
        }

        return 0;
    }

    public void setStroke(float width, int color, Paint.Join join, float miter)
    {
        if (tv_main != null) {
            tv_main.setStroke(width, color, join, miter);
        }
    }

    public String getText()
    {
        if (tv_main != null) {
            return tv_main.getText().toString();
        }

        return null;
    }

    public Typeface getTypeface()
    {
        if (tv_main != null) {
            return tv_main.getTypeface();
        }
        return null;
    }

    public TextPaint getPaint()
    {
        if (tv_main != null) {
            return tv_main.getPaint();
        }
        return null;
    }

    /**
     * Returns pixels, while setTextSize expects sp; convert with pixelsToSp before passing the
     * value back.
     */
    public float getTextSize()
    {
        if (tv_main != null) {
            return tv_main.getTextSize();
        }
        return 0f;
    }

    public int getPaintFlags()
    {
        if (tv_main != null) {
            return tv_main.getPaintFlags();
        }
        return 0;
    }

    /**
     * Divides by the display's scaledDensity. For example, 90 px at scaledDensity 3.0 gives 30 sp.
     */
    public static float pixelsToSp(Context context, float px) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return px / scaledDensity;
    }

    @Override
    protected void onScaling(boolean scaleUp) {
        super.onScaling(scaleUp);
    }
}
