/*
 * Locks the current user's hand, turns it face up, copies playerCards into the fixed
 * playerCardSlots array, and sends every slot as a JSON array of arrays through VoteRequests.
 * ChuongResponseListener handles the reply.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.chuong.customviews.ChuongSeat;
import com.ixnevan.net.http.VoteRequests;
import com.ixnevan.object.Tile;
import com.ixnevan.utils.Logger;

import org.json.JSONArray;
import org.json.JSONException;

final class ChuongSendStateTask implements Runnable {
    final ChuongActivity activity;

    ChuongSendStateTask(ChuongActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ChuongSeat chuongseat = (ChuongSeat) activity.seats.get(activity.app.getCurrentUser().name);
        if (chuongseat != null) {
            // With the card listener removed, taps on the seat's cards no longer reach a handler
            // while the state is sent.
            chuongseat.setCardListener(null);
            chuongseat.setCardsFaceUp(true);
        }
        try {
            // Slots at or past playerCards.size() keep whatever they held before. playerCards must
            // not be longer than playerCardSlots.
            for (int i = 0; i < activity.playerCards.size(); i++) {
                activity.playerCardSlots[i] = (Tile) activity.playerCards.get(i);
            }

            JSONArray jsonarray = new JSONArray();
            for (int j = 0; j < activity.playerCardSlots.length; j++) {
                // A null slot becomes an empty array, so the payload has exactly one entry per
                // slot. For example, three slots with the middle one null give [[...],[],[...]].
                if (activity.playerCardSlots[j] == null) {
                    jsonarray.put(new JSONArray());
                } else {
                    // The tile's toString must be JSON array text. Otherwise a JSONException skips
                    // the send and is logged below.
                    jsonarray.put(new JSONArray(activity.playerCardSlots[j].toString()));
                }
            }

            VoteRequests.sendArrayRequest(new ChuongResponseListener(this), jsonarray);
            return;
        } catch (JSONException jsonexception) {
            Logger.error("ChuongActivity", (new StringBuilder("Error:")).append(jsonexception.getMessage()).toString(), jsonexception);
        }
    }
}
