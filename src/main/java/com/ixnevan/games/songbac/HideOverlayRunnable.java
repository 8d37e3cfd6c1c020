/*
 * Posted by ResponseListener after a reply, to hide the activity's loading indicator on the
 * handler's thread.
 */
package com.ixnevan.games.songbac;

final class HideOverlayRunnable implements Runnable {
  final ResponseListener listener;

  HideOverlayRunnable(ResponseListener listener) {
    this.listener = listener;
  }

  @Override
  public final void run() {
    this.listener.activity.setLoadingVisible(false);
  }
}
