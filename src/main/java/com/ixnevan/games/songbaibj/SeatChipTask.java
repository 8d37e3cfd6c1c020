/*
 * Runnable that animates a chip amount of l onto the seat keyed by s in a LiengMauTayActivity.
 */
package com.ixnevan.games.songbaibj;

import com.ixnevan.utils.Logger;

final class SeatChipTask implements Runnable {

    @Override
    public final void run() {
        try {
            activity.chipController.placeChip(l, activity.seats.get(s));
            return;
        } catch (Exception exception) {
            Logger.error(getClass().getName(), (new StringBuilder("Error:")).append(exception.getMessage()).toString(), exception);
        }
    }

    final LiengMauTayActivity activity;
    final long l;
    final String s;

    SeatChipTask(LiengMauTayActivity liengmautayactivity, long l1, String s1) {
        activity = liengmautayactivity;
        l = l1;
        s = s1;
    }
}
