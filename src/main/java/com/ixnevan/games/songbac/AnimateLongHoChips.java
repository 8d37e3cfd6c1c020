/*
 * Animates chips going from the main seat to the dealer for seatId; when the animation ends,
 * LongHoChipCallback applies the result held in data.
 */
package com.ixnevan.games.songbac;

import android.view.View;

import com.ixnevan.games.songbac.longho.customviews.GameChipControllerLongHo;

import org.json.JSONArray;

final class AnimateLongHoChips implements Runnable {

    final LongHoActivity activity;
    final String seatId;
    /**
     * LongHoChipCallback reads index 3 as the seat's new cash and index 2 as the money change it
     * shows.
     */
    final JSONArray data;

    AnimateLongHoChips(LongHoActivity activity, String seatId, JSONArray data) {
        this.activity = activity;
        this.seatId = seatId;
        this.data = data;
    }

    @Override
    public final void run() {
        View viewToAnim = activity.mainSeat;
        // When the main seat belongs to the current user, the chips start from the user money text
        // instead of the seat view.
        if (activity.mainSeat.getPlayer().name.equals(activity.app.getCurrentUser().name)) {
            viewToAnim = activity.userMoneyText;
        }
        ((GameChipControllerLongHo) activity.chipController).payChipsToDealer(
                viewToAnim, activity.playerName,
                seatId, new LongHoChipCallback(this), activity.isActive);
    }
}
