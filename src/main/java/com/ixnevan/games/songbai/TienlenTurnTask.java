/*
 * On a turn change, resets the activity's active seats through the static resetActiveSeats when
 * the previous seat id names the local user. It then advances progress with onProgressTick.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.utils.GameException;

final class TienlenTurnTask implements Runnable {

    TienlenTurnTask(TienlenActivity tienlenactivity)
    {
        super();
        activity = tienlenactivity;
    }

    @Override
    public final void run()
    {
        try
        {
            // never taken; keeps the catch clause valid
            if(false)
                throw (GameException)null;
            // previousSeatId must be non-null here or the call throws.
            if(activity.previousSeatId.equals(activity.app.getCurrentUser().name))
                TienlenActivity.resetActiveSeats(activity);
            activity.onProgressTick();
            return;
        }
        catch(GameException gamee) { }
    }

    final TienlenActivity activity;
}
