/*
 * Posted task that calls resetCards on the current user's PlayerSeat, which it looks up in the
 * activity's seats map by the user's name.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.tienlen.customviews.PlayerSeat;

final class ClearSeatRunnable implements Runnable {
    final TienlenActivity activity;

    ClearSeatRunnable(TienlenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ((PlayerSeat) this.activity.seats.get(this.activity.app.getCurrentUser().name)).resetCards();
    }
}
