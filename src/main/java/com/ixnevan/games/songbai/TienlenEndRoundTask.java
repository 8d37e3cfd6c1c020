/*
 * Applies an end-of-round packet in which each element is a per-player array: name, result code,
 * money change and, for other players, remaining cards. For each seated player it stops the seat,
 * shows the result alert on PlayerSeat instances and marks the winner. It also posts the result
 * text as a chat bubble, shows the money change and reveals opponents' cards.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.tienlen.customviews.PlayerSeat;
import com.ixnevan.games.songbai.tienlen.customviews.TienlenSeat;
import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.object.Tile;
import com.ixnevan.ui.R;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

import org.json.JSONArray;
import org.json.JSONException;

final class TienlenEndRoundTask implements Runnable {

    TienlenEndRoundTask(TienlenActivity tienlenactivity, JsonArrayPacket jsonarraypacket)
    {
        super();
        activity = tienlenactivity;
        result = jsonarraypacket;
    }

    @Override
    public final void run()
    {
        // State 6 is set only for a seated local user, before any seat is updated.
        if(activity.seats.containsKey(activity.app.getCurrentUser().name))
            activity.actionControls.setState(6);
        // Each element has its own try, so a malformed entry is skipped and later players are
        // still processed.
        for(int i = 0; i < result.jsonArray.length(); i++)
            try
            {
                // never taken; keeps the catch clause valid
                if(false)
                    throw (GameException)null;
                JSONArray jsonarray1 = result.getJsonArray(i);
                String s = jsonarray1.getString(0);
                TienlenSeat tienlenseat = (TienlenSeat)activity.seats.get(s);
                // Names without a seat at this table are skipped.
                if(tienlenseat != null)
                {
                    tienlenseat.onStop();
                    int j = jsonarray1.getInt(1);
                    long l = jsonarray1.getLong(2);
                    // The popup alert is shown only for PlayerSeat instances; other seat types
                    // still get the chat text and money change.
                    if(tienlenseat instanceof PlayerSeat)
                        activity.resultAlert.showResultAlert(j, tienlenseat, activity.getWindowManager());
                    String s1 = activity.resultAlert.getResultKey(j);
                    // A player is marked winner when their result text equals the game_alert_nhat
                    // string resource; a null key skips this.
                    if(s1 != null && s1.equals(activity.getString(R.string.game_alert_nhat)))
                        tienlenseat.showWinner(activity.isActive);
                    activity.chatController.showChatMessage(tienlenseat, s1, activity.getWindowManager().getDefaultDisplay());
                    activity.resultAlert.showMoneyChange(l, tienlenseat);
                    // Only other players' card lists at index 3 are parsed and added, with their
                    // hidden count set to 0, so the local user's entry is never read at index 3.
                    if(!s.equals(activity.app.getCurrentUser().name))
                    {
                        tienlenseat.addCards(Tile.parseAll(jsonarray1.getJSONArray(3)));
                        tienlenseat.setHiddenCount(0);
                    }
                }
            }
            catch(JSONException jsonexception) { }
            catch(GameException gameexception)
            {
                Logger.error("TienLenActivity_DUYNT", (new StringBuilder()).append("Error@TL5KetThuc:").append(gameexception.getMessage()).toString(), gameexception);
            }
    }

    final TienlenActivity activity;
    final JsonArrayPacket result;
}
