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
            if(activity.turnOwner.equals(activity.app.getCurrentUser().name))
                TienlenActivity.access$2800(activity);
            activity.refreshTable();
            return;
        }
        catch(GameException gamee) { }
    }

    final TienlenActivity activity;
}
