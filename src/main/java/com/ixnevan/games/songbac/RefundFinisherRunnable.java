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
    SeatGeneral pi = this.owner.owner.activity.seats.get(this.owner.owner.playerId);
    pi.setMoney(this.owner.owner.amount);
    if (this.owner.owner.activity.app.getCurrentUser().name.equals(this.owner.owner.playerId)) {
      this.owner.owner.activity.setUserMoney(this.owner.owner.amount);
      ((GameActionControlsLongHo) this.owner.owner.activity.actionControls).updateBalance();
    }
    try {
      this.owner.owner.activity.betButtonOne.setAmount(this.owner.owner.details.getLong(0));
      this.owner.owner.activity.betButtonTwo.setAmount(this.owner.owner.details.getLong(1));
      this.owner.owner.activity.betButtonThree.setAmount(this.owner.owner.details.getLong(2));
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
