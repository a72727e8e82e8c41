/*
 * Runs MainActivity under Robolectric and checks the path from a tapped swatch to the sticker's
 * text colour. It also checks that TextTwoFragment rejects a host that does not implement
 * OnDataPassPencil.
 */
package com.brivomex.videoeditor;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.brivomex.videoeditor.fragments.TextTwoFragment;
import com.brivomex.videoeditor.model.StickerTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tappedSwatchColoursTheSticker() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView row = activity.findViewById(R.id.recycler_view);
        StickerTextView sticker = activity.findViewById(R.id.sticker);

        row.getChildAt(0).performClick();
        assertEquals(Color.parseColor("#ff0000"), sticker.getCurrentTextColor());
        // A second tap must replace the first colour, not leave it in place.
        row.getChildAt(5).performClick();
        assertEquals(Color.parseColor("#00cc00"), sticker.getCurrentTextColor());
    }

    @Test(expected = ClassCastException.class)
    public void hostWithoutOnDataPassPencilIsRefused() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so the expected ClassCastException is thrown
        // inside this test method rather than on a later pass of the main looper.
        host.getSupportFragmentManager().beginTransaction()
                .add(new TextTwoFragment(), null)
                .commitNow();
    }
}
