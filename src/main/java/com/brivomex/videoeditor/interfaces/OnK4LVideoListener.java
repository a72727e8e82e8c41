/*
 * Callback fired when the video has been prepared.
 */
package com.brivomex.videoeditor.interfaces;

public interface OnK4LVideoListener {
  void onVideoPrepared();
}
