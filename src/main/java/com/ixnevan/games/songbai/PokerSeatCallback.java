/*
 * Message listener tied to a DealOwnCardTask, where each message names a player whose seat
 * receives the task's card. When the message names the last player in the task's order, or
 * anything throws, one thread waiting on the activity's lock is woken.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.base.MessageListener;
import com.ixnevan.games.songbai.bacayv2.customviews.PlayerSeat;
import com.ixnevan.utils.Logger;

final class PokerSeatCallback implements MessageListener {

    PokerSeatCallback(DealOwnCardTask task)
    {
        super();
        owner = task;
    }

    @Override
    public final void onMessage(String s)
    {
        PlayerSeat playerseat = (PlayerSeat)owner.activity.seats.get(s);
        if(playerseat != null)
            playerseat.addCard(owner.card, false, true);
        try
        {
            // With order [a, b, c], messages for a and b only add cards, and c releases the
            // waiter. An empty order throws here and the catch path releases it instead.
            if(s.equals((String)owner.playerOrder.get(owner.playerOrder.size() - 1)))
            {
                synchronized(owner.activity.lock)
                {
                    owner.activity.lock.notify();
                }
            }
        }
        catch(Exception exception)
        {
            Logger.error(getClass().getName(), (new StringBuilder()).append("Error:").append(exception.getMessage()).toString(), exception);
            synchronized(owner.activity.lock)
            {
                owner.activity.lock.notify();
            }
        }
    }

    final DealOwnCardTask owner;
}
