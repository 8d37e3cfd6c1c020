/*
 * Shows results after cards are played. Index 4 of the packet is a result code for the seat that
 * played, and index 5 is a list of player names who each get the text for code -1. Each shown
 * result may mark a winner and is posted as a chat bubble by the seat.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.tienlen.customviews.PlayerSeat;
import com.ixnevan.ui.R;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

import org.json.JSONArray;
import org.json.JSONException;

final class TienlenPlayedCardsTask implements Runnable {

    TienlenPlayedCardsTask(TienlenActivity tienlenactivity, JSONArray jsonarray, PlayerSeat playerseat)
    {
        super();
        activity = tienlenactivity;
        array = jsonarray;
        seat = playerseat;
    }

    @Override
    public final void run()
    {
        try
        {
            // never taken; keeps the catch clause valid
            if(false)
                throw (GameException)null;
            // Needs both a present code and a seat; without a seat, only index 5 is handled.
            if(!array.isNull(4) && seat != null)
            {
                if(seat instanceof PlayerSeat)
                    activity.resultAlert.showResultAlert(array.getInt(4), seat, activity.getWindowManager());
                String s = activity.resultAlert.getResultKey(array.getInt(4));
                // The winner mark applies only when the text equals the game_alert_nhat string
                // resource; a null key skips it but is still passed to showChatMessage.
                if(s != null && s.equals(activity.getString(R.string.game_alert_nhat)))
                    seat.showWinner(activity.isActive);
                activity.chatController.showChatMessage(seat, s, activity.getWindowManager().getDefaultDisplay());
            }
            if(!array.isNull(5))
            {
                JSONArray jsonarray = array.getJSONArray(5);
                for(int i = 0; i < jsonarray.length(); i++)
                {
                    String s1 = jsonarray.getString(i);
                    // Names without a seat at this table are skipped.
                    if(activity.seats.containsKey(s1))
                    {
                        // Every listed player gets the same text, looked up from result code -1.
                        String s2 = activity.resultAlert.getResultKey(-1);
                        if(s2 != null && s2.equals(activity.getString(R.string.game_alert_nhat)))
                            activity.seats.get(s1).showWinner(activity.isActive);
                        activity.chatController.showChatMessage(activity.seats.get(s1), s2, activity.getWindowManager().getDefaultDisplay());
                    }
                }

            }
        }
        catch(JSONException jsonexception)
        {
            // A JSON error stops the task, so names after a bad entry are not processed.
            Logger.error("TienLenActivity_DUYNT", (new StringBuilder()).append("Error@TL0UserDanhBai:").append(jsonexception.getMessage()).toString(), jsonexception);
            return;
        }
        catch(GameException gameexception)
        {
            Logger.error("TienLenActivity_DUYNT", (new StringBuilder()).append("Error@TL0UserDanhBai:").append(gameexception.getMessage()).toString(), gameexception);
            return;
        }
    }

    final JSONArray array;
    final TienlenActivity activity;
    final PlayerSeat seat;
}
