/*
 * Posted by PokerDealCallback, this task shows the notice text at packet index 4 and advances
 * progress. It then wakes one thread waiting on the activity's waitLock.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.utils.GameException;

import org.json.JSONException;

final class PokerDealTask implements Runnable {

    PokerDealTask(PokerDealCallback pokerdealcallback)
    {
        super();
        owner = pokerdealcallback;
    }

    @Override
    public final void run()
    {
        try
        {
            // never taken; keeps the catch clause valid
            if(false)
                throw (GameException)null;
            owner.activity.showNotice(owner.response.getString(4));
            owner.activity.onProgressTick();
            // notify must run while holding the same monitor. If index 4 is missing, the
            // JSONException skips the wake-up entirely.
            synchronized(owner.activity.waitLock)
            {
                owner.activity.waitLock.notify();
            }
            return;
        }
        catch(JSONException jsonexception) { }
        catch(GameException gamee) { }
    }

    final PokerDealCallback owner;
}
