/*
 * Starts the refund chip animation for one player. The chips fly to the user's money text when
 * that player is the current user, otherwise to their seat view. The amount and details are not
 * used here; RefundFinisherRunnable reads them through ChipFlyCallback once the animation ends.
 */
package com.ixnevan.games.songbac;

import android.view.View;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.games.songbac.longho.customviews.GameChipControllerLongHo;

import org.json.JSONArray;

final class ChipFlyRunnable implements Runnable {
  final LongHoActivity activity;
  final String playerId;
  final long amount;
  final JSONArray details;

  ChipFlyRunnable(LongHoActivity activity, String seatId, long winAmount, JSONArray details) {
    this.activity = activity;
    this.playerId = seatId;
    this.amount = winAmount;
    this.details = details;
  }

  @Override
  public final void run() {
    SeatGeneral seat = this.activity.seats.get(this.playerId);
    View view = seat;
    if (this.playerId.equals(this.activity.app.getCurrentUser().name)) {
      view = this.activity.userMoneyText;
    }
    ((GameChipControllerLongHo) this.activity.chipController).refundChipsToPlayer(this.playerId, view, new ChipFlyCallback(this), true);
  }
}
