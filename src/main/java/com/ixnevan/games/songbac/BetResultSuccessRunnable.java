/*
 * Posted after a successful bet: restarts the activity's betting phase and re-enables the reset
 * control on the action controls.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.games.songbac.longho.customviews.GameActionControlsLongHo;

final class BetResultSuccessRunnable implements Runnable {
  final BetResultListener owner;

  BetResultSuccessRunnable(BetResultListener owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    this.owner.activity.startBettingPhase();
    ((GameActionControlsLongHo) this.owner.activity.actionControls).setResetEnabled(true);
  }
}
