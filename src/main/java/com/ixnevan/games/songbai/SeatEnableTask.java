/*
 * Runnable that reads a seat id from index 1 of the stored JSON array and sets that seat's active
 * state to the opposite of gameRunning.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.BaiVietSeat;

import org.json.JSONArray;
import org.json.JSONException;

final class SeatEnableTask implements Runnable {
    final BaiVietActivity activity;
    final JSONArray json;

    SeatEnableTask(BaiVietActivity baiVietActivity, JSONArray jsonarray) {
        activity = baiVietActivity;
        json = jsonarray;
    }

    @Override
    public final void run() {
        try {
            String seatId = json.getString(1);
            BaiVietSeat baivietseat = (BaiVietSeat) activity.seats.get(seatId);
            if (baivietseat != null) {
                BaiVietSeat baivietseat1 = baivietseat;
                boolean flag;
                // While a game runs the seat is made inactive; between games it becomes active. A
                // missing seat is skipped, and a bad index only prints a stack trace.
                if (!activity.gameRunning)
                    flag = true;
                else
                    flag = false;
                baivietseat1.setActive(flag);
            }
        }
        catch (JSONException jsonexception1) {
            jsonexception1.printStackTrace();
        }
    }
}
