/*
 * While the activity is busy, this background thread shows a loading indicator and waits up to 5
 * seconds on the activity's monitor. It then hides the indicator and posts the response for
 * handling.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.net2.JsonObjectPacket;

final class PokerWaitThread extends Thread {

    PokerWaitThread(PokerActivity pokeractivity, JsonObjectPacket jsonobjectpacket)
    {
        super();
        activity = pokeractivity;
        response = jsonobjectpacket;
    }

    @Override
    public final void run()
    {
        synchronized(activity)
        {
            // busy is checked only once, so a notify or the timeout both lead straight on without
            // rechecking.
            if(activity.busy)
            {
                activity.setLoadingVisible(true);
                try
                {
                    // Returns early if another thread calls notify on the activity; an interrupt
                    // also ends the wait.
                    activity.wait(5000L);
                }
                catch(InterruptedException interruptedexception) { }
            }
        }
        activity.setLoadingVisible(false);
        activity.handler.post(new PokerUpdateTask(this));
    }

    final PokerActivity activity;
    final JsonObjectPacket response;
}
