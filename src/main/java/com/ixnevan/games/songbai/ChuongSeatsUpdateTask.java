/*
 * Rebuilds the Chuong table from a seats packet after resetting and clearing it. Element 0
 * describes the current user's seat with its cards, element 1 lists the other seats, and element 2
 * holds an optional notice. Any seat whose number is 0 becomes the dealer seat, and the
 * request-Chuong button is shown only when the user is not the dealer. A failure at any step
 * prints the stack trace and leaves the table partly built.
 */
package com.ixnevan.games.songbai;

import android.view.View;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.games.songbai.chuong.customviews.ChuongSeat;
import com.ixnevan.games.songbai.lieng.customviews.LiengSeat;
import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.object.Tile;

import org.json.JSONArray;

final class ChuongSeatsUpdateTask implements Runnable {
    final ChuongActivity activity;
    final JsonArrayPacket response;

    ChuongSeatsUpdateTask(ChuongActivity chuongActivity, JsonArrayPacket jsonarraypacket) {
        activity = chuongActivity;
        response = jsonarraypacket;
    }

    @Override
    public final void run() {
        try {
            activity.resetTable();
            // the old seats off the table before the new ones are made, as a join does (onGameData)
            activity.clearSeats();
            // The user's array is read by index: 1 and 3 are longs, 4 an int, 5 and 8 strings, and
            // 6 and 7 tile arrays. Index 0 is not read; the name comes from the app's current
            // user.
            JSONArray jsonarray = response.getJsonArray(0);
            if (jsonarray.length() > 0) {
                SeatGeneral seatgeneral = activity.createSeat(activity.app.getCurrentUser().name, jsonarray.getLong(1),
                        jsonarray.getLong(3), jsonarray.getInt(4), jsonarray.getString(5), jsonarray.getString(8), true);
                activity.dealerSeat = (ChuongSeat) (seatgeneral.getSeatNumber() == 0 ? seatgeneral : activity.dealerSeat);
                Tile atile[] = Tile.parseAll(jsonarray.getJSONArray(6));
                Tile atile1[] = Tile.parseAll(jsonarray.getJSONArray(7));
                if (atile != null) {
                    // atile1 is indexed with the same k, so the second tile array must be at least
                    // as long as the first; addCard's second argument is true when the matching
                    // entry there is not empty.
                    for (int k = 0; k < atile.length; k++) {
                        ((LiengSeat) seatgeneral).addCard(atile[k], !atile1[k].isEmpty(), true);
                    }
                }
                activity.requestChuongButton.setVisibility(activity.dealerSeat == seatgeneral ? View.GONE : View.VISIBLE);
            } else {
                activity.requestChuongButton.setVisibility(View.VISIBLE);
                activity.requestChuongButton.setEnabledState(true, false);
            }
            JSONArray jsonarray1 = response.getJsonArray(1);
            for (int k = 0; k < jsonarray1.length(); k++) {
                JSONArray jsonarray2 = jsonarray1.getJSONArray(k);
                if (jsonarray2.length() != 0) {
                    SeatGeneral seatgeneral1 = activity.createSeat(jsonarray2.getString(0), jsonarray2.getLong(2),
                            jsonarray2.getLong(4), jsonarray2.getInt(5), jsonarray2.getString(6),
                            jsonarray2.getString(8), jsonarray2.getBoolean(1) && activity.gameRunning);
                    activity.dealerSeat = (ChuongSeat) (seatgeneral1.getSeatNumber() == 0 ? seatgeneral1 : activity.dealerSeat);
                    Tile atile2[] = Tile.parseAll(jsonarray2.getJSONArray(7));
                    if (atile2 != null) {
                        for (int k1 = 0; k1 < atile2.length; k1++) {
                            ((LiengSeat) seatgeneral1).addCardToSeat(atile2[k1], true, true);
                        }
                    }
                }
            }
            String s6 = response.getString(2);
            if (s6 != null && s6.length() > 0)
                activity.showNotice(s6);
            activity.refreshSeats();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
