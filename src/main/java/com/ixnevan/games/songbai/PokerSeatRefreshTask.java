/*
 * Marks the turn on every seat: the seat whose player name equals the activity's previousSeatId
 * gets setTurn(true) and all others get false.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.games.songbai.poker.customviews.PokerSeat;

import java.util.Enumeration;

final class PokerSeatRefreshTask implements Runnable {

    PokerSeatRefreshTask(PokerActivity pokeractivity)
    {
        super();
        activity = pokeractivity;
    }

    @Override
    public final void run()
    {
        Enumeration<SeatGeneral> enumeration = activity.seats.elements();
        do
        {
            if(!enumeration.hasMoreElements())
                break;
            PokerSeat pokerseat = (PokerSeat)enumeration.nextElement();
            // Each seat needs a player with a name or this throws; a null previousSeatId makes
            // equals false, so every turn is cleared.
            if(pokerseat.player.name.equals(activity.previousSeatId))
                pokerseat.setTurn(true);
            else
                pokerseat.setTurn(false);
        } while(true);
    }

    final PokerActivity activity;
}
