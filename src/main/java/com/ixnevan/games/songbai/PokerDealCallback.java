/*
 * Result listener for a deal prompt. Confirming stores the seat id from packet index 3 and posts a
 * PokerDealTask to the UI handler. Cancelling triggers a reconnect unless the constructor flag
 * marks the exchange as finished.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.base.ResultActionListener;
import com.ixnevan.net2.JsonArrayPacket;

import org.json.JSONException;

final class PokerDealCallback implements ResultActionListener {

    PokerDealCallback(PokerActivity pokeractivity, JsonArrayPacket jsonarraypacket, boolean flag)
    {
        super();
        activity = pokeractivity;
        response = jsonarraypacket;
        finished = flag;
    }

    @Override
    public final void onConfirm()
    {
        try
        {
            // If index 3 is missing, the error is printed and the task is still posted below.
            activity.setSelectedSeatId(response.getString(3));
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
        activity.handler.post(new PokerDealTask(this));
    }

    @Override
    public final void onCancel()
    {
        if(!finished)
            activity.processReconnect(activity.gameType, activity.tableId, activity.seats.containsKey(activity.app.getCurrentUser().name));
    }

    final PokerActivity activity;
    final boolean finished;
    final JsonArrayPacket response;
}
