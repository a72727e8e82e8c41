/*
 * Drives RangeSeekBarView with single-finger touch events and logs each listener call as a string
 * with its value rounded. This lets a test compare the whole call sequence at once.
 */
package com.brivomex.videoeditor.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.MotionEvent;

import com.brivomex.videoeditor.interfaces.OnRangeSeekBarListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RangeSeekBarViewTest {

    // Robolectric's density is 1: the thumbs' radius is 12 px, so 0 lies at x 12 and 100 at 988.
    private final List<String> events = new ArrayList<>();
    private RangeSeekBarView bar;

    @Before
    public void setUp() {
        bar = new RangeSeekBarView(RuntimeEnvironment.getApplication(), null);
        bar.addOnRangeSeekBarListener(new OnRangeSeekBarListener() {
            public void onCreate(RangeSeekBarView view, int index, float value) {
                events.add("create " + index + " " + Math.round(value));
            }
            public void onSeek(RangeSeekBarView view, int index, float value) {
                events.add("seek " + index + " " + Math.round(value));
            }
            public void onSeekStart(RangeSeekBarView view, int index, float value) {
                events.add("start " + index + " " + Math.round(value));
            }
            public void onSeekStop(RangeSeekBarView view, int index, float value) {
                events.add("stop " + index + " " + Math.round(value));
            }
        });
        // Laying out from width 0 to 1000 fires onSizeChanged, so both create events are logged
        // before any test body runs.
        bar.layout(0, 0, 1000, 100);
    }

    /**
     * Each drag has one move, so it logs exactly one seek between its start and stop.
     */
    private void drag(float fromX, float toX) {
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 50, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, toX, 50, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, 50, 0));
    }

    @Test
    public void draggingTheEndThumbReportsItsSeek() {
        // Pressing at the end thumb's centre picks thumb 1, and x 500 maps to 50.
        drag(988, 500);
        assertEquals(Arrays.asList("create 0 0", "create 1 100",
                "start 1 100", "seek 1 50", "stop 1 50"), events);
    }

    @Test
    public void startStopsAtTheEnd() {
        drag(988, 500);
        events.clear();
        // x 900 maps to about 91, but the start thumb is held at the end's 50.
        drag(12, 900);
        assertEquals(Arrays.asList("start 0 0", "seek 0 50", "stop 0 50"), events);
    }

    @Test
    public void touchAwayFromThumbsReportsNothing() {
        // The create events are dropped first. x 500 lies 488 px from both thumbs, beyond their
        // radius, so ACTION_DOWN is refused and dispatch returns false.
        events.clear();
        assertFalse(bar.dispatchTouchEvent(
                MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, 50, 0)));
        assertEquals(new ArrayList<String>(), events);
    }
}
