/*
 * Passes its packet to the activity's static forwardPayload on whatever thread the task is posted
 * to. A JSONException from that call is dropped without logging.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.net2.JsonArrayPacket;

import org.json.JSONException;

final class PokerParseTask implements Runnable {

    PokerParseTask(PokerActivity pokeractivity, JsonArrayPacket jsonarraypacket)
    {
        super();
        activity = pokeractivity;
        response = jsonarraypacket;
    }

    @Override
    public final void run()
    {
        try
        {
            PokerActivity.forwardPayload(activity, response);
            return;
        }
        catch(JSONException jsonexception) { }
    }

    final PokerActivity activity;
    final JsonArrayPacket response;
}
