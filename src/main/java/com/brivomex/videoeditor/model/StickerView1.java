/*
 * Adds nothing to StickerView: each constructor hands its arguments to the matching parent
 * constructor, so subclasses get the same flip, drag and pinch handling.
 */
package com.brivomex.videoeditor.model;

import android.content.Context;
import android.util.AttributeSet;

/**
 * StickerView under a second name, the base of StickerTextView1.
 */
public abstract class StickerView1 extends StickerView {

    public StickerView1(Context context) {
        super(context);
    }

    public StickerView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerView1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
