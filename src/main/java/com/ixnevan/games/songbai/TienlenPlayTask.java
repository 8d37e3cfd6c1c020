/*
 * Plays a set of cards: it clears pending deals, stops the seat, sends the cards to the center
 * through the card controller and removes them from the seat. If the packet carries a transfer at
 * index 3, it also moves money from the named seat to this one.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.tienlen.customviews.GameCardControllerTienLen;
import com.ixnevan.games.songbai.tienlen.customviews.PlayerSeat;
import com.ixnevan.object.Tile;

import org.json.JSONArray;
import org.json.JSONException;

final class TienlenPlayTask implements Runnable {

    TienlenPlayTask(TienlenActivity tienlenactivity, PlayerSeat playerseat, Tile atile[], JSONArray jsonarray)
    {
        super();
        activity = tienlenactivity;
        seat = playerseat;
        cards = atile;
        array = jsonarray;
    }

    @Override
    public final void run()
    {
        activity.pendingDeals.clear();
        if(seat != null)
            seat.onStop();
        try
        {
            GameCardControllerTienLen controller = activity.cardController;
            // result unused; throws when the seat is null
            seat.player.name.equals(activity.app.getCurrentUser().name);
            // The callback wakes the thread waiting on the activity's lock once the controller
            // reports its result.
            controller.sendCardsToCenter(activity.getWindowManager(), seat, cards, new TienlenPlayCallback(this));
            if(seat != null)
                seat.removeCards(cards);
            if(!array.isNull(3))
            {
                // Index 3 holds an array whose element 1 is the amount and element 2 the paying
                // seat's name; an empty name skips the transfer.
                long l = array.getJSONArray(3).getLong(1);
                String s = array.getJSONArray(3).getString(2);
                if(s.length() != 0)
                    activity.chipController.sendMoney(activity.seats.get(s), seat, l, null, activity.isActive);
            }
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
            return;
        }
        catch(Exception exception)
        {
            // Any other failure, including a null seat, is printed and ends the task before the
            // cards are removed.
            exception.printStackTrace();
            return;
        }
    }

    final JSONArray array;
    final Tile cards[];
    final TienlenActivity activity;
    final PlayerSeat seat;
}
