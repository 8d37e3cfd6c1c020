/*
 * Resets the local user's seat cards when the given player id is the local user.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.tienlen.customviews.PlayerSeat;

final class TienlenTurnEndTask implements Runnable {

    TienlenTurnEndTask(TienlenActivity tienlenactivity, String s)
    {
        super();
        activity = tienlenactivity;
        playerId = s;
    }

    @Override
    public final void run()
    {
        if(playerId.equals(activity.app.getCurrentUser().name))
            ((PlayerSeat)activity.seats.get(activity.app.getCurrentUser().name)).resetCards();
    }

    final TienlenActivity activity;
    final String playerId;
}
