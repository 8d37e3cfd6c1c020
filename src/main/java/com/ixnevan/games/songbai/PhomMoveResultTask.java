/*
 * Applies a move response by reading the first integer of the packet's "ok" array. That code sets
 * the local player's seat highlight and refreshes the available actions.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.phom.customviews.PlayerSeat;
import com.ixnevan.net2.JsonObjectPacket;

final class PhomMoveResultTask implements Runnable {

    PhomMoveResultTask(PhomActivity phomactivity, JsonObjectPacket jsonobjectpacket)
    {
        super();
        activity = phomactivity;
        response = jsonobjectpacket;
    }

    @Override
    public final void run() {
        try
        {
            int i = response.getJsonArray("ok").getInt(0);
            PlayerSeat playerseat = (PlayerSeat)activity.seats.get(activity.app.getCurrentUser().name);
            if(playerseat != null)
                playerseat.setHighlighted(!activity.gameRunning && i == 1);
            if(activity.playerData != null)
                activity.updateActions(i, 0, activity.playerData.revealed);
            return;
        }
        catch(Exception exception)
        {
            // JSON errors, such as a missing "ok" array, are only printed.
            exception.printStackTrace();
        }
    }

    final PhomActivity activity;
    final JsonObjectPacket response;
}
