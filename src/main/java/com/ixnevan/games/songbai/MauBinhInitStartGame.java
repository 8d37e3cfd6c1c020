/*
 * Prepares each seat for a new game. Every seat is verified, logged, marked active or inactive,
 * and refreshed. After that, one thread waiting on the activity's lock is woken.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.BaiVietSeat;
import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

import java.util.Enumeration;

final class MauBinhInitStartGame implements Runnable {
    final MauBinhActivity activity;

    MauBinhInitStartGame(MauBinhActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Enumeration<SeatGeneral> enumeration = activity.seats.elements();
        for (; enumeration.hasMoreElements(); ) {
            BaiVietSeat seat = (BaiVietSeat) enumeration.nextElement();
            try {
                // A failed verify is ignored, and the seat is still processed below.
                seat.verify();
            } catch (GameException gameException) {
            }
            Logger.debug("MauBinhActivity", (new StringBuilder("initStartGame: ")).append(seat.getPlayer().name).append(", ").append(seat.isRevealable()).append(", ").append(seat.isOccupied()).append(", ").append(seat.active).toString());
            // A seat becomes inactive only when it is not revealable, not occupied and not already
            // active. If any one of these is true, the seat becomes active. The second updateState
            // argument is true for the current user's seat.
            if (!seat.isRevealable() && !seat.isOccupied() && !seat.active) {
                seat.setActive(false);
                seat.updateState(false, seat.player.name.equals(activity.app.getCurrentUser().name));
            } else {
                seat.setActive(true);
                seat.updateState(true, seat.player.name.equals(activity.app.getCurrentUser().name));
            }
        }

        // The notify comes after the loop, so a woken waiter sees every seat already updated.
        synchronized (activity.lock) {
            activity.lock.notify();
        }
    }


}
