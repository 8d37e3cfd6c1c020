/*
 * An empty task that SeatDataCallback posts on error, so a failed seat request changes nothing.
 */
package com.ixnevan.games.songbai;

final class NoopSeatTask implements Runnable
{
    final SeatDataCallback callback;

    NoopSeatTask( SeatDataCallback seatdatacallback )
    {
        callback = seatdatacallback;
    }

    @Override
    public final void run()
    {
    }
}
