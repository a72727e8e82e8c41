/*
 * Shows a text sticker and, on first creation only, puts a TextTwoFragment into the colours
 * container. The activity is that fragment's OnDataPassPencil, so each colour string the fragment
 * passes turns the sticker's text that colour.
 */
package com.brivomex.videoeditor;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.brivomex.videoeditor.fragments.TextTwoFragment;
import com.brivomex.videoeditor.model.StickerTextView;

/**
 * The app's start: a text sticker above the colour row; a tapped swatch colours the sticker's text.
 */
public class MainActivity extends FragmentActivity implements TextTwoFragment.OnDataPassPencil {

    private StickerTextView stickerTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        stickerTextView = findViewById(R.id.sticker);
        stickerTextView.setText(getString(R.string.sticker_text));
        // After recreation the fragment manager brings the fragment back by itself, so adding it
        // again would stack a second colour row.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.colors, new TextTwoFragment())
                    .commit();
        }
    }

    @Override
    public void onDataPassPencil(String data) {
        stickerTextView.setTextColor(Color.parseColor(data));
    }
}
