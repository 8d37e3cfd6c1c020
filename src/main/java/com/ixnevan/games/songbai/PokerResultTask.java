/*
 * Hands its packet to the activity's static dealCenterCards, so that work runs on whichever thread
 * the task is posted to.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.net2.JsonArrayPacket;

final class PokerResultTask implements Runnable {

    PokerResultTask(PokerActivity pokeractivity, JsonArrayPacket jsonarraypacket)
    {
        super();
        activity = pokeractivity;
        response = jsonarraypacket;
    }

    @Override
    public final void run()
    {
        PokerActivity.dealCenterCards(activity, response);
    }

    final PokerActivity activity;
    final JsonArrayPacket response;
}
