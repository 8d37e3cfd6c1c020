/*
 * Re-enables the dealer button on the action controls, wrapped as a Runnable so the change can be
 * posted to a handler.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.games.songbac.longho.customviews.GameActionControlsLongHo;

final class RefreshActionsRunnable implements Runnable {
  final LongHoActivity activity;

  RefreshActionsRunnable(LongHoActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    ((GameActionControlsLongHo) this.activity.actionControls).enableDealerButton();
  }
}
