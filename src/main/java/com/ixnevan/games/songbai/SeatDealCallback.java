/*
 * Receives a seat name when a dealt card arrives, then adds the DealCardsToSeatTask's card to that
 * Xito seat along with a SeatReadyCallback. An unknown name adds nothing, so that callback never
 * fires.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.base.MessageListener;
import com.ixnevan.games.songbai.xito.customviews.XitoSeat;

final class SeatDealCallback implements MessageListener
{
    final DealCardsToSeatTask task;

    SeatDealCallback( DealCardsToSeatTask dealcardstoseattask )
    {
        task = dealcardstoseattask;
    }

    @Override
    public final void onMessage( String s )
    {
        SeatReadyCallback seatreadycallback = new SeatReadyCallback(this);
        XitoSeat Mine = (XitoSeat)task.activity.seats.get(s);
        if(Mine != null)
            Mine.addCardWithCallback( task.card, seatreadycallback);
    }
}
