/*
 * Posted by PokerWaitThread, this task passes the waited-for packet to the activity's static
 * callSuperOnResponse2 on the handler's thread. Any exception is logged rather than rethrown.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.utils.Logger;

final class PokerUpdateTask implements Runnable {

    PokerUpdateTask(PokerWaitThread pokerwaitthread)
    {
        super();
        thread = pokerwaitthread;
    }

    @Override
    public final void run()
    {
        try
        {
            PokerActivity.callSuperOnResponse2(thread.activity, thread.response);
        }
        catch(Exception exception)
        {
            Logger.error("LiengActivity", exception.getMessage(), exception);
        }
    }

    final PokerWaitThread thread;
}
