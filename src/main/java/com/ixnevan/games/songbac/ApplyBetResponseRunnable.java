/*
 * Runnable that applies a bet-phase packet to the activity. It shows the countdown from the
 * packet's first integer. Then, only when the current user holds a seat, it switches the action
 * controls: to state 401 if the user is playerName (the seat-0 player set by SeatLoadRunnable),
 * otherwise to state 402 followed by startBettingPhase.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.games.songbac.longho.customviews.GameActionControlsLongHo;
import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.utils.GameException;

import org.json.JSONException;

final class ApplyBetResponseRunnable implements Runnable {
  final LongHoActivity activity;
  final JsonArrayPacket response;

  ApplyBetResponseRunnable(LongHoActivity activity, JsonArrayPacket response) {
    this.activity = activity;
    this.response = response;
  }

  @Override
  public final void run() {
    try {
      // getInt(0) can throw JSONException, which skips every seat check below.
      this.activity.setDealerMessage("", this.response.getInt(0));
      if (this.activity.seats.get(this.activity.app.getCurrentUser().name) != null) {
        if (this.activity.app.getCurrentUser().name.equals(this.activity.playerName)) {
          try {
            ((GameActionControlsLongHo) this.activity.actionControls).setState(401);
          } catch (RuntimeException e) {
            e.printStackTrace();
          }
        } else {
          try {
            ((GameActionControlsLongHo) this.activity.actionControls).setState(402);
            this.activity.startBettingPhase();
          } catch (RuntimeException e2) {
            e2.printStackTrace();
          }
        }
      }
    } catch (JSONException e3) {
      e3.printStackTrace();
    }
  }
}
