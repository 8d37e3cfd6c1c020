/*
 * Refreshes every seat's name, then sets the chip controller's total bet from index 1 of the
 * packet and enables chip input.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

import java.util.Enumeration;

import org.json.JSONException;

final class ClearSeatsTask2 implements Runnable
{
    final XitoActivity activity;
    final JsonArrayPacket packet;

    ClearSeatsTask2( XitoActivity xitoactivity, JsonArrayPacket jsonarraypacket )
    {
        activity = xitoactivity;
        packet = jsonarraypacket;
    }

    @Override
    public final void run()
    {
        // The loop body is empty; each step calls updateName on the next seat, so every seat in
        // the map is updated before the chips change.
        for ( Enumeration enumeration = activity.seats.elements(); enumeration.hasMoreElements(); (( SeatGeneral)enumeration.nextElement()).updateName());
        try
        {
            if (false) {
                throw (GameException) null;
            }
            // If index 1 is missing or not a number, the JSONException is swallowed.
            // setChipsEnabled is then skipped, so the chips keep their earlier enabled state.
            activity.chipController.setTotalBet(packet.getLong( 1 ));
            activity.chipController.setChipsEnabled( true );
        }
        catch ( JSONException jsonexception ) { }
        catch ( GameException gameexception )
        {
            Logger.error(getClass().getName(), (new StringBuilder()).append("Error:").append(gameexception.getMessage()).toString(), gameexception);
        }
    }
}
