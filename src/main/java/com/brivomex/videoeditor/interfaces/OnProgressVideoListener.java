/*
 * Callback receiving progress as a time, a maximum and a scale factor.
 */
package com.brivomex.videoeditor.interfaces;

public interface OnProgressVideoListener {
  void updateProgress(int time, int max, float scale);
}
