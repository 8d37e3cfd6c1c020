/*
 * Sets the given seat's cards to the tile array in pendingDeals at the activity's dealIndex. The
 * index is read when the task runs, not when it is built.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.tienlen.customviews.PlayerSeat;
import com.ixnevan.object.Tile;

final class TienlenSeatCardsTask implements Runnable {

    TienlenSeatCardsTask(TienlenActivity tienlenactivity, PlayerSeat playerseat)
    {
        super();
        activity = tienlenactivity;
        seat = playerseat;
    }

    @Override
    public final void run()
    {
        seat.setCards((Tile[])activity.pendingDeals.get(activity.dealIndex));
    }

    final TienlenActivity activity;
    final PlayerSeat seat;
}
