/*
 * Asks the chip controller to update the chips for the given seat id, passing the activity's
 * playerName, which SeatLoadRunnable sets from seat 0.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.games.songbac.longho.customviews.GameChipControllerLongHo;

final class ChipUpdateRunnable implements Runnable {
  final LongHoActivity activity;
  final String seatId;

  ChipUpdateRunnable(LongHoActivity activity, String seatId) {
    this.activity = activity;
    this.seatId = seatId;
  }

  @Override
  public final void run() {
    ((GameChipControllerLongHo) this.activity.chipController).updateChipsForPlayer(this.seatId, this.activity.playerName);
  }
}
