/*
 * Carries a card decoded by SeatDataCallback onto the handler and refreshes the given seat with
 * it. A null seat, meaning the user has none, makes the task do nothing.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.xito.customviews.XitoSeat;
import com.ixnevan.object.Tile;

final class ApplySeatDataTask implements Runnable
{
    final SeatDataCallback callback;
    final XitoSeat seat;
    final Tile card;

    ApplySeatDataTask( SeatDataCallback seatdatacallback, XitoSeat xitoseat, Tile tile )
    {
        callback = seatdatacallback;
        seat = xitoseat;
        card = tile;
    }

    @Override
    public final void run()
    {
        if ( seat != null )
        {
            seat.refreshCards( card );
        }
    }
}
