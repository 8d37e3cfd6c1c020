/*
 * Prepares every BaiVietSeat for a game start: each seat is checked, logged, and then either set
 * active and updated as in play, if it is revealable, occupied or already active, or set inactive.
 * The second updateState argument is true only for the current user's seat.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.BaiVietSeat;
import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

import java.util.Enumeration;

final class SeatStartCheckTask implements Runnable {
    final BaiVietActivity activity;

    SeatStartCheckTask(BaiVietActivity baiVietActivity) {
        activity = baiVietActivity;
    }

    @Override
    public final void run() {
        Enumeration<SeatGeneral> enumeration = activity.seats.elements();
        do {
            if (!enumeration.hasMoreElements())
                break;
            BaiVietSeat baivietseat = (BaiVietSeat) enumeration.nextElement();
            try {
                // A failed check is ignored; the seat is still logged and updated.
                baivietseat.verify();
            } catch (GameException gameexception) {
            }
            Logger.debug("BaiVietActivity", (new StringBuilder()).append("initStartGame: ").append(baivietseat.getPlayer().name).append(", ").append(baivietseat.isRevealable()).append(", ").append(baivietseat.isOccupied()).append(", ").append(baivietseat.active).toString());
            // One of the three conditions holding is enough to keep the seat in play.
            if (baivietseat.isRevealable() || baivietseat.isOccupied() || baivietseat.active) {
             baivietseat.setActive(true);
             baivietseat.updateState(true, baivietseat.player.name.equals(activity.app.getCurrentUser().name));   
            }
            else
            {
             baivietseat.setActive(false);
             baivietseat.updateState(false, baivietseat.player.name.equals(activity.app.getCurrentUser().name));   
            }
        } while (true);
    }
}
