/*
 * Clears the message on every BaCay seat, then reads the transfer at index 2 of the packet and
 * sends that many chips to the named seat. The SeatRefreshCallback built here receives the seat
 * and the time value, for use when the chips arrive.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.games.songbai.bacayv2.customviews.BaCaySeat;
import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.utils.GameException;

import java.util.Enumeration;

import org.json.JSONArray;
import org.json.JSONException;

final class MoveBetTask implements Runnable
{
    final BaCayv2Activity activity;
    final JsonArrayPacket result;

    MoveBetTask( BaCayv2Activity bacayv2activity, JsonArrayPacket jsonarraypacket )
    {
        activity = bacayv2activity;
        result = jsonarraypacket;
    }

    @Override
    public final void run()
    {
        Enumeration enumeration = activity.seats.elements();
        // The loop ends only when the enumeration runs out. Until then each pass clears one seat's
        // message, so every message is gone before any chips move.
        do
        {
            if ( !enumeration.hasMoreElements() )
            {
                try
                {
                    // Index 2 is an array of seat name, amount and time value. For example, ["p1",
                    // 500, 3000] sends 500 to seat p1, and the callback gets 3000.
                    JSONArray sendto = result.getJsonArray( 2 );
                    String s1 = sendto.getString( 0 );
                    long l1 = sendto.getLong( 1 );
                    long time = sendto.getLong( 2 );
                    // A name missing from seats gives a null seat, which is still passed to
                    // sendChipToPlayer.
                    SeatGeneral seatgeneral = (SeatGeneral)activity.seats.get( s1 );
                    try
                    {
                        if (false) {
                            throw (GameException) null;
                        }
                        activity.chipController.sendChipToPlayer( seatgeneral, l1, 0L, new SeatRefreshCallback( this, seatgeneral, time ), activity.isActive );
                    }
                    catch ( GameException gameexception )
                    {
                        gameexception.printStackTrace();
                    }
                    // Both paths return, so the loop is left after the single transfer whether or
                    // not the packet parsed.
                    return;
                }
                catch ( JSONException jsonexception )
                {
                    jsonexception.printStackTrace();
                }
                return;
            }
            ((BaCaySeat)enumeration.nextElement()).clearMessage();
        }
        while ( true );
    }
}
