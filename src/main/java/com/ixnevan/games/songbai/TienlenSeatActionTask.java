/*
 * If the local user is seated, resets the cards on their seat; that seat must be a PlayerSeat or
 * the cast throws.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.tienlen.customviews.PlayerSeat;

final class TienlenSeatActionTask implements Runnable {

    TienlenSeatActionTask(TienlenActivity tienlenactivity)
    {
        super();
        activity = tienlenactivity;
    }

    @Override
    public final void run()
    {
        if(activity.seats.containsKey(activity.app.getCurrentUser().name))
            ((PlayerSeat)activity.seats.get(activity.app.getCurrentUser().name)).resetCards();
    }

    final TienlenActivity activity;
}
