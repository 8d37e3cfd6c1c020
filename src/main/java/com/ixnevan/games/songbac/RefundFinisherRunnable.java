/*
 * Completes a refund after its chip animation. It sets the seat's cash to the stored amount, and
 * for the current user it also updates the displayed money, clears the bets and restarts the
 * betting phase. It then writes the totals of the three bet buttons from details indices 0, 1 and
 * 2.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.games.songbac.longho.customviews.GameActionControlsLongHo;
import com.ixnevan.utils.Logger;

import org.json.JSONException;

final class RefundFinisherRunnable implements Runnable {
  final ChipFlyCallback owner;

  RefundFinisherRunnable(ChipFlyCallback owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    Logger.debug("LongHoActivity", "On finisher refundToPlayerFromSlot");
    // owner.owner is the ChipFlyRunnable that started the animation and holds playerId, amount and
    // details.
    SeatGeneral pi = this.owner.owner.activity.seats.get(this.owner.owner.playerId);
    pi.setCash(this.owner.owner.amount);
    if (this.owner.owner.activity.app.getCurrentUser().name.equals(this.owner.owner.playerId)) {
      this.owner.owner.activity.setUserMoney(this.owner.owner.amount);
      // the bets are given back: none left on the doors for the double, as at a round's start
      this.owner.owner.activity.resetBets();
      this.owner.owner.activity.startBettingPhase();
    }
    // A short details array throws at the first missing index, so that button and the ones after
    // it keep their old totals.
    try {
      this.owner.owner.activity.betButtonOne.setTotalBet(this.owner.owner.details.getLong(0));
      this.owner.owner.activity.betButtonTwo.setTotalBet(this.owner.owner.details.getLong(1));
      this.owner.owner.activity.betButtonThree.setTotalBet(this.owner.owner.details.getLong(2));
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
