/*
 * Walks a JSON array of payout entries and, for each player who still has a seat, animates chips
 * and updates money. Each entry is read as [playerId, betDetails, change, newCash]. Chips fly to
 * the user's money text or to the seat view. Then the seat cash is set to newCash, the change is
 * shown and the seat is marked as having bet.
 */
package com.ixnevan.games.songbac;

import android.view.View;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.games.songbac.longho.customviews.GameChipControllerLongHo;

import org.json.JSONArray;
import org.json.JSONException;

final class BetListUpdater implements Runnable {
  final LongHoActivity activity;
  final JSONArray array;
  final String text;

  BetListUpdater(LongHoActivity activity, JSONArray array, String text) {
    this.activity = activity;
    this.array = array;
    this.text = text;
  }

  @Override
  public final void run() {
    for (int i = 0; i < this.array.length(); i++) {
      try {
        JSONArray bInfo = this.array.getJSONArray(i);
        String playerId = bInfo.getString(0);
        SeatGeneral seat = this.activity.seats.get(playerId);
        // Entries for players without a seat are skipped, and a malformed entry only aborts
        // itself, not the loop.
        if (seat != null) {
          JSONArray betInfo = bInfo.getJSONArray(1);
          View view;
          if (seat.getPlayer().name.equals(this.activity.app.getCurrentUser().name)) {
            view = this.activity.userMoneyText;
          } else {
            view = seat;
          }
          ((GameChipControllerLongHo) this.activity.chipController).payChipsToPlayer(playerId, view, betInfo, new BetListUpdaterCallback(this));

          try {
              SeatGeneral seat2 = this.activity.seats.get(bInfo.getString(0));
              // Index 3 becomes the displayed cash; index 2 is shown as the change next to the
              // user's money or the seat.
              seat2.setCash(bInfo.getLong(3));
              if (this.activity.app.getCurrentUser().name.equals(bInfo.getString(0))) {
                  this.activity.setUserMoney(bInfo.getLong(3));
                  this.activity.resultAlert.showScoreAtView(bInfo.getLong(2), this.activity.userMoneyText);
              } else {
                  this.activity.resultAlert.showMoneyChange(bInfo.getLong(2), seat2);
              }
              ((SongBacSeat) seat2).setHasBet(true);
          } catch (JSONException e) {
              e.printStackTrace();
          }
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }
}
