/*
 * Returns the table to an idle layout: it resets and clears the bets on the action controls, calls
 * findViews on the chip controller, hides the result alerts and collects the cards into boxCard2.
 * Unlike ResetRoundRunnable, it leaves the timer, the seats and the activity's bets untouched.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.games.songbac.longho.customviews.GameActionControlsLongHo;
import com.ixnevan.games.songbac.longho.customviews.GameCardControllerLongHo;
import com.ixnevan.games.songbac.longho.customviews.GameChipControllerLongHo;

final class ResetTableRunnable implements Runnable {
  final LongHoActivity activity;

  ResetTableRunnable(LongHoActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    ((GameActionControlsLongHo) this.activity.actionControls).resetAndClearBets();
    ((GameChipControllerLongHo) this.activity.chipController).findViews();
    this.activity.resultAlert.hideAlerts();
    ((GameCardControllerLongHo) this.activity.cardController).collectCards(this.activity.boxCard2);
  }
}
