/*
 * Advances the activity's progress by calling onProgressTick once whenever the task is run.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.utils.GameException;

final class PhomStartTask implements Runnable {

    PhomStartTask(PhomActivity phomactivity)
    {
        super();
        activity = phomactivity;
    }

    @Override
    public final void run() {
        try
        {
            // never taken; keeps the catch clause valid
            if(false)
                throw (GameException)null;
            activity.onProgressTick();
        }
        catch(GameException gamee) { }
    }

    final PhomActivity activity;
}
