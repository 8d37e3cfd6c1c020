/*
 * When run on the handler, this task calls the activity's onProgressTick once.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.utils.GameException;

final class PhomStartRetryTask implements Runnable {

    PhomStartRetryTask(PhomActivity phomactivity)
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
            // This call is the task's only effect.
            activity.onProgressTick();
            return;
        }
        catch(GameException gamee)
        {
            gamee.printStackTrace();
        }
    }

    final PhomActivity activity;
}
