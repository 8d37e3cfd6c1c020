/*
 * Runnable that places a chip for one seat through the activity's chipController. It carries the
 * timestamp and seat key captured when it was built, so the placement can run later on whatever
 * thread executes it.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.utils.Logger;

final class BaiCaoPlayerUpdateTask implements Runnable {

    final BaiCaoActivity activity;

    final long timestamp;

    final String seatKey;

    BaiCaoPlayerUpdateTask(final BaiCaoActivity activity, final long timestamp, final String seatKey){
        this.activity = activity;
        this.timestamp = timestamp;
        this.seatKey = seatKey;
    }

    @Override
    public void run() {
        try {
            // Any exception from the seat lookup or from placeChip is logged rather than thrown
            // out of run.
            activity.chipController.placeChip(timestamp, activity.seats.get(seatKey));
        } catch (Exception e) {
            Logger.log(getClass().getName(), "Error:" + e.getMessage(), e);
        }
    }
}
