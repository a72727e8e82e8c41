/*
 * Callback reporting the adapter position of a clicked frame.
 */
package com.brivomex.videoeditor.interfaces;

public interface OnFrameClickListener {
    void onFrameClicked(int adapterPosition);
}
