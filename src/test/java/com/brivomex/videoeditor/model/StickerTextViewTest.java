/*
 * Checks StickerTextView through its public behaviour: settings reaching its main TextView, the
 * text size refit, pinch and drag, and the two-pass stroke drawing. The sticker overrides
 * onScaling to record each call's direction in scalings, which the pinch test compares with the
 * expected sequence.
 */
package com.brivomex.videoeditor.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// NATIVE graphics lay out and draw text for real: LEGACY's StaticLayout never wraps.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class StickerTextViewTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Boolean> scalings = new ArrayList<>();
    /**
     * JUnit builds a new test instance for each test, so every test starts with an unmoved sticker
     * and an empty scalings list.
     */
    private final StickerTextView sticker = new StickerTextView(context) {
        @Override
        protected void onScaling(boolean scaleUp) {
            scalings.add(scaleUp);
        }
    };

    private static void layout(View view, int width, int height) {
        // EXACTLY specs give the view just this size; a bounded height is what lets the text fit
        // run.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    /** An event whose fingers stand at the given x, y pairs. */
    private static MotionEvent touch(int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void settingsReachTheTextView() {
        sticker.setText("Hello");
        sticker.setTextColor(Color.RED);
        sticker.setTextSize(30);

        TextView textView = (TextView) sticker.getMainView();
        assertEquals("Hello", textView.getText().toString());
        assertEquals(Color.RED, textView.getCurrentTextColor());
        // The expected pixel size treats 30 as sp: 30 × scaledDensity.
        assertEquals(30 * context.getResources().getDisplayMetrics().scaledDensity,
                textView.getTextSize(), 0.01f);
    }

    @Test
    public void longTextShrinksAndShortTextGrowsBack() {
        sticker.setText("Hi");
        layout(sticker, 200, 80);
        float shortSize = sticker.getTextSize();

        // In the same 200 × 80 box, text that wraps past 80 px must come out smaller. The short
        // text then returning to exactly its first size shows the size is not stuck at the shrunk
        // value.
        sticker.setText("A much longer text than this small sticker holds");
        layout(sticker, 200, 80);
        assertTrue(sticker.getTextSize() < shortSize);

        sticker.setText("Hi");
        layout(sticker, 200, 80);
        assertEquals(shortSize, sticker.getTextSize(), 0.01f);
    }

    @Test
    public void pinchScalesTheStickerAndDragMovesIt() {
        FrameLayout parent = new FrameLayout(context);
        parent.addView(sticker, new FrameLayout.LayoutParams(200, 200));
        layout(parent, 400, 400);

        parent.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 50, 100));
        // The pointer index in the action bits marks the second finger going down; the two fingers
        // stand 100 apart, which becomes the pinch's starting distance.
        parent.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN
                | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50, 100, 150, 100));
        // At 150 apart, 1 × 150 / 100 gives scale 1.5 and onScaling(true).
        parent.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 25, 100, 175, 100));
        assertEquals(1.5f, sticker.getScaleX(), 0.01f);
        // The parent maps these points into the scaled sticker, 100 / 1.5 apart. Multiplied back
        // by 1.5 that is 100, so the scale becomes 1.5 × 100 / 150 = 1 and onScaling(false) is
        // reported.
        parent.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 50, 100, 150, 100));
        assertEquals(1f, sticker.getScaleY(), 0.01f);
        assertEquals(Arrays.asList(true, false), scalings);

        // A new ACTION_DOWN clears the pinch, so this single-finger move drags by its raw change
        // of 30 and 40 from position 0, 0.
        parent.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        parent.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 130, 140));
        assertEquals(30, sticker.getX(), 0.01f);
        assertEquals(40, sticker.getY(), 0.01f);
    }

    @Test
    public void strokeIsDrawnInItsColourBehindTheFill() {
        sticker.setText("HI");
        sticker.setTextColor(Color.RED);
        sticker.setStroke(8, Color.BLUE, Paint.Join.ROUND, 10);
        layout(sticker, 200, 100);
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        sticker.draw(new Canvas(bitmap));

        List<Integer> colours = new ArrayList<>();
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 100; y++) {
                colours.add(bitmap.getPixel(x, y));
            }
        }
        // Blue shows only if the outline pass really ran in the stroke colour, and red only if the
        // fill pass drawn over it got the text colour back.
        assertTrue(colours.contains(Color.BLUE));
        assertTrue(colours.contains(Color.RED));
    }
}
