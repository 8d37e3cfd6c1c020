/*
 * Clears the highlight on every seat at the table. The loop body is empty; the work happens in the
 * update clause, which casts each seat to TienlenSeat.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.games.songbai.tienlen.customviews.TienlenSeat;

import java.util.Enumeration;

final class TienlenSeatHideTask implements Runnable {

    TienlenSeatHideTask(TienlenActivity tienlenactivity)
    {
        super();
        activity = tienlenactivity;
    }

    @Override
    public final void run()
    {
        for(Enumeration<SeatGeneral> enumeration = activity.seats.elements(); enumeration.hasMoreElements(); ((TienlenSeat)enumeration.nextElement()).setHighlighted(false));
    }

    final TienlenActivity activity;
}
