/*
 * Opens the cut view with cut bounds from value to max and makes it visible (0 is View.VISIBLE).
 * It recomputes the cut bounds only after both limits are set, then shows seconds as the dealer
 * countdown.
 */
package com.ixnevan.games.songbac;

final class ShowTimerRunnable implements Runnable {
  final LongHoActivity activity;
  final int value;
  final int max;
  final int seconds;

  ShowTimerRunnable(LongHoActivity activity, int value, int max, int seconds) {
    this.activity = activity;
    this.value = value;
    this.max = max;
    this.seconds = seconds;
  }

  @Override
  public final void run() {
    this.activity.catBaiView.setMinCut(this.value);
    this.activity.catBaiView.setMaxCut(this.max);
    this.activity.catBaiView.setVisibility(0);
    this.activity.catBaiView.updateCutBounds();
    this.activity.setDealerMessage("", this.seconds);
  }
}
