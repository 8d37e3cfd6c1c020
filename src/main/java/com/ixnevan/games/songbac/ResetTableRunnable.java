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
    ((GameActionControlsLongHo) this.activity.actionControls).resetControls();
    ((GameChipControllerLongHo) this.activity.chipController).clearChips();
    this.activity.resultAlert.hide();
    ((GameCardControllerLongHo) this.activity.cardController).resetCards(this.activity.boxCard2);
  }
}
