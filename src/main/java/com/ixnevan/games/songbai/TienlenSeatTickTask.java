/*
 * Sets every active opponent seat to show 13 hidden cards, leaving the local user's seat and
 * inactive seats unchanged.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.games.songbai.tienlen.customviews.TienlenSeat;
import com.ixnevan.utils.Logger;

import java.util.Enumeration;

final class TienlenSeatTickTask implements Runnable {

    TienlenSeatTickTask(TienlenActivity tienlenactivity)
    {
        super();
        activity = tienlenactivity;
    }

    @Override
    public final void run()
    {
        try
        {
            TienlenSeat tienlenseat;
            for(Enumeration<SeatGeneral> enumeration = activity.seats.elements(); enumeration.hasMoreElements(); )
            {
                tienlenseat = (TienlenSeat)enumeration.nextElement();
                // active is read directly from the seat field, and the local user is matched by
                // player name.
                if(tienlenseat.active && !tienlenseat.player.name.equals(activity.app.getCurrentUser().name))
                    tienlenseat.setHiddenCount(13);
            }

        }
        catch(Exception exception)
        {
            // An error, such as a seat without a player, is logged and stops the loop, so later
            // seats keep their old count.
            Logger.error(getClass().getName(), (new StringBuilder()).append("Error:").append(exception.getMessage()).toString(), exception);
        }
    }

    final TienlenActivity activity;
}
