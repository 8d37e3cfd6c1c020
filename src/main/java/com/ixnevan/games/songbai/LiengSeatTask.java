/*
 * Applies a player action to a Lieng seat on the handler. It turns off card input and marks the
 * seat active. It then passes the seat id, amount, text and both time values to applyPlayerAction,
 * with false as the last argument.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.lieng.customviews.LiengSeat;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

final class LiengSeatTask implements Runnable
{
    final LiengSeat seat;
    final String seatId;
    final int amount;
    final String text;
    final long timeA;
    final long timeB;
    final XitoActivity activity;

    LiengSeatTask( XitoActivity xitoactivity, LiengSeat liengseat, String s, int i, String s1, long l, long l1 )
    {
        activity = xitoactivity;
        seat = liengseat;
        seatId = s;
        amount = i;
        text = s1;
        timeA = l;
        timeB = l1;
    }

    @Override
    public final void run()
    {
        // Card input is turned off even when the seat is null; in that case nothing else happens.
        activity.cardController.setEnabled( false );
        if ( seat != null )
        {
            seat.setActive( true );
            try
            {
                if (false) {
                    throw (GameException) null;
                }
                activity.applyPlayerAction(seatId, amount, text, timeA, timeB, false);
            }
            catch ( GameException gameexception )
            {
                Logger.error(getClass().getName(), (new StringBuilder()).append("Error:").append(gameexception.getMessage()).toString(), gameexception);
            }
        }
    }
}
