/*
 * Rebuilds the table from a round packet. It clears seats, alerts and center cards, then adds a
 * seat for each player array at index 1, the local user's first. It then refreshes the seats and
 * picks the action state from the local user's seat.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.tienlen.customviews.TienlenSeat;

import org.json.JSONArray;
import org.json.JSONException;

final class TienlenRoundTask implements Runnable {

    TienlenRoundTask(TienlenActivity tienlenactivity, JSONArray jsonarray)
    {
        super();
        activity = tienlenactivity;
        array = jsonarray;
    }

    @Override
    public final void run()
    {
        try
        {
            activity.clearSeats();
            activity.resultAlert.clearAlerts();
            activity.cardController.clearCenterCards();
            // value unused
            array.getInt(0);
            JSONArray jsonarray = array.getJSONArray(1);
            int j = 0;
            // the local player is set up first, then everyone else
            do
            {
                // Stops at the first entry whose name matches the local user; if none matches,
                // this pass adds no seat.
                if(j >= jsonarray.length())
                    break;
                JSONArray jsonarray1 = jsonarray.getJSONArray(j);
                if(jsonarray1.getString(0).equals(activity.app.getCurrentUser().name))
                {
                    activity.addSeatFromJson(jsonarray1);
                    break;
                }
                j++;
            } while(true);
            // The second pass adds every other player in packet order.
            for(int k = 0; k < jsonarray.length(); k++)
            {
                JSONArray jsonarray2 = jsonarray.getJSONArray(k);
                if(!jsonarray2.getString(0).equals(activity.app.getCurrentUser().name))
                    activity.addSeatFromJson(jsonarray2);
            }

            activity.refreshSeats();
            TienlenSeat seat = (TienlenSeat)activity.seats.get(activity.app.getCurrentUser().name);
            // Seated and occupied gives state 2, seated but not occupied gives 1, and not seated
            // gives -1.
            if(seat != null)
            {
                if(seat.isOccupied())
                    activity.actionControls.setState(2);
                else
                    activity.actionControls.setState(1);
            } else
            {
                activity.actionControls.setState(-1);
            }
            return;
        }
        catch(JSONException jsonexception)
        {
            // An error leaves the table partly rebuilt, keeping the seats added before the
            // failure.
            return;
        }
        catch(Exception exception)
        {
            return;
        }
    }

    final JSONArray array;
    final TienlenActivity activity;
}
