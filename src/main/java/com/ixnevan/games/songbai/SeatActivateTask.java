/*
 * Runnable that sets the highlight on the BaiVietSeat stored under the given id: state 1
 * highlights it and any other value clears it. If no seat has that id, nothing happens.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.BaiVietSeat;

final class SeatActivateTask implements Runnable {
    final BaiVietActivity activity;
    final String seatId;
    final int state;

    SeatActivateTask(BaiVietActivity baiVietActivity, String s, int i) {
        activity = baiVietActivity;
        seatId = s;
        state = i;
    }

    @Override
    public final void run() {
        BaiVietSeat seat = (BaiVietSeat) activity.seats.get(seatId);
        if (seat != null) {
            BaiVietSeat baivietseat = seat;
            boolean flag;
            if (state == 1)
                flag = true;
            else
                flag = false;
            baivietseat.setHighlighted(flag);
        }
    }
}
