/*
 * Applies a player list to BaiVietActivity. Each entry is an array holding a name at 0, an int at
 * 1 used only when creating a seat, cash at 2 and an active flag at 3, where 1 means active. Known
 * names get their cash and active state updated; unknown names get a new seat with 0L, an empty
 * string and "nogift" as fixed values.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.utils.GameException;

import org.json.JSONArray;
import org.json.JSONException;

final class PlayerListUpdateTask implements Runnable {
    final BaiVietActivity activity;
    final JSONArray json;

    PlayerListUpdateTask(BaiVietActivity baiVietActivity, JSONArray jsonarray) {
        activity = baiVietActivity;
        json = jsonarray;
    }

    @Override
    public final void run() {
        int i = 0;
        do {
            try {
                // The loop ends once every entry is read, or at the first malformed entry, leaving
                // later entries unapplied.
                if (i >= json.length()) {
                    return;
                }
                JSONArray jsonarray = json.getJSONArray(i);
                String s = jsonarray.getString(0);
                if (activity.seats.containsKey(s)) {
                    SeatGeneral seatgeneral = activity.seats.get(s);
                    seatgeneral.setCash(jsonarray.getLong(2));
                    seatgeneral.setActive(jsonarray.getInt(3) == 1);
                } else {
                    try {
                        activity.createSeat(s, 0L, jsonarray.getLong(2), jsonarray.getInt(1), "", "nogift", jsonarray.getInt(3) == 1);
                    } catch (RuntimeException gameexception) {
                        gameexception.printStackTrace();
                    }
                }
                i++;
            } catch (JSONException jsonexception) {
                return;
            }
        } while (true);
    }
}
