/*
 * Rebuilds all seats from a packet: it clears them, then adds one player for each usable entry in
 * the array at packet index 1. Entry indices 0, 2, 3, 4 and 5 go to addPlayer in order, and index
 * 1 is passed as the boolean index1 == 1.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

import org.json.JSONArray;
import org.json.JSONException;

final class SeatLoadRunnable implements Runnable {
  final LongHoActivity activity;
  final JsonArrayPacket response;

  SeatLoadRunnable(LongHoActivity activity, JsonArrayPacket response) {
    this.activity = activity;
    this.response = response;
  }

  @Override
  public final void run() {
    this.activity.clearSeats();
    try {
      JSONArray sInfoArray = response.getJsonArray(1);
      for (int i = 0; i < sInfoArray.length(); i++) {
        JSONArray sInfo = sInfoArray.getJSONArray(i);
        // Empty entries and entries whose index 3 is -1 create no seat.
        if (sInfo.length() != 0 && sInfo.getInt(3) != -1) {
          try {
            Logger.info("LongHoActivity", sInfo.getString(4));
            SongBacSeat seat = (SongBacSeat) this.activity.addPlayer(
                    sInfo.getString(0),
                    sInfo.getLong(2),
                    sInfo.getInt(3),
                    sInfo.getString(4),
                    sInfo.getString(5),
                    sInfo.getInt(1) == 1);

            // Each entry in seat 0 overwrites mainSeat and playerName, so with duplicates the last
            // one wins; other seats leave both unchanged.
            this.activity.mainSeat = seat.getSeatNumber() == 0 ? seat : this.activity.mainSeat;
            this.activity.playerName = seat.getSeatNumber() == 0 ? seat.getPlayer().name : this.activity.playerName;

          } catch (RuntimeException e) {
            e.printStackTrace();
          }
        }
      }
    } catch (JSONException e2) {
      e2.printStackTrace();
    }
    // Runs even after a JSONException stops the loop, so the seats added up to that point are
    // still shown.
    this.activity.refreshSeats();
  }
}
