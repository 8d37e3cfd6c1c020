/*
 * Runs when the refund chip animation started by ChipFlyRunnable ends, posting
 * RefundFinisherRunnable to update cash and bet totals.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.customviews.base.OnResultListener;

final class ChipFlyCallback implements OnResultListener {
  final ChipFlyRunnable owner;

  ChipFlyCallback(ChipFlyRunnable owner) {
    this.owner = owner;
  }

  @Override
  public final void onResult() {
    this.owner.activity.handler.post(new RefundFinisherRunnable(this));
  }
}
