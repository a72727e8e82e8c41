/*
 * Callbacks for range seek bar events: creation, seeking, seek start and seek stop. Each one
 * receives the bar, the thumb index and a float value.
 */
package com.brivomex.videoeditor.interfaces;

import com.brivomex.videoeditor.view.RangeSeekBarView;

public interface OnRangeSeekBarListener {
  void onCreate(RangeSeekBarView rangeSeekBarView, int index, float value);
  void onSeek(RangeSeekBarView rangeSeekBarView, int index, float value);
  void onSeekStart(RangeSeekBarView rangeSeekBarView, int index, float value);
  void onSeekStop(RangeSeekBarView rangeSeekBarView, int index, float value);
}
