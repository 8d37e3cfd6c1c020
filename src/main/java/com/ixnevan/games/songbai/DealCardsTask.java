/*
 * Plays a seat's cards in Xam. It clears the activity's pending cards, stops the seat, animates
 * the cards to the table center and removes those card views from the seat. If the data array
 * holds a transfer at index 3, it passes that to sendMoney. The NotifyWaitCallback given to the
 * animation wakes a thread waiting on activity.lock once the cards arrive.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.xam.customviews.PlayerSeat;
import com.ixnevan.object.Tile;

import org.json.JSONArray;
import org.json.JSONException;

final class DealCardsTask implements Runnable
{
    final XamActivity activity;
    final PlayerSeat seat;
    final Tile[] cards;
    final JSONArray data;

    DealCardsTask(XamActivity xamactivity, PlayerSeat playerseat, Tile atile[], JSONArray jsonarray)
    {
        super();
        activity = xamactivity;
        seat = playerseat;
        cards = atile;
        data = jsonarray;
    }

    @Override
    public final void run()
    {
        activity.pendingCards.clear();

        if (seat != null)
        {
            seat.onStop();
        }
        try
        {
            seat.player.name.equals(activity.app.getCurrentUser().name);
        	activity.cardController.sendCardsToCenter(activity.getWindowManager(), seat, cards, new NotifyWaitCallback(this));
        	
            if (seat != null)
                seat.removeCardViews(cards);
            if (!data.isNull(3))
            {
                // Index 3 is an array with the amount at element 1 and a seat name at element 2.
                // An empty name means no money is sent; otherwise sendMoney gets the named seat,
                // this seat and the amount.
                long l = data.getJSONArray(3).getLong(1);
                String s2 = data.getJSONArray(3).getString(2);
                if (s2.length() != 0)
                    activity.chipController.sendMoney(activity.seats.get(s2), seat, l, null, activity.isActive);
            }
        }
        catch (JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
