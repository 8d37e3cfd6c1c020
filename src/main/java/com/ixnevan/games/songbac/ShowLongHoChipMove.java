/*
 * Collects chips from the main seat toward the bet rect of the area keyed by seatId, passing the
 * same id as a string and activity.isActive along to the chip controller.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.games.songbac.longho.customviews.GameActionControlsLongHo;
import com.ixnevan.games.songbac.longho.customviews.GameChipControllerLongHo;

final class ShowLongHoChipMove implements Runnable {

    final LongHoActivity activity;
    final String seatId;

    ShowLongHoChipMove(LongHoActivity activity, String seatId) {
        this.activity = activity;
        this.seatId = seatId;
    }

    @Override
    public final void run() {
        ((GameChipControllerLongHo) activity.chipController).collectChipsFromSeat(activity.mainSeat,
                ((GameActionControlsLongHo) activity.actionControls).getBetRect(seatId),
                String.valueOf(seatId), activity.isActive);
    }
}
