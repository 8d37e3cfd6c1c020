/*
 * Applies the turn status at index 0 of the array to the current user's seat and to the action
 * controls.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.tienlen.customviews.PlayerSeat;

import org.json.JSONArray;

final class PlayerScoreUpdater implements Runnable {
    final TienlenActivity activity;
    final JSONArray array;

    PlayerScoreUpdater(TienlenActivity tienlenActivity, JSONArray array) {
        this.activity = tienlenActivity;
        this.array = array;
    }

    @Override
    public final void run() {
        try {
            boolean canPlay;
            int scoreStatus = this.array.getInt(0);
            PlayerSeat meSeat = (PlayerSeat) this.activity.seats.get(this.activity.app.getCurrentUser().name);
            if (meSeat != null) {
                // The seat is highlighted only while no game is running and the status is 1. For
                // example, status 1 with gameRunning false gives true; status 1 with gameRunning
                // true gives false.
                if (this.activity.gameRunning || scoreStatus != 1) {
                    canPlay = false;
                } else {
                    canPlay = true;
                }
                meSeat.setHighlighted(canPlay);
            }
            // Controls are updated with the same status and the owner flag only when playerData is
            // set. Any exception, including a missing index 0, ends run without a trace.
            if (this.activity.playerData != null) {
                this.activity.updateControlsForTurn(scoreStatus, this.activity.playerData.isOwner);
            }
        } catch (Exception ex) {
        }
    }
}
