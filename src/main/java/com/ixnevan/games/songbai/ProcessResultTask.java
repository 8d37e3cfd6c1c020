/*
 * Hands a whole result packet to the Xito activity's showCardResult on the handler. Any
 * JSONException or GameException is logged with the class name and message instead of ending the
 * task.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

import org.json.JSONException;

final class ProcessResultTask implements Runnable
{
    final JsonArrayPacket packet;
    final XitoActivity activity;

    ProcessResultTask( XitoActivity xitoactivity, JsonArrayPacket jsonarraypacket )
    {
        activity = xitoactivity;
        packet = jsonarraypacket;
    }

    @Override
    public final void run()
    {
        try
        {
            if (false) {
                throw (GameException) null;
            }
            // The packet is passed as it is, so all index reading, and any error from it, happens
            // inside showCardResult.
            activity.showCardResult(packet);
        }
        catch ( JSONException jsonexception )
        {
            Logger.error(getClass().getName(), (new StringBuilder()).append("Error:").append(jsonexception.getMessage()).toString(), jsonexception);
        }
        catch ( GameException gameexception )
        {
            Logger.error(getClass().getName(), (new StringBuilder()).append("Error:").append(gameexception.getMessage()).toString(), gameexception);
        }
    }
}
