/*
 * Callbacks for a trim operation: start, result URI, cancel and error message.
 */
package com.brivomex.videoeditor.interfaces;

import android.net.Uri;

public interface OnTrimVideoListener {
  void getResult(Uri uri);
  void cancelAction();
  void onTrimStarted();
  void onError(String message);
}
