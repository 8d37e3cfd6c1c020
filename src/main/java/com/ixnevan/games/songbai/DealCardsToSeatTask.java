/*
 * Animates one card toward the seat with seatId, using a duration read from an integer resource.
 * The SeatDealCallback passed along then adds the card to a seat. Through SeatReadyCallback, it
 * also shows the stored message and wakes the thread waiting for waitingSeatId.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.object.Tile;
import com.ixnevan.ui.R;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

final class DealCardsToSeatTask implements Runnable
{
    final XitoActivity activity;
    final String seatId;
    final Tile card;
    final String message;
    final String waitingSeatId;

    /**
     * The arguments come in a different order from the fields: the tile first, then the seat id,
     * the message and the waiting seat id.
     */
    DealCardsToSeatTask( XitoActivity xitoactivity, Tile tile, String s, String s1, String s2 )
    {
        activity = xitoactivity;
        card = tile;
        seatId = s;
        message = s1;
        waitingSeatId = s2;
    }

    @Override
    public final void run()
    {
        try
        {
            if (false) {
                throw (GameException) null;
            }
            activity.cardController.sendShowCardTo(card, activity.seats.get(seatId), new SeatDealCallback(this), 1, activity.getResources().getInteger( R.integer.SendingPlayingCardDurationBaiTo ), false, activity.isActive);
        }
        catch ( GameException gameexception )
        {
            Logger.error(getClass().getName(), (new StringBuilder()).append("Error:").append(gameexception.getMessage()).toString(), gameexception);
        }
    }
}
