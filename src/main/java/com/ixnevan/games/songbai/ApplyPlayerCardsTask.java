/*
 * Applies the player-card array at index 1 of a server packet to the BaCayv2Activity, then reveals
 * the cards on the current user's own seat.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.games.songbai.bacayv2.customviews.BaCaySeat;
import com.ixnevan.net2.JsonArrayPacket;

import org.json.JSONException;

final class ApplyPlayerCardsTask implements Runnable
{
    final BaCayv2Activity activity;
    final JsonArrayPacket result;

    ApplyPlayerCardsTask( BaCayv2Activity bacayv2activity, JsonArrayPacket jsonarraypacket )
    {
        activity = bacayv2activity;
        result = jsonarraypacket;
    }

    @Override
    public final void run()
    {
        // A malformed packet only prints the trace. The reveal below still runs, so the seat shows
        // whatever cards it already held.
        try
        {
            activity.applyPlayerCards(result.getJsonArray(1));
        }
        catch ( JSONException jsonexception )
        {
            jsonexception.printStackTrace();
        }
        SeatGeneral seatgeneral = (SeatGeneral)activity.seats.get( activity.app.getCurrentUser().name );
        if ( seatgeneral != null )
        {
            ((BaCaySeat)seatgeneral).revealCards2();
        }
    }
}
