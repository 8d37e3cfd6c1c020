/*
 * Runnable that looks up the current user's seat by name in the activity's seat map, calls
 * revealCards2 on it, then passes that seat's first card to sendCardData.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.games.songbai.bacayv2.customviews.BaCaySeat;
import com.ixnevan.object.Tile;

import java.util.ArrayList;

final class BaCayStartTask implements Runnable
{
    final BaCayv2Activity activity;

    BaCayStartTask( BaCayv2Activity bacayv2activity )
    {
        activity = bacayv2activity;
    }

    @Override
    public final void run()
    {
        SeatGeneral seatgeneral = (SeatGeneral)activity.seats.get( activity.app.getCurrentUser().name );
        // Does nothing when the current user has no seat.
        if ( seatgeneral != null )
        {
            ((BaCaySeat)seatgeneral).revealCards2();
            ArrayList arraylist = ((BaCaySeat)seatgeneral).getCards();
            // The card list must not be empty, or get(0) throws IndexOutOfBoundsException.
            activity.sendCardData( (Tile)arraylist.get( 0 ) );
        }
    }
}
