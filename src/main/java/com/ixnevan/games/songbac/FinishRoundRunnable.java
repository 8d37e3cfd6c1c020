/*
 * Wraps activity.finishRound in a Runnable so it can be posted and run on the handler's thread.
 */
package com.ixnevan.games.songbac;

final class FinishRoundRunnable implements Runnable {
  final LongHoActivity activity;

  FinishRoundRunnable(LongHoActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    this.activity.finishRound();
  }
}
